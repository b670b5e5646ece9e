package callback;

/**
 * Answers of the policy and retention dialogs.
 */
public interface PolicyCallback {

    /**
     * All four answers are no-ops, so a caller overrides only those it handles.
     */
    default void onAgree() {
    }

    default void onDisagree() {
    }

    default void onUserAgreementClick() {
    }

    default void onPrivacyPolicyClick() {
    }
}
