package app.core;

/** Holds an optional configuration message. */
public final class Config {

  /**
   * Built without a message, so its getConfig returns null.
   */
  private static final Config DEFAULT = Config.builder().build();

  /** The configuration message. */
  private final ConfigMessage config;

  Config(ConfigMessage config) {
    this.config = config;
  }

  /** Constructs a new {@link Builder}. */
  public static Builder builder() {
    return new Builder();
  }

  /** Returns the configuration message. */
  @FieldTag(tag = 1)
  public ConfigMessage getConfig() {
    return this.config;
  }

  /** Builder class for {@link Config}. */
  public static final class Builder {

    /**
     * Stays null until setConfig is called; build passes on whatever is set, including null.
     */
    private ConfigMessage config = null;

    Builder() {}

    /** Builds the {@link Config} object. */
    public Config build() {
      return new Config(config);
    }

    /** Sets the "config" property. */
    public Builder setConfig(ConfigMessage value) {
      this.config = value;
      return this;
    }
  }
}
