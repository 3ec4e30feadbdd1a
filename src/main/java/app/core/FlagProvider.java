package app.core;

/**
 * Интерфейс для провайдеров флагов.
 */
public interface FlagProvider {
    /**
     * Each provider answers two separate flags, and neither takes arguments.
     */
    boolean isFirstFlag();

    boolean isSecondFlag();
}
