package ru.quatavo.language;

/**
 * One fixed set of player-facing texts, chosen by the language code passed to the constructor.
 * Every field is public and mutable, and nothing here changes the texts after the constructor
 * returns.
 */
public class PlayerLanguage {
    /**
     * Each text field is matched by name in every language block, not by where it is declared. Its
     * value holds no number or argument placeholder, so any value is joined to it outside this
     * class.
     */
    public String str1;
    public String
    str2,
    str3,
    str4,
    str5,
    str6,
    str7,
    str8,
    str9,
    str10,
    str11,
    str12,
    str13,
    str14,
    str15,
    str16,
    str17,
    str18,
    str19,
    str20,
    str21,
    str22,
    str23,
    str24,
    str25,
    str26,
    str27,
    str28,
    str29,
    str30,
    str31,
    str32,
    str32_1,
    str33,
    str34,
    str35,
    str35_1,
    str36,
    str37,
    str37_1,
    str38,
    str39,
    str40,
    str41,
    str42,
    str43,
    str44,
    str45,
    str46,
    str47,
    str48,
    str49,
    str50,
    str51,
    str52,
    str52_1,
    str53,
    str53_1,
    str54,
    str55,
    str56,
    str57,
    str58,
    str59,
    str60,
    str61,
    str62,
    str63,
    str64,
    str65,
    str66,
    str67,
    str68,
    str69,
    str70,
    str71,
    str72,
    str73,
    str74,
    str75,
    str76,
    str77,
    str78,
    str79,
    str80,
    str81,
    str82,
    str83,
    str84,
    str85,
    str86,
    str87,
    str88,
    str89,
    str90,
    str91,
    str92,
    str93,
    str95,
    str96,
    str94,
    str97,
    str01;
    /**
     * This group is also filled in all three language blocks. A new field needs at least a Russian
     * default in the constructor, or it stays null for every language.
     */
    public String

