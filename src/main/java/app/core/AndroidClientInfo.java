/*
 * Immutable value object that holds a device and app description: an SDK level plus eleven text
 * fields, among them model, hardware, locale, country, carrier code and application build. The
 * private constructor's only caller is build() in the nested builder. The builder collects values
 * through chained setters and passes them all in at once. Equality and hashing are value based
 * over all twelve fields, and null is a legal value for each. toString prints every field. The
 * getters return the stored values as they are, so nothing is validated or normalized on the way
 * in or out.
 */
package app.core;

final class AndroidClientInfo extends AndroidClientInfoBase {

    /**
     * Each getter override returns its final field directly, so repeated calls give the same
     * reference that was fixed at construction.
     */
    @Override
    public Integer getSdkVersion() {
        return this.sdkVersion;
    }

    @Override
    public String getApplicationBuild() {
        return this.applicationBuild;
    }

    @Override
    public String getFingerprint() {
        return this.fingerprint;
    }

    @Override
    public String getCountry() {
        return this.country;
    }

    @Override
    public String getLocale() {
        return this.locale;
    }

    @Override
    public String getDevice() {
        return this.device;
    }

    @Override
    public String getHardware() {
        return this.hardware;
    }

    @Override
    public String getModel() {
        return this.model;
    }

    @Override
    public String getManufacturer() {
        return this.manufacturer;
    }

    @Override
    public String getMccMnc() {
        return this.mccMnc;
    }

    @Override
    public String getOsBuild() {
        return this.osBuild;
    }

    @Override
    public String getProduct() {
        return this.product;
    }

    /**
     * Fields print in constructor order, not getter order. A null field prints as the word null,
     * for example sdkVersion=null.
     */
    public String toString() {
        return "AndroidClientInfo{sdkVersion=" + this.sdkVersion + ", model=" + this.model + ", hardware=" + this.hardware + ", device=" + this.device + ", product=" + this.product + ", osBuild=" + this.osBuild + ", manufacturer=" + this.manufacturer + ", fingerprint=" + this.fingerprint + ", locale=" + this.locale + ", country=" + this.country + ", mccMnc=" + this.mccMnc + ", applicationBuild=" + this.applicationBuild + "}";
    }

