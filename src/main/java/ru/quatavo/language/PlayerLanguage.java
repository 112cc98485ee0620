/*
 * Holds every player-facing text for one language as public string fields. All of them are filled
 * by the constructor. It first writes Russian text into every field, then overwrites them with
 * English or German text when the language code is exactly "en" or "de". Any other code keeps the
 * Russian text. The class has no methods and no static state, so callers construct one instance
 * per language choice and read its fields directly.
 */
package ru.quatavo.language;

/**
 * Instances are plain holders. Every field is public and not final, so any caller can replace a
 * string after construction. Two instances built with the same code hold equal text but share no
 * mutable state.
 */
public class PlayerLanguage {
    /**
     * secondsUnit begins with a space in all three branches, so it can be appended straight after
     * a number without a separator.
     */
    public String secondsUnit;
    /**
     * The three declaration groups have no effect on behaviour; only the constructor gives the
     * fields their values. A field added to any group stays null for every language until the
     * Russian block assigns it, and it stays Russian for a language whose branch does not assign
     * it.
     */
    public String
    settingsBookName,
    settingsBookLore,
    resultTitle,
    resultTitleBlocksIn,
    averageSpeed,
    blocksPerSecondUnit,
    resultCovered,
    resultBlocksIn,
    resultSeconds,
    randomSkin,
    resetSettings,
    giveSpeed,
    speedLevel,
    reducerMode,
    reducerGoal,
    reducerSetup,
    fastClutcherMode,
    fastClutcherQuestion,
    fastClutcherForYou,
    fastClutcherSetup,
    fastClutcherExtraLore,
    clutcherMode,
    clutcherSeries,
    clutcherSetup,
    clutcherExtraLore,
    bridgerMode,
    bridgerGoal,
    bridgerSetup,
    hitDelayTitle,
    currentHitDelay,
    reachTitle,
    moveDistanceTitle,
    hitDelayLeftClickHint,
    hitDelayRightClickHint,
    powerTitle,
    verticalPowerTitle,
    currentPower,
    commonHitPowerHint,
    commonHitVerticalPowerHint,
    wTapPowerHint,
    knockbackPowerHint,
    powerLeftClickHint,
    powerRightClickHint,
    powerShiftLeftClickHint,
    powerShiftRightClickHint,
    currentReach,
    reachLeftClickHint,
    reachRightClickHint,
    reachShiftLeftClickHint,
    reachShiftRightClickHint,
    reachWarning,
    enabled,
    disabled,
    lytiimyviMode,
    chillOutMode,
    lytiimyviLore,
    chillOutLore,
    lytiimyviAuthor,
    weakFourthHit,
    weakFourthHitLore,
    letroClutch,
    letroClutchLore,
    letroClutchAuthor,
    hitAmountTitle,
    currentHitAmount,
    hitAmountLeftClickHint,
    hitAmountRightClickHint,
    clutcherPowerTitle,
    clutcherCurrentPower,
    clutcherPowerLeftClickHint,
    clutcherPowerRightClickHint,
    clutcherPowerShiftLeftClickHint,
    clutcherPowerShiftRightClickHint,
    seriesPauseTitle,
    currentSeriesPause,
    seriesPauseLeftClickHint,
    seriesPauseRightClickHint,
    duelMap,
    diagonalMap,
    phobiaMap,
    mineMap,
    sumoMap,
    finishLeftActive,
    finishRightActive,
    finishLeft,
    finishRight,
    finishHeightTitle,
    currentFinishHeight,
    finishHeightLeftClickHint,
    finishHeightRightClickHint,
    finishHeightShiftLeftClickHint,
    finishHeightShiftRightClickHint,
    currentFinishDistance,
    finishDistanceLeftClickHint,
    finishDistanceRightClickHint,
    finishDistanceShiftLeftClickHint,
    finishDistanceShiftRightClickHint,
    finishDistanceTitle,
    defaultHitDelayHint,
    hitModeTitle,
    pleaseWait,
    newsPrompt;
    /**
     * This group mixes the configuration menu texts with the two language-support lines. Its
     * fields are assigned in the same defaults-then-override way as the first group.
     */
    public String

