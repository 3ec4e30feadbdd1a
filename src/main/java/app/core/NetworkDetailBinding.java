/*
 * Collects typed references to the child views of a network detail layout so callers can fill them
 * without repeated lookups. The static bind method looks up 26 child views under a given root
 * through ViewFinder.find in a fixed order, stopping at the first one that comes back null. It
 * hands them all, plus the root cast to LinearLayout, to the private constructor. When a lookup
 * fails, the ID last held in the local id is turned into a resource name and thrown inside a
 * NullPointerException. Every field is final and set once, so a binding never changes after bind
 * returns.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltarex.wifilib.ui.views.StrengthBar;
import com.beltarex.wifimonitoringpro.R;

/**
 * Holds only references and attaches no listeners, so text, visibility and clicks are all handled
 * by callers through the public fields after bind.
 */
public final class NetworkDetailBinding {
    /**
     * Kept private and exposed only through getRoot; it is the very object passed to bind, already
     * cast to LinearLayout.
     */
    private final LinearLayout root;

    /**
     * The BSSID row is bound as a trio of container, label and value, and bind fails if any of the
     * three is absent.
     */
    public final LinearLayout bssidContainer;

    public final TextView bssidLabel;

    public final TextView bssidValue;

    /**
     * The channel row has only a container and a value field, so bind requires no label view for
     * it.
     */
    public final LinearLayout channelContainer;

    public final TextView channelValue;

    /**
     * Like the channel row, the channel width row is bound as a container and value pair only.
     */
    public final LinearLayout channelWidthContainer;

    public final TextView channelWidthValue;

    /**
     * The frequency row is also a container and value pair, both required by bind.
     */
    public final LinearLayout frequencyContainer;

    public final TextView frequencyValue;

    /**
     * The manufacturer row is a full trio of container, label and value, looked up in that order.
     */
    public final LinearLayout manufacturerContainer;

    public final TextView manufacturerLabel;

    public final TextView manufacturerValue;

    /**
     * Wraps the signal strength row; it is looked up just before the bar it contains.
     */
    public final LinearLayout rssiContainer;

    /**
     * Bound from the ID rssiValue rather than an ID named after this field, so renaming either
     * side must keep that pairing.
     */
    public final StrengthBar rssiBar;

    /**
     * A plain ImageView reference found under the sectionButton ID; bind gives it no behavior.
     */
    public final ImageView sectionButton;

    /**
     * A plain LinearLayout reference found under the sectionContent ID, with no extra setup in
     * bind.
     */
    public final LinearLayout sectionContent;

    /**
     * The security type row is a container and value pair with no label field.
     */
    public final LinearLayout securityTypeContainer;

    public final TextView securityTypeValue;

    /**
     * The SSID row is a full trio, looked up container first, then label, then value.
     */
    public final LinearLayout ssidContainer;

    public final TextView ssidLabel;

    public final TextView ssidValue;

    /**
     * The technology row is a container and value pair with no label field.
     */
    public final LinearLayout technologyContainer;

    public final TextView technologyValue;

    /**
     * The Wi-Fi standard row is the last trio, and its value view is the final lookup bind
     * performs.
     */
    public final LinearLayout wifiStandardContainer;

    public final TextView wifiStandardLabel;

    public final TextView wifiStandardValue;

