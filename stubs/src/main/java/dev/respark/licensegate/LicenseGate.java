// Stand-in for the LicenseGate client (see README). The licence server is not reachable here and
// no key is made for it: every key is refused.
package dev.respark.licensegate;

public class LicenseGate {
    public LicenseGate(String userId) {
    }

    public ValidationType verify(String licenseKey) {
        return ValidationType.NOT_FOUND;
    }

    public enum ValidationType {
        VALID, NOT_FOUND
    }
}