    languageCommands,
    airHitMode,
    configMenuTitle,
    finishNameEntry,
    saveConfig,
    previousPage,
    nextPage,
    pleaseFinishName,
    alreadyCreatingConfig,
    enterConfigName,
    configSaved,
    configExists,
    configActionsTitle,
    loadConfig,
    removeConfig,
    configLoaded,
    configRemoved,
    languageSupport;
    /**
     * These fragments carry their own spacing. Joined in the order hold, holdStick, holdOr,
     * holdBlocks, toGetReady with no separators, the English values read "Hold stick or blocks to
     * get ready ", because holdStick and holdBlocks are padded on both sides and holdOr has no
     * padding.
     */
    public String welcome,waitingUntilReady,hold,arenaNumber,holdStick,holdOr,holdBlocks,toGetReady;
    /**
     * Works as defaults then override. The Russian assignments run unconditionally, then at most
     * one language branch rewrites the fields one by one. A field left out of a branch does not
     * cause an error; it keeps its Russian text.
     */
    public PlayerLanguage(String language){
        //default ru

        this.secondsUnit = " ce\u043a";
        this.settingsBookName = "Настройки";
        this.settingsBookLore = "Выберите подходящий режим";
        // resultTitle with resultTitleBlocksIn, and resultCovered with resultBlocksIn and
        // resultSeconds, form sentence pieces with the spaces built in. For example, in English
        // resultCovered + 12 + resultBlocksIn + 3.5 + resultSeconds reads "You have overcome 12
        // blocks in 3.5 sec ".
        this.resultTitle = "Ваш результат: ";
        this.resultTitleBlocksIn = " блоков за ";
        // averageSpeed ends with a space and blocksPerSecondUnit begins with one, so averageSpeed
        // + 4.2 + blocksPerSecondUnit gives "average speed 4.2 b/s" in English with no added
        // separators.
        this.averageSpeed = "средняя скорость ";
        this.blocksPerSecondUnit = " б/с";
        this.resultCovered = "Вы преодолели ";
        this.resultBlocksIn = " блоков за ";
        this.resultSeconds = " сек ";
        // speedLevel ends with ": ", so a level number can follow it directly. randomSkin,
        // resetSettings and giveSpeed are complete labels with nothing appended.
        this.randomSkin = "Установить случайный скин";
        this.resetSettings = "Восстановить настройки по умолчанию";
        this.giveSpeed = "Выдать себе скорость";
        this.speedLevel = "Уровень скорости: ";
        // Each mode group starts with a "Mode:" line in its own language, followed by one or more
        // description lines; the fast clutcher and classic clutcher groups end with an extra lore
        // field.
        this.reducerMode = "Режим: Аим тренер";
        this.reducerGoal = "Твоя цель продержаться не упав в бездну как можно дольше";
        this.reducerSetup = "Установи настройки походящие твоему уровню игры";
        this.fastClutcherMode = "Режим: Фастклатчер";
        this.fastClutcherQuestion = "Некому кидать тебя на клатчи?";
        this.fastClutcherForYou = "Значит этот режим создан специально для тебя";
        this.fastClutcherSetup = "подбери удобные для себя настройки";
        // fastClutcherExtraLore and clutcherExtraLore are empty in every language. Callers still
        // get a non-null value for them.
        this.fastClutcherExtraLore = "";
        this.clutcherMode = "Режим: Классический клатчер";
        this.clutcherSeries = "Бот бьет сериями ударов";
        this.clutcherSetup = "Настрой для большего удобства";
        this.clutcherExtraLore = "";
        this.bridgerMode = "Режим: Тренировка строительства";
        this.bridgerGoal = "Отточи свои навыки и как можно быстрее доберись до финиша ";
        this.bridgerSetup = "Настрой удобное для тебя положение финиша";
        // The hit delay texts pair a title, a "current" prefix ending in ": " for the live value,
        // and left/right click hints.
        this.hitDelayTitle = "Изменить задержку между ударами";
        this.currentHitDelay = "текущая задержка: ";
        this.reachTitle = "Изменить радиус атаки бота";
        this.moveDistanceTitle = "Изменить расстояние до бота в редьюсе";
        // The click hints only state step sizes as text. Nothing in this class ties them to the
        // real increments, so a changed step must be matched by hand in the Russian, English and
        // German strings. Here a left click is +0.1 and a right click is -0.1.
        this.hitDelayLeftClickHint = "лкм: +0.1";
        this.hitDelayRightClickHint = "пкм: -0.1";
        this.powerTitle = "Изменить силу ударов";
        this.verticalPowerTitle = "Изменить вертикальную силу ударов";

        // The "current" prefixes end with ": " so the live value can be appended. For example, in
        // English currentPower followed by 0.9 reads "current hit power: 0.9".
        this.currentPower = "текущая сила удара: ";
        this.commonHitPowerHint = "0.4 - обычный удар";
        this.commonHitVerticalPowerHint = "0.1 - обычный удар";
        // commonHitPowerHint and commonHitVerticalPowerHint give different reference values (0.4
        // and 0.1) for the two power settings. The same pair appears in every language.
        this.wTapPowerHint = "0.9 - удар с разбегу 'W-тап'";
        // wTapPowerHint and knockbackPowerHint continue the reference scale begun by
        // commonHitPowerHint. The values are 0.4, 0.9 and 1.4, each 0.5 apart, and all three
        // branches use the same numbers.
        this.knockbackPowerHint = "1.4 - удар 'Отдача 1'";

        this.powerLeftClickHint = "лкм: +0.1";
        this.powerRightClickHint = "пкм: -0.1";
        // The SHIFT variants move ten times further than the plain clicks: +1 and -1 against +0.1
        // and -0.1. The reach and clutcher power hints below use the same pairing.
        this.powerShiftLeftClickHint = "SHIFT лкм: +1";
        this.powerShiftRightClickHint = "SHIFT пкм: -1";
        this.currentReach = "текущий радиус удара: ";

        this.reachLeftClickHint = "лкм: +0.1";
        this.reachRightClickHint = "пкм: -0.1";
        this.reachShiftLeftClickHint = "SHIFT лкм: +1";
        this.reachShiftRightClickHint = "SHIFT пкм: -1";
        // The English and German reachWarning texts also recommend a value of 4 or more. The
        // Russian text carries no number, so the advice shown depends on the language.
        this.reachWarning = "фича не сишком отлажена";
        // In Russian, enabled and finishLeftActive/finishRightActive hold the same word. In
        // English and German they differ (ENABLED against ACTIVE, EINGESCHALTET against AKTIV), so
        // these fields cannot be merged without changing shown text.
        this.enabled = "АКТИВНО";
        this.disabled = "ВЫКЛЮЧЕНО";

        // lytiimyviMode and chillOutMode end with ": ", so a value such as enabled or disabled can
        // be appended directly.
        this.lytiimyviMode = "Режим для лютейших мувов: ";
        this.chillOutMode = "Чиловый режим: ";
        this.lytiimyviLore = "бот будет бить с идельным таймингом";
        this.chillOutLore = "бот всегда будет на твем уровне";
        // lytiimyviAuthor and letroClutchAuthor hold identical text in all three branches, so in
        // practice they do not change with the language.
        this.lytiimyviAuthor = "by AuthorOne";
        this.weakFourthHit = "Сделать четвертый удар слабым?";
        this.weakFourthHitLore = "для двойного клатча";
        this.letroClutch = "Бить на летро клатч?";
        this.letroClutchLore = "двойной удар";
        this.letroClutchAuthor = "by AuthorTwo";
        // The hit amount steps by whole hits, +1 and -1. Unlike the power and reach settings it
        // has no SHIFT variant.
        this.hitAmountTitle = "Изменить количество ударов в серии";
        this.currentHitAmount = "Количество ударов: ";
        this.hitAmountLeftClickHint = "лкм: +1";
        this.hitAmountRightClickHint = "пкм: -1";
        // clutcherPowerTitle and clutcherCurrentPower match powerTitle and currentPower word for
        // word in every language, yet they are separate fields. Editing one pair does not update
        // the other.
        this.clutcherPowerTitle = "Изменить силу ударов";
        this.clutcherCurrentPower = "текущая сила удара: ";
        this.clutcherPowerLeftClickHint = "лкм: +0.1";
        this.clutcherPowerRightClickHint = "пкм: -0.1";
        this.clutcherPowerShiftLeftClickHint = "SHIFT лкм: +1";
        this.clutcherPowerShiftRightClickHint = "SHIFT пкм: -1";
        // The series pause steps by 0.5, five times the 0.1 step of the hit delay hints. Its hints
        // write the seconds unit inline instead of using secondsUnit.
        this.seriesPauseTitle = "Сколько ждать между сериями ударов?";
        this.currentSeriesPause = "текущая задержка: ";
        this.seriesPauseLeftClickHint = "лкм: +0.5 сек";
        this.seriesPauseRightClickHint = "пкм: -0.5 сек";
        // Each map label carries its "Map:" prefix inside the string, so a new map label needs the
        // prefix written into its own text in every branch.
        this.duelMap = "Карта: Дуэль";
        this.diagonalMap = "Карта: Диагональ";
        this.phobiaMap = "Карта: Фобия";
        this.mineMap = "Карта: Шахта";
        this.sumoMap = "Карта: Сумо";
        // finishLeftActive and finishRightActive hold identical text in every language. They are
        // separate fields, so each must be translated on its own.
        this.finishLeftActive = "АКТИВНО";
        this.finishRightActive = "АКТИВНО";
        // finishLeft and finishRight end with a space, so a marker can follow directly. For
        // example, in English finishLeft + finishLeftActive reads "Diagonal left ACTIVE".
        this.finishLeft = "Диагонально лево ";
        this.finishRight = "Диагонально право ";
        // The finish height and distance hints step by whole numbers, 1 for a plain click and 10
        // with SHIFT, unlike the fractional power and reach steps.
        this.finishHeightTitle = "Подвинуть финиш вверх/вниз";
        this.currentFinishHeight = "Текущая высота острова: ";
        this.finishHeightLeftClickHint = "лкм: +1";
        this.finishHeightRightClickHint = "пкм: -1";
        this.finishHeightShiftLeftClickHint = "SHIFT лкм: +10";
        this.finishHeightShiftRightClickHint = "SHIFT пкм: -10";
        this.currentFinishDistance = "Текущее расстояние до острова: ";
        this.finishDistanceLeftClickHint = "лкм: +1";
        this.finishDistanceRightClickHint = "пкм: -1";
        this.finishDistanceShiftLeftClickHint = "SHIFT лкм: +10";
        this.finishDistanceShiftRightClickHint = "SHIFT пкм: -10";
        // Order inside a block does not matter, because each field is written once per block. This
        // title coming after its hints changes nothing.
        this.finishDistanceTitle = "Подвинуть финиш вперед/назад";
        // defaultHitDelayHint names 10 as the standard value, and the same number appears in all
        // three branches.
        this.defaultHitDelayHint = "10 - стандартная задержка";
        this.hitModeTitle = "Изменить режим хитов";
        this.pleaseWait = "Подождите";
        this.newsPrompt = "Следи за новостями: ";
        this.languageSupport = "ENGLISH SUPPORT! ";
        this.languageCommands = "/en /ru";
        // welcome ends with a space, so a name or other text can follow it directly.
        this.welcome = "Добро пожаловать ";
        this.waitingUntilReady = "Игра будет приостановлена пока вы не будете готовы ";
        this.hold = "Возьмите в руку";
        // arenaNumber ends with ": ", ready for the arena value to be appended.
        this.arenaNumber = "Ваш номер арены: ";
        this.holdStick = " палку ";
        this.holdOr = "или";
        this.holdBlocks = " блоки ";
        this.toGetReady = "чтобы приготовиться ";
        this.airHitMode = "Режим эирхитов для супер длинных клатчей";
        this.configMenuTitle = "Конфигурации";
        // finishNameEntry, pleaseFinishName and alreadyCreatingConfig are texts for a player who
        // is still typing a configuration name in chat. enterConfigName ends with a colon and is
        // the prompt itself.
        this.finishNameEntry = "Закончите ввод конфигурации в чат";
        this.saveConfig = "Сохранить конфигурацию";
        this.previousPage = "Предыдущая страница";
        this.nextPage = "Следующая страница";
        this.pleaseFinishName = "Пожалуйста закончите ввод названия конфигурации";
        this.alreadyCreatingConfig = "Вы уже в процессе создания конфигурации. Пожалуйста, введите имя текущей конфигурации.";
        this.enterConfigName = "Введите имя для вашей конфигурации в чат:";
        // configSaved, configActionsTitle, configLoaded and configRemoved end with ": " so a
        // configuration name can be appended. For example, in English configSaved followed by pvp1
        // gives "Configuration saved as: pvp1". configExists is a full sentence with nothing
        // appended.
        this.configSaved = "Конфигурация сохранена как: ";
        this.configExists = "Конфигурация с таким именем уже существует.";
        this.configActionsTitle = "Действия с конфигурацией: ";
        this.loadConfig = "Загрузить конфигурацию";
        this.removeConfig = "Удалить конфигурацию";
        this.configLoaded = "Конфигурация загружена: ";
        this.configRemoved = "Конфигурация успешно удалена: ";
        // Only the exact lowercase codes "en" and "de" are recognised. "ru" and any other code,
        // such as "EN" or "fr", match neither branch and keep the Russian text. Because equals is
        // called on language itself, a null code makes the constructor throw NullPointerException,
        // so no object is returned.
        if(language.equals("en")){
            // Each assignment in this branch replaces the Russian value written above.
            this.secondsUnit = " sec";
            this.settingsBookName = "Settings";
            this.settingsBookLore = "Select mode";
            this.resultTitle = "Your result: ";
            this.resultTitleBlocksIn = " blocks in ";
            this.averageSpeed= "average speed ";
            this.blocksPerSecondUnit = " b/s";
            this.resultCovered ="You have overcome ";
            this.resultBlocksIn = " blocks in ";
            this.resultSeconds = " sec ";
            this.randomSkin = "Select random skin";
            this.resetSettings= "Back to default settings";
            this.giveSpeed = "Give yourself speed";
            this.speedLevel = "Speed level: ";
            this.reducerMode = "Mode: Aim/Reduce training";
            this.reducerGoal = "Your goal is to survive without falling into the abyss for as long as possible";
            this.reducerSetup = "Set the settings to match your skill level";
            this.fastClutcherMode= "Mode: Fastclutch training";
            this.fastClutcherQuestion = "No one wants to hit you for clutches?";
            this.fastClutcherForYou = "So this mode is made especially for you";
            this.fastClutcherSetup = "Find the settings you are comfortable with";
            this.fastClutcherExtraLore = "";
            this.clutcherMode = "Mode: Classic clutcher";
            this.clutcherSeries = "Bot will hit you with specified series of hits";
            this.clutcherSetup = "Make some set up for comfortable gameplay";
            this.clutcherExtraLore = "";
            this.bridgerMode = "Mode: Bridging";
            this.bridgerGoal = "Sharpen your skills and get to the finish line as quickly as possible ";
            this.bridgerSetup = "Set up a comfortable finish position";
            this.hitDelayTitle = "Change the delay between hits";
            this.currentHitDelay = "current delay: ";
            this.reachTitle = "Change the attack radius of the bot";
            this.moveDistanceTitle = "Change the distance of the bot during a reducefigtht";
            // The English and German hints say LMB and RMB where the Russian ones use their own
            // abbreviations. The step numbers are the same in all three languages.
            this.hitDelayLeftClickHint = "LMB: +0.1";
            this.hitDelayRightClickHint = "RMB: -0.1";
            this.powerTitle = "Change hit power";
            this.verticalPowerTitle = "Change vertical hit power";
            this.currentPower = "current hit power: ";
            this.commonHitPowerHint = "0.4 - common hit";
            this.commonHitVerticalPowerHint = "0.1 - common hit";
            this.wTapPowerHint = "0.9 - hit with sprint 'W-tap'";
            this.knockbackPowerHint = "1.4 - hit with 'Knockback 1' ";

            this.powerLeftClickHint = "LMB: +0.1";
            this.powerRightClickHint = "RMB: -0.1";
            this.powerShiftLeftClickHint = "SHIFT LMB: +1";
            this.powerShiftRightClickHint = "SHIFT RMB: -1";
            this.currentReach = "current hit radius: ";
            this.reachLeftClickHint = "LMB: +0.1";
            this.reachRightClickHint = "RMB: -0.1";
            this.reachShiftLeftClickHint = "SHIFT LMB: +1";
            this.reachShiftRightClickHint = "SHIFT RMB: -1";
            this.reachWarning = "not working very well, recommended 4+";
            this.enabled = "ENABLED";
            this.disabled = "DISABLED";

            this.lytiimyviMode = "Mode for epic moves: ";
            this.chillOutMode = "Chill out mode: ";
            this.lytiimyviLore = "bot will match your timings";
            this.chillOutLore = "bot will be at your height";
            this.lytiimyviAuthor = "by AuthorOne";
            this.weakFourthHit = "Make weak fourth hit?";
            this.weakFourthHitLore= "for double clutches";
            this.letroClutch = "Hit for letro clutches?";
            this.letroClutchLore = "double hit";
            this.letroClutchAuthor = "by AuthorTwo";
            this.hitAmountTitle  = "Change amount hits in a series";
            this.currentHitAmount = "Hits amount: ";
            this.hitAmountLeftClickHint = "LMB: +1";
            this.hitAmountRightClickHint = "RMB: -1";
            this.clutcherPowerTitle = "Change hit power";
            this.clutcherCurrentPower = "current hit power: ";
            this.clutcherPowerLeftClickHint = "LMB: +0.1";
            this.clutcherPowerRightClickHint = "RMB: -0.1";
            this.clutcherPowerShiftLeftClickHint = "SHIFT LMB: +1";
            this.clutcherPowerShiftRightClickHint = "SHIFT RMB: -1";
            this.seriesPauseTitle = "How much bot will wait between series?";
            this.currentSeriesPause = "current delay: ";
            this.seriesPauseLeftClickHint = "LMB: +0.5 сек";
            this.seriesPauseRightClickHint = "RMB: -0.5 сек";
            this.duelMap = "Map: Duel";
            this.diagonalMap = "Map: Diagonal";
            this.phobiaMap = "Map: Phobia";
            this.mineMap = "Map: Mine";
            this.sumoMap = "Map: Sumo";

            // The English finish markers are both ACTIVE, while the general enabled word in this
            // branch is ENABLED.
            this.finishLeftActive = "ACTIVE";
            this.finishRightActive = "ACTIVE";
            this.finishLeft = "Diagonal left ";
            this.finishRight = "Diagonal right ";
            this.finishHeightTitle = "Move finish island up/down";
            this.currentFinishHeight = "Current island height: ";
            this.finishHeightLeftClickHint = "LMB: +1";
            this.finishHeightRightClickHint = "RMB: -1";
            this.finishHeightShiftLeftClickHint = "SHIFT LMB: +10";
            this.finishHeightShiftRightClickHint = "SHIFT RMB: -10";
            this.currentFinishDistance = "Current island distance : ";
            this.finishDistanceLeftClickHint = "LMB: +1";
            this.finishDistanceRightClickHint = "RMB: -1";
            this.finishDistanceShiftLeftClickHint = "SHIFT LMB: +10";
            this.finishDistanceShiftRightClickHint = "SHIFT RMB: -10";
            this.finishDistanceTitle = "Move finish island forward/backward";
            this.defaultHitDelayHint = "10 - default delay";
            this.hitModeTitle = "Change hit mode";
            this.pleaseWait = "Wait";
            // Same role as the Russian newsPrompt. The value it is shown with comes from outside
            // this class.
            this.newsPrompt = "Join for updates: ";
            this.languageSupport = "ENGLISH SUPPORT! ";
            // The English languageCommands matches the Russian one apart from a trailing space.
            // Neither of them lists /de.
            this.languageCommands = "/en /ru ";
            this.welcome = "Welcome ";
            this.waitingUntilReady = "Bot not gonna move until you ready";
            this.hold = "Hold";
            this.arenaNumber = "Your arena: ";
            this.holdStick = " stick ";
            this.holdOr = "or";
            this.holdBlocks = " blocks ";
            this.toGetReady = "to get ready ";
            this.airHitMode = "Air hit mode for super long clutches";
            this.configMenuTitle = "Configurations";
            this.finishNameEntry = "Finish entering the configuration in the chat";
            this.saveConfig  = "Save configuration";
            this.previousPage = "Previous page";
            this.nextPage = "Next page";
            this.pleaseFinishName = "Please finish entering the configuration name";
            this.alreadyCreatingConfig = "You are already in the process of creating a configuration. Please enter a name for the current configuration.";
            this.enterConfigName = "Type a name for your configuration in chat:";
            this.configSaved = "Configuration saved as: ";
            this.configExists = "Configuration with this name already exists.";
            this.configActionsTitle = "Config Actions: ";
            this.loadConfig = "Load configuration";
            this.removeConfig = "Remove configuration";
            this.configLoaded = "Configuration loaded: ";
            this.configRemoved = "Configuration successfully removed: ";
        }else if(language.equals("de")) {

            // The German branch mirrors the English one field for field. Some values are left as
            // English text, for example moveDistanceTitle and the map names; they are still assigned
            // here, so they do not fall back to Russian.
            this.secondsUnit = " sec";
            // German assignments replace the Russian defaults in the same way as the English
            // branch does.
            this.settingsBookName = "Einstellungen";
            this.settingsBookLore = "Modus Auswählen";
            this.resultTitle = "Ergebnis: ";
            this.resultTitleBlocksIn = " blöcke in ";
            this.averageSpeed = "durchschnittliche geschwindigkeit ";
            this.blocksPerSecondUnit = " b/s";
            this.resultCovered = "Du hast überwindet ";
            this.resultBlocksIn = " blocks in ";
            this.resultSeconds = " sek ";
            this.randomSkin = "Zufälligen skin auswählen";
            this.resetSettings = "Zurück zu standard einstellungen";
            this.giveSpeed = "Gib dir selbst Gschwindigkeit";
            this.speedLevel = "Geschwindigkeits Level: ";
            this.reducerMode = "Modus: Aim/Reduce training";
            this.reducerGoal = "Dein Ziel ist es so lange wie möglich zu überleben ohne in den runter zu fallen";
            this.reducerSetup = "Passe die Einstellungen entsprechend deinem Können an";
            this.fastClutcherMode = "Modus: Fastclutch training";
            this.fastClutcherQuestion = "Niemand will dich für clutches Hitten?";
            this.fastClutcherForYou = "Dieser Modus wurde speziell für dich gemacht";
            this.fastClutcherSetup = "Finde die Einstellungen mit denen du dich wohl fühlst";
            this.fastClutcherExtraLore = "";
            this.clutcherMode = "Mode: Normaler clutcher";
            this.clutcherSeries = "Der Bot wird dich mit bestimmten hits schlagen";
            this.clutcherSetup = "Mache einstellungen deines könnens";
            this.clutcherExtraLore = "";
            this.bridgerMode = "Modus: Bridging";
            this.bridgerGoal = "Verbessere deine Fähigkeiten und erreiche so schnell wie möglich die Ziellinie ";
            this.bridgerSetup = "Richte eine passende Endposition ein";
            this.hitDelayTitle = "ändere die Verzögerung zwischen hits";
            this.currentHitDelay = "aktuelle Verzögerung: ";
            this.reachTitle = "ändere angreif radius vom bot";
            this.moveDistanceTitle = "Change the distance of the bot during a reducefigtht";
            this.hitDelayLeftClickHint = "LMB: +0.1";
            this.hitDelayRightClickHint = "RMB: -0.1";
            this.powerTitle = "ändere schlag kraft";
            this.verticalPowerTitle = "ändere vertikale schlag kraft";
            this.currentPower = "aktuelle schlag kraft: ";
            this.commonHitPowerHint = "0.4 - normaler schlag";
            this.commonHitVerticalPowerHint = "0.1 - normaler schlag";
            this.wTapPowerHint = "0.9 - schlage mit sprinten 'W-tap'";
            this.knockbackPowerHint = "1.4 - schlage mit 'Knockback 1' ";

            this.powerLeftClickHint = "LMB: +0.1";
            this.powerRightClickHint = "RMB: -0.1";
            this.powerShiftLeftClickHint = "SHIFT LMB: +1";
            this.powerShiftRightClickHint = "SHIFT RMB: -1";
            this.currentReach = "aktueller hitradius: ";
            this.reachLeftClickHint = "LMB: +0.1";
            this.reachRightClickHint = "RMB: -0.1";
            this.reachShiftLeftClickHint = "SHIFT LMB: +1";
            this.reachShiftRightClickHint = "SHIFT RMB: -1";
            // Like the English text, the German reachWarning recommends 4 or more.
            this.reachWarning = "funktioniert nicht sehr gut, empfohlen 4+";
            this.enabled = "EINGESCHALTET";
            this.disabled = "AUSGESCHALTET";

            this.lytiimyviMode = "Modus für epische moves: ";
            this.chillOutMode = "Chill-Out-Modus: ";
            this.lytiimyviLore = "Der Bot passt sich deiner Zeit an";
            this.chillOutLore = "Der Bot wird auf Ihrer Höhe sein";
            this.lytiimyviAuthor = "by AuthorOne";
            this.weakFourthHit = "schwachen vierten schlag machen?";
            this.weakFourthHitLore = "für doppel clutches";
            this.letroClutch = "hits für letro clutches?";
            this.letroClutchLore = "Doppelte hits";
            this.letroClutchAuthor = "by AuthorTwo";
            this.hitAmountTitle = "Ändere die Anzahl der hits in einer hitreihe";
            this.currentHitAmount = "Anzahl hits: ";
            this.hitAmountLeftClickHint = "LMB: +1";
            this.hitAmountRightClickHint = "RMB: -1";
            this.clutcherPowerTitle = "ändere schlag kraft";
            this.clutcherCurrentPower = "aktuelle schlag kraft: ";
            this.clutcherPowerLeftClickHint = "LMB: +0.1";
            this.clutcherPowerRightClickHint = "RMB: -0.1";
            this.clutcherPowerShiftLeftClickHint = "SHIFT LMB: +1";
            this.clutcherPowerShiftRightClickHint = "SHIFT RMB: -1";
            this.seriesPauseTitle = "Wie lange wird Bot zwischen den hitreihen warten?";
            this.currentSeriesPause = "aktuelles delay: ";
            this.seriesPauseLeftClickHint = "LMB: +0.5 сек";
            this.seriesPauseRightClickHint = "RMB: -0.5 сек";
            this.duelMap = "Map: Duel";
            this.diagonalMap = "Map: Diagonal";
            this.phobiaMap = "Map: Phobia";
            this.mineMap = "Map: Mine";
            this.sumoMap = "Map: Sumo";

            // The German finish markers use AKTIV while enabled uses EINGESCHALTET, so the two
            // stay distinct here as well.
            this.finishLeftActive = "AKTIV";
            this.finishRightActive = "AKTIV";
            this.finishLeft = "Diagonal links ";
            this.finishRight = "Diagonal rechts ";
            this.finishHeightTitle = "Bewege ziel insel hoch/runter";
            this.currentFinishHeight = "Aktuelle insel höhe: ";
            this.finishHeightLeftClickHint = "LMB: +1";
            this.finishHeightRightClickHint = "RMB: -1";
            this.finishHeightShiftLeftClickHint = "SHIFT LMB: +10";
            this.finishHeightShiftRightClickHint = "SHIFT RMB: -10";
            this.currentFinishDistance = "Aktuelle insel distanz : ";
            this.finishDistanceLeftClickHint = "LMB: +1";
            this.finishDistanceRightClickHint = "RMB: -1";
            this.finishDistanceShiftLeftClickHint = "SHIFT LMB: +10";
            this.finishDistanceShiftRightClickHint = "SHIFT RMB: -10";
            this.finishDistanceTitle = "Bewege ziel insel vorwärts/rückwärts";
            this.defaultHitDelayHint = "10 - normales delay";
            this.hitModeTitle = "ändere schlag modus";
            this.pleaseWait = "Warte";
            this.newsPrompt = "Join für updates: ";
            // Only this branch names German support in languageSupport and lists /de in
            // languageCommands. Russian and English players see the shorter text without /de.
            this.languageSupport = "ENGLISH/GERMAN UNTERSTÜZT! ";
            this.languageCommands = "/en /ru /de";
            this.welcome = "Wilkommen ";
            this.waitingUntilReady = "Bot wird sich nicht bewegen bis du bereit bist";
            this.hold = "Halte";
            this.arenaNumber = "Deine Arena: ";
            this.holdStick = " stick ";
            this.holdOr = "oder";
            this.holdBlocks = " blocks ";
            this.toGetReady = "um zu starten ";
            this.airHitMode = "Luftschlagmodus für superlange Kupplungen";
            this.configMenuTitle = "Konfigurationen";
            this.finishNameEntry = "Konfiguration im Chat beenden";
            this.saveConfig  = "Konfiguration speichern";
            this.previousPage = "Vorherige Seite";
            this.nextPage = "Nächste Seite";
            this.pleaseFinishName = "Bitte beenden Sie die Eingabe des Konfigurationsnamens";
            this.alreadyCreatingConfig = "Sie befinden sich bereits im Prozess der Erstellung einer Konfiguration. Bitte geben Sie einen Namen für die aktuelle Konfiguration ein.";
            this.enterConfigName = "Geben Sie im Chat einen Namen für Ihre Konfiguration ein:";
            this.configSaved = "Konfiguration gespeichert als: ";
            this.configExists = "Eine Konfiguration mit diesem Namen existiert bereits.";
            this.configActionsTitle = "Konfigurationsaktionen: ";
            this.loadConfig = "Konfiguration laden";
            this.removeConfig = "Konfiguration entfernen";
            this.configLoaded = "Konfiguration geladen: ";
            // There is no final else. A non-null code other than "en" or "de" throws nothing and
            // keeps every value the Russian block set.
            this.configRemoved = "Konfiguration erfolgreich entfernt: ";
        }
    }
}