    /**
     * Private, so bind is the only way to build an instance. It stores each argument as given,
     * without checks, because bind has already rejected nulls.
     */
    private NetworkDetailBinding(final LinearLayout root, final LinearLayout bssidContainer,
            final TextView bssidLabel, final TextView bssidValue,
            final LinearLayout channelContainer, final TextView channelValue,
            final LinearLayout channelWidthContainer, final TextView channelWidthValue,
            final LinearLayout frequencyContainer, final TextView frequencyValue,
            final LinearLayout manufacturerContainer, final TextView manufacturerLabel,
            final TextView manufacturerValue, final LinearLayout rssiContainer,
            final StrengthBar rssiBar, final ImageView sectionButton,
            final LinearLayout sectionContent, final LinearLayout securityTypeContainer,
            final TextView securityTypeValue, final LinearLayout ssidContainer,
            final TextView ssidLabel, final TextView ssidValue,
            final LinearLayout technologyContainer, final TextView technologyValue,
            final LinearLayout wifiStandardContainer, final TextView wifiStandardLabel,
            final TextView wifiStandardValue) {
        this.root = root;
        this.bssidContainer = bssidContainer;
        this.bssidLabel = bssidLabel;
        this.bssidValue = bssidValue;
        this.channelContainer = channelContainer;
        this.channelValue = channelValue;
        this.channelWidthContainer = channelWidthContainer;
        this.channelWidthValue = channelWidthValue;
        this.frequencyContainer = frequencyContainer;
        this.frequencyValue = frequencyValue;
        this.manufacturerContainer = manufacturerContainer;
        this.manufacturerLabel = manufacturerLabel;
        this.manufacturerValue = manufacturerValue;
        this.rssiContainer = rssiContainer;
        this.rssiBar = rssiBar;
        this.sectionButton = sectionButton;
        this.sectionContent = sectionContent;
        this.securityTypeContainer = securityTypeContainer;
        this.securityTypeValue = securityTypeValue;
        this.ssidContainer = ssidContainer;
        this.ssidLabel = ssidLabel;
        this.ssidValue = ssidValue;
        this.technologyContainer = technologyContainer;
        this.technologyValue = technologyValue;
        this.wifiStandardContainer = wifiStandardContainer;
        this.wifiStandardLabel = wifiStandardLabel;
        this.wifiStandardValue = wifiStandardValue;
    }