    str013,
    str015,
    str016,
    str017,
    str018,
    str019,
    str020,
    str021,
    str022,
    str023,
    str024,
    str025,
    str026,
    str027,
    str028,
    str029,
    str030,
    str02;
    /**
     * These texts are split into small pieces (welcome, hold, stick, or, blocks, get ready). Each
     * translation should keep its own leading and trailing spaces so the pieces still read
     * correctly side by side.
     */
    public String str05,str06,str07,str08,str09,str010,str011,str012;
    /**
     * Russian values are always written first. A matching branch then overwrites them, so any
     * field that branch leaves out keeps its Russian text. Only the exact, case-sensitive codes
     * "en" and "de" change anything. "ru", "EN" or any other code gives the Russian set. A null
     * code throws NullPointerException at the first equals call, after the Russian defaults are
     * already assigned.
     */
    public PlayerLanguage(String set){
        //default ru

        this.str1 = " ce\u043a";
        // Every language block assigns the same set of fields. That keeps all values non-null, but
        // the fallback to Russian only works if each later branch is complete.
        this.str2 = "Настройки";
        this.str3 = "Выберите подходящий режим";
        this.str4 = "Ваш результат: ";
        // Several texts keep leading or trailing spaces in every language (for example " блоков за
        // " and " blocks in "). Translations should keep the same spacing.
        this.str5 = " блоков за ";
        this.str6 = "средняя скорость ";
        this.str7 = " б/с";
        this.str8 = "Вы преодолели ";
        this.str9 = " блоков за ";
        this.str10 = " сек ";
        this.str11 = "Установить случайный скин";
        this.str12 = "Восстановить настройки по умолчанию";
        this.str13 = "Выдать себе скорость";
        this.str14 = "Уровень скорости: ";
        this.str15 = "Режим: Аим тренер";
        this.str16 = "Твоя цель продержаться не упав в бездну как можно дольше";
        this.str17 = "Установи настройки походящие твоему уровню игры";
        this.str18 = "Режим: Фастклатчер";
        this.str19 = "Некому кидать тебя на клатчи?";
        this.str20 = "Значит этот режим создан специально для тебя";
        this.str21 = "подбери удобные для себя настройки";
        // str22 and str26 are empty in every language. Callers still get a non-null value for
        // them.
        this.str22 = "";
        this.str23 = "Режим: Классический клатчер";
        this.str24 = "Бот бьет сериями ударов";
        this.str25 = "Настрой для большего удобства";
        this.str26 = "";
        this.str27 = "Режим: Тренировка строительства";
        this.str28 = "Отточи свои навыки и как можно быстрее доберись до финиша ";
        this.str29 = "Настрой удобное для тебя положение финиша";
        this.str30 = "Изменить задержку между ударами";
        this.str31 = "текущая задержка: ";
        this.str32 = "Изменить радиус атаки бота";
        this.str32_1 = "Изменить расстояние до бота в редьюсе";
        this.str33 = "лкм: +0.1";
        this.str34 = "пкм: -0.1";
        this.str35 = "Изменить силу ударов";
        this.str35_1 = "Изменить вертикальную силу ударов";

        this.str36 = "текущая сила удара: ";
        // Numbers inside these hint texts are only displayed to the player. Changing them here has
        // no effect on the actual hit power the bot uses.
        this.str37 = "0.4 - обычный удар";
        this.str37_1 = "0.1 - обычный удар";
        // str37 and str37_1 give different reference values (0.4 and 0.1) for the two power
        // settings. The same pair appears in every language.
        this.str38 = "0.9 - удар с разбегу 'W-тап'";
        this.str39 = "1.4 - удар 'Отдача 1'";

        this.str40 = "лкм: +0.1";
        this.str41 = "пкм: -0.1";
        this.str42 = "SHIFT лкм: +1";
        this.str43 = "SHIFT пкм: -1";
        this.str44 = "текущий радиус удара: ";

        this.str45 = "лкм: +0.1";
        this.str46 = "пкм: -0.1";
        this.str47 = "SHIFT лкм: +1";
        this.str48 = "SHIFT пкм: -1";
        // This text differs by language. The English and German versions also carry a
        // recommendation, while the Russian one does not.
        this.str49 = "фича не сишком отлажена";
        this.str50 = "АКТИВНО";
        this.str51 = "ВЫКЛЮЧЕНО";

        this.str52 = "Режим для лютейших мувов: ";
        this.str52_1 = "Чиловый режим: ";
        this.str53 = "бот будет бить с идельным таймингом";
        this.str53_1 = "бот всегда будет на твем уровне";
        this.str54 = "by AuthorOne";
        this.str55 = "Сделать четвертый удар слабым?";
        this.str56 = "для двойного клатча";
        this.str57 = "Бить на летро клатч?";
        this.str58 = "двойной удар";
        this.str59 = "by AuthorTwo";
        this.str60 = "Изменить количество ударов в серии";
        this.str61 = "Количество ударов: ";
        this.str62 = "лкм: +1";
        this.str63 = "пкм: -1";
        this.str64 = "Изменить силу ударов";
        this.str65 = "текущая сила удара: ";
        this.str66 = "лкм: +0.1";
        this.str67 = "пкм: -0.1";
        this.str68 = "SHIFT лкм: +1";
        this.str69 = "SHIFT пкм: -1";
        this.str70 = "Сколько ждать между сериями ударов?";
        this.str71 = "текущая задержка: ";
        this.str72 = "лкм: +0.5 сек";
        this.str73 = "пкм: -0.5 сек";
        this.str74 = "Карта: Дуэль";
        this.str75 = "Карта: Диагональ";
        this.str76 = "Карта: Фобия";
        this.str77 = "Карта: Шахта";
        this.str78 = "Карта: Сумо";
        // str79 and str80 hold identical text in every language. They are separate fields, so each
        // must be translated on its own.
        this.str79 = "АКТИВНО";
        this.str80 = "АКТИВНО";
        this.str81 = "Диагонально лево ";
        this.str82 = "Диагонально право ";
        this.str83 = "Подвинуть финиш вверх/вниз";
        this.str84 = "Текущая высота острова: ";
        this.str85 = "лкм: +1";
        this.str86 = "пкм: -1";
        this.str87 = "SHIFT лкм: +10";
        this.str88 = "SHIFT пкм: -10";
        this.str89 = "Текущее расстояние до острова: ";
        this.str90 = "лкм: +1";
        this.str91 = "пкм: -1";
        this.str92 = "SHIFT лкм: +10";
        this.str93 = "SHIFT пкм: -10";
        this.str95 = "Подвинуть финиш вперед/назад";
        // str95, str96 and str94 are assigned out of numeric order here and in both other blocks,
        // matching their declaration order. Renumbering must keep the name used by callers, not
        // the position.
        this.str96 = "10 - стандартная задержка";
        this.str94 = "Изменить режим хитов";
        this.str97 = "Подождите";
        this.str01 = "Следи за новостями: ";
        // The Russian default for this field is already English text. Picking "en" gives the same
        // value.
        this.str02 = "ENGLISH SUPPORT! ";
        // This text lists the language commands the player sees, and it is set separately in each
        // block. The German block lists "/de" as well, while the Russian and English ones do not.
        // Adding a language means updating this text in every block.
        this.str013 = "/en /ru";
        this.str05 = "Добро пожаловать ";
        this.str06 = "Игра будет приостановлена пока вы не будете готовы ";
        this.str07 = "Возьмите в руку";
        this.str08 = "Ваш номер арены: ";
        this.str09 = " палку ";
        this.str010 = "или";
        this.str011 = " блоки ";
        this.str012 = "чтобы приготовиться ";
        this.str015 = "Режим эирхитов для супер длинных клатчей";
        this.str016 = "Конфигурации";
        this.str017 = "Закончите ввод конфигурации в чат";
        this.str018 = "Сохранить конфигурацию";
        this.str019 = "Предыдущая страница";
        this.str020 = "Следующая страница";
        this.str021 = "Пожалуйста закончите ввод названия конфигурации";
        this.str022 = "Вы уже в процессе создания конфигурации. Пожалуйста, введите имя текущей конфигурации.";
        this.str023 = "Введите имя для вашей конфигурации в чат:";
        this.str024 = "Конфигурация сохранена как: ";
        this.str025 = "Конфигурация с таким именем уже существует.";
        this.str026 = "Действия с конфигурацией: ";
        this.str027 = "Загрузить конфигурацию";
        this.str028 = "Удалить конфигурацию";
        this.str029 = "Конфигурация загружена: ";
        this.str030 = "Конфигурация успешно удалена: ";
        // This branch overwrites every field set in the Russian block above. A field added later
        // must be assigned here too, or English players will see Russian text.
        if(set.equals("en")){
            this.str1 = " sec";
            this.str2 = "Settings";
            this.str3 = "Select mode";
            this.str4 = "Your result: ";
            this.str5 = " blocks in ";
            this.str6= "average speed ";
            this.str7 = " b/s";
            this.str8 ="You have overcome ";
            this.str9 = " blocks in ";
            this.str10 = " sec ";
            this.str11 = "Select random skin";
            this.str12= "Back to default settings";
            this.str13 = "Give yourself speed";
            this.str14 = "Speed level: ";
            this.str15 = "Mode: Aim/Reduce training";
            this.str16 = "Your goal is to survive without falling into the abyss for as long as possible";
            this.str17 = "Set the settings to match your skill level";
            this.str18= "Mode: Fastclutch training";
            this.str19 = "No one wants to hit you for clutches?";
            this.str20 = "So this mode is made especially for you";
            this.str21 = "Find the settings you are comfortable with";
            this.str22 = "";
            this.str23 = "Mode: Classic clutcher";
            this.str24 = "Bot will hit you with specified series of hits";
            this.str25 = "Make some set up for comfortable gameplay";
            this.str26 = "";
            this.str27 = "Mode: Bridging";
            this.str28 = "Sharpen your skills and get to the finish line as quickly as possible ";
            this.str29 = "Set up a comfortable finish position";
            this.str30 = "Change the delay between hits";
            this.str31 = "current delay: ";
            this.str32 = "Change the attack radius of the bot";
            this.str32_1 = "Change the distance of the bot during a reducefigtht";
            this.str33 = "LMB: +0.1";
            this.str34 = "RMB: -0.1";
            this.str35 = "Change hit power";
            this.str35_1 = "Change vertical hit power";
            this.str36 = "current hit power: ";
            this.str37 = "0.4 - common hit";
            this.str37_1 = "0.1 - common hit";
            this.str38 = "0.9 - hit with sprint 'W-tap'";
            this.str39 = "1.4 - hit with 'Knockback 1' ";

            this.str40 = "LMB: +0.1";
            this.str41 = "RMB: -0.1";
            this.str42 = "SHIFT LMB: +1";
            this.str43 = "SHIFT RMB: -1";
            this.str44 = "current hit radius: ";
            this.str45 = "LMB: +0.1";
            this.str46 = "RMB: -0.1";
            this.str47 = "SHIFT LMB: +1";
            this.str48 = "SHIFT RMB: -1";
            this.str49 = "not working very well, recommended 4+";
            this.str50 = "ENABLED";
            this.str51 = "DISABLED";

            this.str52 = "Mode for epic moves: ";
            this.str52_1 = "Chill out mode: ";
            this.str53 = "bot will match your timings";
            this.str53_1 = "bot will be at your height";
            this.str54 = "by AuthorOne";
            this.str55 = "Make weak fourth hit?";
            this.str56= "for double clutches";
            this.str57 = "Hit for letro clutches?";
            this.str58 = "double hit";
            this.str59 = "by AuthorTwo";
            this.str60  = "Change amount hits in a series";
            this.str61 = "Hits amount: ";
            this.str62 = "LMB: +1";
            this.str63 = "RMB: -1";
            this.str64 = "Change hit power";
            this.str65 = "current hit power: ";
            this.str66 = "LMB: +0.1";
            this.str67 = "RMB: -0.1";
            this.str68 = "SHIFT LMB: +1";
            this.str69 = "SHIFT RMB: -1";
            this.str70 = "How much bot will wait between series?";
            this.str71 = "current delay: ";
            // These English and German values keep the same unit suffix as the Russian originals.
            // Only the mouse button labels were translated.
            this.str72 = "LMB: +0.5 сек";
            this.str73 = "RMB: -0.5 сек";
            this.str74 = "Map: Duel";
            this.str75 = "Map: Diagonal";
            this.str76 = "Map: Phobia";
            this.str77 = "Map: Mine";
            this.str78 = "Map: Sumo";

            this.str79 = "ACTIVE";
            this.str80 = "ACTIVE";
            this.str81 = "Diagonal left ";
            this.str82 = "Diagonal right ";
            this.str83 = "Move finish island up/down";
            this.str84 = "Current island height: ";
            this.str85 = "LMB: +1";
            this.str86 = "RMB: -1";
            this.str87 = "SHIFT LMB: +10";
            this.str88 = "SHIFT RMB: -10";
            this.str89 = "Current island distance : ";
            this.str90 = "LMB: +1";
            this.str91 = "RMB: -1";
            this.str92 = "SHIFT LMB: +10";
            this.str93 = "SHIFT RMB: -10";
            this.str95 = "Move finish island forward/backward";
            this.str96 = "10 - default delay";
            this.str94 = "Change hit mode";
            this.str97 = "Wait";
            // Same role as the Russian str01. The value it is shown with comes from outside this
            // class.
            this.str01 = "Join for updates: ";
            this.str02 = "ENGLISH SUPPORT! ";
            this.str013 = "/en /ru ";
            this.str05 = "Welcome ";
            this.str06 = "Bot not gonna move until you ready";
            this.str07 = "Hold";
            this.str08 = "Your arena: ";
            this.str09 = " stick ";
            this.str010 = "or";
            this.str011 = " blocks ";
            this.str012 = "to get ready ";
            this.str015 = "Air hit mode for super long clutches";
            this.str016 = "Configurations";
            this.str017 = "Finish entering the configuration in the chat";
            this.str018  = "Save configuration";
            this.str019 = "Previous page";
            this.str020 = "Next page";
            this.str021 = "Please finish entering the configuration name";
            this.str022 = "You are already in the process of creating a configuration. Please enter a name for the current configuration.";
            this.str023 = "Type a name for your configuration in chat:";
            this.str024 = "Configuration saved as: ";
            this.str025 = "Configuration with this name already exists.";
            this.str026 = "Config Actions: ";
            this.str027 = "Load configuration";
            this.str028 = "Remove configuration";
            this.str029 = "Configuration loaded: ";
            this.str030 = "Configuration successfully removed: ";
        }else if(set.equals("de")) {

            // The German branch mirrors the English one field for field. Some values are left as
            // English text, for example str32_1 and the map names; they are still assigned here,
            // so they do not fall back to Russian.
            this.str1 = " sec";
            this.str2 = "Einstellungen";
            this.str3 = "Modus Auswählen";
            this.str4 = "Ergebnis: ";
            this.str5 = " blöcke in ";
            this.str6 = "durchschnittliche geschwindigkeit ";
            this.str7 = " b/s";
            this.str8 = "Du hast überwindet ";
            this.str9 = " blocks in ";
            this.str10 = " sek ";
            this.str11 = "Zufälligen skin auswählen";
            this.str12 = "Zurück zu standard einstellungen";
            this.str13 = "Gib dir selbst Gschwindigkeit";
            this.str14 = "Geschwindigkeits Level: ";
            this.str15 = "Modus: Aim/Reduce training";
            this.str16 = "Dein Ziel ist es so lange wie möglich zu überleben ohne in den runter zu fallen";
            this.str17 = "Passe die Einstellungen entsprechend deinem Können an";
            this.str18 = "Modus: Fastclutch training";
            this.str19 = "Niemand will dich für clutches Hitten?";
            this.str20 = "Dieser Modus wurde speziell für dich gemacht";
            this.str21 = "Finde die Einstellungen mit denen du dich wohl fühlst";
            this.str22 = "";
            this.str23 = "Mode: Normaler clutcher";
            this.str24 = "Der Bot wird dich mit bestimmten hits schlagen";
            this.str25 = "Mache einstellungen deines könnens";
            this.str26 = "";
            this.str27 = "Modus: Bridging";
            this.str28 = "Verbessere deine Fähigkeiten und erreiche so schnell wie möglich die Ziellinie ";
            this.str29 = "Richte eine passende Endposition ein";
            this.str30 = "ändere die Verzögerung zwischen hits";
            this.str31 = "aktuelle Verzögerung: ";
            this.str32 = "ändere angreif radius vom bot";
            // This value is the English sentence word for word. It is still assigned in this
            // block, so German players see English rather than Russian.
            this.str32_1 = "Change the distance of the bot during a reducefigtht";
            this.str33 = "LMB: +0.1";
            this.str34 = "RMB: -0.1";
            this.str35 = "ändere schlag kraft";
            this.str35_1 = "ändere vertikale schlag kraft";
            this.str36 = "aktuelle schlag kraft: ";
            this.str37 = "0.4 - normaler schlag";
            this.str37_1 = "0.1 - normaler schlag";
            this.str38 = "0.9 - schlage mit sprinten 'W-tap'";
            this.str39 = "1.4 - schlage mit 'Knockback 1' ";

            this.str40 = "LMB: +0.1";
            this.str41 = "RMB: -0.1";
            this.str42 = "SHIFT LMB: +1";
            this.str43 = "SHIFT RMB: -1";
            this.str44 = "aktueller hitradius: ";
            this.str45 = "LMB: +0.1";
            this.str46 = "RMB: -0.1";
            this.str47 = "SHIFT LMB: +1";
            this.str48 = "SHIFT RMB: -1";
            this.str49 = "funktioniert nicht sehr gut, empfohlen 4+";
            this.str50 = "EINGESCHALTET";
            this.str51 = "AUSGESCHALTET";

            this.str52 = "Modus für epische moves: ";
            this.str52_1 = "Chill-Out-Modus: ";
            this.str53 = "Der Bot passt sich deiner Zeit an";
            this.str53_1 = "Der Bot wird auf Ihrer Höhe sein";
            this.str54 = "by AuthorOne";
            this.str55 = "schwachen vierten schlag machen?";
            this.str56 = "für doppel clutches";
            this.str57 = "hits für letro clutches?";
            this.str58 = "Doppelte hits";
            this.str59 = "by AuthorTwo";
            this.str60 = "Ändere die Anzahl der hits in einer hitreihe";
            this.str61 = "Anzahl hits: ";
            this.str62 = "LMB: +1";
            this.str63 = "RMB: -1";
            this.str64 = "ändere schlag kraft";
            this.str65 = "aktuelle schlag kraft: ";
            this.str66 = "LMB: +0.1";
            this.str67 = "RMB: -0.1";
            this.str68 = "SHIFT LMB: +1";
            this.str69 = "SHIFT RMB: -1";
            this.str70 = "Wie lange wird Bot zwischen den hitreihen warten?";
            this.str71 = "aktuelles delay: ";
            this.str72 = "LMB: +0.5 сек";
            this.str73 = "RMB: -0.5 сек";
            this.str74 = "Map: Duel";
            this.str75 = "Map: Diagonal";
            this.str76 = "Map: Phobia";
            this.str77 = "Map: Mine";
            this.str78 = "Map: Sumo";

            this.str79 = "AKTIV";
            this.str80 = "AKTIV";
            this.str81 = "Diagonal links ";
            this.str82 = "Diagonal rechts ";
            this.str83 = "Bewege ziel insel hoch/runter";
            this.str84 = "Aktuelle insel höhe: ";
            this.str85 = "LMB: +1";
            this.str86 = "RMB: -1";
            this.str87 = "SHIFT LMB: +10";
            this.str88 = "SHIFT RMB: -10";
            this.str89 = "Aktuelle insel distanz : ";
            this.str90 = "LMB: +1";
            this.str91 = "RMB: -1";
            this.str92 = "SHIFT LMB: +10";
            this.str93 = "SHIFT RMB: -10";
            this.str95 = "Bewege ziel insel vorwärts/rückwärts";
            this.str96 = "10 - normales delay";
            this.str94 = "ändere schlag modus";
            this.str97 = "Warte";
            this.str01 = "Join für updates: ";
            // The German block alone replaces the support banner and the command list. Players
            // choosing "en" keep the default banner text.
            this.str02 = "ENGLISH/GERMAN UNTERSTÜZT! ";
            this.str013 = "/en /ru /de";
            this.str05 = "Wilkommen ";
            this.str06 = "Bot wird sich nicht bewegen bis du bereit bist";
            this.str07 = "Halte";
            this.str08 = "Deine Arena: ";
            this.str09 = " stick ";
            this.str010 = "oder";
            this.str011 = " blocks ";
            this.str012 = "um zu starten ";
            this.str015 = "Luftschlagmodus für superlange Kupplungen";
            this.str016 = "Konfigurationen";
            this.str017 = "Konfiguration im Chat beenden";
            this.str018  = "Konfiguration speichern";
            this.str019 = "Vorherige Seite";
            this.str020 = "Nächste Seite";
            this.str021 = "Bitte beenden Sie die Eingabe des Konfigurationsnamens";
            this.str022 = "Sie befinden sich bereits im Prozess der Erstellung einer Konfiguration. Bitte geben Sie einen Namen für die aktuelle Konfiguration ein.";
            this.str023 = "Geben Sie im Chat einen Namen für Ihre Konfiguration ein:";
            this.str024 = "Konfiguration gespeichert als: ";
            this.str025 = "Eine Konfiguration mit diesem Namen existiert bereits.";
            this.str026 = "Konfigurationsaktionen: ";
            this.str027 = "Konfiguration laden";
            this.str028 = "Konfiguration entfernen";
            this.str029 = "Konfiguration geladen: ";
            this.str030 = "Konfiguration erfolgreich entfernt: ";
        }
    }
}