    /**
     * Compares this object's fields with the other object's getter results one at a time and stops
     * at the first mismatch. Each check is null safe: two nulls match, a null and a non-null do
     * not, and otherwise equals() decides. sdkVersion is an Integer, so 29 and 29 match by value,
     * not by reference.
     */
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Casting to the base type rather than this class means any implementation of the base,
        // not only this one, can compare equal, because every value is read through getters.
        if (object instanceof AndroidClientInfoBase) {
            AndroidClientInfoBase other = (AndroidClientInfoBase) object;
            Integer sdkVersion = this.sdkVersion;
            if (sdkVersion != null ? sdkVersion.equals(other.getSdkVersion()) : other.getSdkVersion() == null) {
                String model = this.model;
                if (model != null ? model.equals(other.getModel()) : other.getModel() == null) {
                    String hardware = this.hardware;
                    if (hardware != null ? hardware.equals(other.getHardware()) : other.getHardware() == null) {
                        String device = this.device;
                        if (device != null ? device.equals(other.getDevice()) : other.getDevice() == null) {
                            String product = this.product;
                            if (product != null ? product.equals(other.getProduct()) : other.getProduct() == null) {
                                String osBuild = this.osBuild;
                                if (osBuild != null ? osBuild.equals(other.getOsBuild()) : other.getOsBuild() == null) {
                                    String manufacturer = this.manufacturer;
                                    if (manufacturer != null ? manufacturer.equals(other.getManufacturer()) : other.getManufacturer() == null) {
                                        String fingerprint = this.fingerprint;
                                        if (fingerprint != null ? fingerprint.equals(other.getFingerprint()) : other.getFingerprint() == null) {
                                            String locale = this.locale;
                                            if (locale != null ? locale.equals(other.getLocale()) : other.getLocale() == null) {
                                                String country = this.country;
                                                if (country != null ? country.equals(other.getCountry()) : other.getCountry() == null) {
                                                    String mccMnc = this.mccMnc;
                                                    if (mccMnc != null ? mccMnc.equals(other.getMccMnc()) : other.getMccMnc() == null) {
                                                        String applicationBuild = this.applicationBuild;
                                                        // The last field is the only path that returns true,
                                                        // and it is reached only when all eleven earlier
                                                        // fields matched.
                                                        if (applicationBuild == null) {
                                                            if (other.getApplicationBuild() == null) {
                                                                return true;
                                                            }
                                                        } else if (applicationBuild.equals(other.getApplicationBuild())) {
                                                            return true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached as soon as any field differs.
            return false;
        }
        // Also covers a null argument, because instanceof is false for null.
        return false;
    }

    /**
     * Combines the twelve field hashes in the same order that equals() checks them, so two
     * instances of this class that are equal get the same hash. A null field contributes 0. The
     * running value is XORed with the next field's hash and then multiplied by 1000003, and int
     * overflow simply wraps. The first step seeds with 1000003, so a null sdkVersion starts from
     * (0 ^ 1000003) * 1000003.
     */
    public int hashCode() {
        Integer sdkVersion = this.sdkVersion;
        int sdkVersionHash = sdkVersion == null ? 0 : sdkVersion.hashCode();
        String model = this.model;
        int modelHash = model == null ? 0 : model.hashCode();
        String hardware = this.hardware;
        int hardwareHash = hardware == null ? 0 : hardware.hashCode();
        String device = this.device;
        int deviceHash = device == null ? 0 : device.hashCode();
        String product = this.product;
        int productHash = product == null ? 0 : product.hashCode();
        String osBuild = this.osBuild;
        int osBuildHash = osBuild == null ? 0 : osBuild.hashCode();
        String manufacturer = this.manufacturer;
        int manufacturerHash = manufacturer == null ? 0 : manufacturer.hashCode();
        String fingerprint = this.fingerprint;
        int fingerprintHash = fingerprint == null ? 0 : fingerprint.hashCode();
        String locale = this.locale;
        int localeHash = locale == null ? 0 : locale.hashCode();
        String country = this.country;
        int countryHash = country == null ? 0 : country.hashCode();
        String mccMnc = this.mccMnc;
        int mccMncHash = mccMnc == null ? 0 : mccMnc.hashCode();
        String applicationBuild = this.applicationBuild;
        return ((((((((((((((((((((((sdkVersionHash ^ 1000003) * 1000003) ^ modelHash) * 1000003) ^ hardwareHash) * 1000003) ^ deviceHash) * 1000003) ^ productHash) * 1000003) ^ osBuildHash) * 1000003) ^ manufacturerHash) * 1000003) ^ fingerprintHash) * 1000003) ^ localeHash) * 1000003) ^ countryHash) * 1000003) ^ mccMncHash) * 1000003) ^ (applicationBuild != null ? applicationBuild.hashCode() : 0);
    }

    /**
     * Each field is final and set once in the constructor, and any of them may be null.
     */
    private final Integer sdkVersion;
    private final String model;
    private final String hardware;
    private final String device;
    private final String product;
    private final String osBuild;
    private final String manufacturer;
    private final String fingerprint;
    private final String locale;
    private final String country;
    private final String mccMnc;
    private final String applicationBuild;

    /**
     * Stores the arguments as given, with no null checks and no copying. The parameter order must
     * match the argument order in build(): eleven parameters are Strings, so swapping two of them
     * would still compile and silently mix up fields.
     */
    private AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    /**
     * Mutable collector for the twelve values. Each setter overwrites the previous value and
     * returns this builder so calls can be chained, and any field never set stays null. Setters
     * may be called in any order. build() does not reset anything, so each call makes a new
     * instance from the current values.
     */
    static final class AndroidClientInfoBuilder extends AndroidClientInfoBase.Builder {
        private Integer sdkVersion;
        private String model;
        private String hardware;
        private String device;
        private String product;
        private String osBuild;
        private String manufacturer;
        private String fingerprint;
        private String locale;
        private String country;
        private String mccMnc;
        private String applicationBuild;

        @Override
        public AndroidClientInfoBase.Builder setSdkVersion(Integer sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        @Override
        public AndroidClientInfoBase.Builder setApplicationBuild(String applicationBuild) {
            this.applicationBuild = applicationBuild;
            return this;
        }

        @Override
        public AndroidClientInfoBase.Builder setFingerprint(String fingerprint) {
            this.fingerprint = fingerprint;
            return this;
        }

        @Override
        public AndroidClientInfoBase.Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        @Override
        public AndroidClientInfoBase.Builder setLocale(String locale) {
            this.locale = locale;
            return this;
        }

        @Override
        public AndroidClientInfoBase.Builder setDevice(String device) {
            this.device = device;
            return this;
        }

        @Override
        public AndroidClientInfoBase.Builder setHardware(String hardware) {
            this.hardware = hardware;
            return this;
        }

        @Override
        public AndroidClientInfoBase.Builder setOsBuild(String osBuild) {
            this.osBuild = osBuild;
            return this;
        }

        @Override
        public AndroidClientInfoBase.Builder setModel(String model) {
            this.model = model;
            return this;
        }

        @Override
        public AndroidClientInfoBase.Builder setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        @Override
        public AndroidClientInfoBase.Builder setMccMnc(String mccMnc) {
            this.mccMnc = mccMnc;
            return this;
        }

        @Override
        public AndroidClientInfoBase build() {
            // Arguments follow the constructor's parameter list: sdkVersion, model, hardware,
            // device, product, osBuild, manufacturer, fingerprint, locale, country, mccMnc,
            // applicationBuild.
            return new AndroidClientInfo(this.sdkVersion, this.model, this.hardware, this.device, this.product, this.osBuild, this.manufacturer, this.fingerprint, this.locale, this.country, this.mccMnc, this.applicationBuild);
        }

        @Override
        public AndroidClientInfoBase.Builder setProduct(String product) {
            this.product = product;
            return this;
        }
    }
}