    /**
     * Returns the same view that was passed to bind, typed as LinearLayout.
     */
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * rootView must be a LinearLayout, or the cast at the return throws ClassCastException, and it
     * must contain all 26 IDs. Each call performs every lookup again and returns a new binding;
     * nothing is cached.
     */
    public static NetworkDetailBinding bind(final View rootView) {
        // Updated just before each lookup, so at the failure path it still names the view whose
        // lookup returned null.
        int id;
        // The labeled block gives every failed check a single exit to the shared error path below,
        // instead of a throw in each branch.
        missingId: {
            // The lookup order sets which view gets reported. For example, if both bssidLabel and
            // ssidValue are missing, only bssidLabel is named, because the chain stops there.
            id = R.id.bssidContainer;
            final LinearLayout bssidContainer = ViewFinder.find(rootView, id);
            if (bssidContainer != null) {
                id = R.id.bssidLabel;
                final TextView bssidLabel = ViewFinder.find(rootView, id);
                if (bssidLabel != null) {
                    id = R.id.bssidValue;
                    final TextView bssidValue = ViewFinder.find(rootView, id);
                    if (bssidValue != null) {
                        id = R.id.channelContainer;
                        final LinearLayout channelContainer = ViewFinder.find(rootView, id);
                        if (channelContainer != null) {
                            id = R.id.channelValue;
                            final TextView channelValue = ViewFinder.find(rootView, id);
                            if (channelValue != null) {
                                id = R.id.channelWidthContainer;
                                final LinearLayout channelWidthContainer = ViewFinder.find(rootView, id);
                                if (channelWidthContainer != null) {
                                    id = R.id.channelWidthValue;
                                    final TextView channelWidthValue = ViewFinder.find(rootView, id);
                                    if (channelWidthValue != null) {
                                        id = R.id.frequencyContainer;
                                        final LinearLayout frequencyContainer = ViewFinder.find(rootView, id);
                                        if (frequencyContainer != null) {
                                            id = R.id.frequencyValue;
                                            final TextView frequencyValue = ViewFinder.find(rootView, id);
                                            if (frequencyValue != null) {
                                                id = R.id.manufacturerContainer;
                                                final LinearLayout manufacturerContainer = ViewFinder.find(rootView, id);
                                                if (manufacturerContainer != null) {
                                                    id = R.id.manufacturerLabel;
                                                    final TextView manufacturerLabel = ViewFinder.find(rootView, id);
                                                    if (manufacturerLabel != null) {
                                                        id = R.id.manufacturerValue;
                                                        final TextView manufacturerValue = ViewFinder.find(rootView, id);
                                                        if (manufacturerValue != null) {
                                                            id = R.id.rssiContainer;
                                                            final LinearLayout rssiContainer = ViewFinder.find(rootView, id);
                                                            if (rssiContainer != null) {
                                                                id = R.id.rssiValue;
                                                                // The local is typed StrengthBar, but the ID
                                                                // searched is rssiValue.
                                                                final StrengthBar rssiBar = ViewFinder.find(rootView, id);
                                                                if (rssiBar != null) {
                                                                    id = R.id.sectionButton;
                                                                    final ImageView sectionButton = ViewFinder.find(rootView, id);
                                                                    if (sectionButton != null) {
                                                                        id = R.id.sectionContent;
                                                                        final LinearLayout sectionContent = ViewFinder.find(rootView, id);
                                                                        if (sectionContent != null) {
                                                                            id = R.id.securityTypeContainer;
                                                                            final LinearLayout securityTypeContainer = ViewFinder.find(rootView, id);
                                                                            if (securityTypeContainer != null) {
                                                                                id = R.id.securityTypeValue;
                                                                                final TextView securityTypeValue = ViewFinder.find(rootView, id);
                                                                                if (securityTypeValue != null) {
                                                                                    id = R.id.ssidContainer;
                                                                                    final LinearLayout ssidContainer = ViewFinder.find(rootView, id);
                                                                                    if (ssidContainer != null) {
                                                                                        id = R.id.ssidLabel;
                                                                                        final TextView ssidLabel = ViewFinder.find(rootView, id);
                                                                                        if (ssidLabel != null) {
                                                                                            id = R.id.ssidValue;
                                                                                            final TextView ssidValue = ViewFinder.find(rootView, id);
                                                                                            if (ssidValue != null) {
                                                                                                id = R.id.technologyContainer;
                                                                                                final LinearLayout technologyContainer = ViewFinder.find(rootView, id);
                                                                                                if (technologyContainer != null) {
                                                                                                    id = R.id.technologyValue;
                                                                                                    final TextView technologyValue = ViewFinder.find(rootView, id);
                                                                                                    if (technologyValue != null) {
                                                                                                        id = R.id.wifiStandardContainer;
                                                                                                        final LinearLayout wifiStandardContainer = ViewFinder.find(rootView, id);
                                                                                                        if (wifiStandardContainer != null) {
                                                                                                            id = R.id.wifiStandardLabel;
                                                                                                            final TextView wifiStandardLabel = ViewFinder.find(rootView, id);
                                                                                                            if (wifiStandardLabel != null) {
                                                                                                                id = R.id.wifiStandardValue;
                                                                                                                final TextView wifiStandardValue = ViewFinder.find(rootView, id);
                                                                                                                if (wifiStandardValue != null) {
                                                                                                                    // Reached only when all 26 lookups returned non-null
                                                                                                                    // views; this is the sole successful exit.
                                                                                                                    return new NetworkDetailBinding((LinearLayout) rootView, bssidContainer, bssidLabel, bssidValue, channelContainer, channelValue, channelWidthContainer, channelWidthValue, frequencyContainer, frequencyValue, manufacturerContainer, manufacturerLabel, manufacturerValue, rssiContainer, rssiBar, sectionButton, sectionContent, securityTypeContainer, securityTypeValue, ssidContainer, ssidLabel, ssidValue, technologyContainer, technologyValue, wifiStandardContainer, wifiStandardLabel, wifiStandardValue);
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
                }
            }
            // Reached only after some check failed, since success returns above; it leaves the
            // block and moves on to the error path.
            break missingId;
        }
        // The local missingId does not clash with the label of the same name, because Java keeps
        // labels in a separate namespace. getResourceName gives the package:type/entry form. For
        // example, a missing sectionButton yields a name ending in id/sectionButton, and it throws
        // Resources.NotFoundException if the ID is unknown.
        final String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null. A missing view surfaces as this exception, so callers that want
        // to recover must catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
