/*
 * Fills a footer TextView with legal text whose terms and privacy placeholders become colored
 * clickable links. setLegalText builds the template through getLegalText, replaces the button
 * placeholder with the button label, then lets addLink swap each link placeholder for its string
 * and spans. Each link holds a Custom Tabs intent built up front and opens its URL from the
 * context when tapped.
 */
package app.ui.text;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;

import com.cynonex.ab_qcm.R;

import java.lang.ref.WeakReference;

import o4.b_2;

public class LegalTextBuilder {
    public final Context context;
    /**
     * options.e and options.f decide whether any text is produced and supply the link targets.
     */
    public final b_2 options;
    public final ForegroundColorSpan linkSpan;
    public final int requestCode;

    /**
     * Stays null when no template applies, so the footer is then given null text.
     */
    public SpannableStringBuilder message;

    public static void setLegalText(Context context, b_2 options, int btnTextId, int legalTextTemplate, TextView footer) {
        LegalTextBuilder textBuilder = new LegalTextBuilder(context, options, btnTextId);

        String text = getLegalText(context, options, btnTextId, legalTextTemplate);
        if (text != null) {
            // Replace substrings in the string template with links
            textBuilder.message = new SpannableStringBuilder(text);
            // Exactly five characters are replaced because that is the length of "%BTN%".
            int buttonIndex = textBuilder.message.toString().indexOf("%BTN%");
            if (buttonIndex != -1) {
                String btnText = context.getString(btnTextId);
                textBuilder.message.replace(buttonIndex, buttonIndex + 5, btnText);
            }
            textBuilder.addLink("%TOS%", R.string.fui_terms_of_service, options.e);
            textBuilder.addLink("%PP%", R.string.fui_privacy_policy, options.f);
        }

        // Display text with links
        footer.setMovementMethod(LinkMovementMethod.getInstance());
        footer.setText(textBuilder.message);
    }

    public LegalTextBuilder(Context context, b_2 options, int btnTextId) {
        this.context = context;
        this.options = options;
        this.requestCode = btnTextId;
        this.linkSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.fui_linkColor));
    }

    private static String getLegalText(Context context, b_2 options, int btnTextId, int textTemplateId) {
        // A button id of -1 means the template gets only the two link placeholders as arguments.
        boolean showButtonText = (btnTextId != -1);
        boolean hasTos = !TextUtils.isEmpty(options.e),
                hasPp = !TextUtils.isEmpty(options.f);

        String legalTextTemplate = null;
        // Both option strings must be non-empty, otherwise null is returned.
        if (hasTos && hasPp) {
            // The format arguments are the placeholder tokens themselves, e.g. "%1$s ... %2$s"
            // becomes "%BTN% ... %TOS%", which setLegalText then replaces.
            legalTextTemplate = context.getString(
                    textTemplateId,
                    showButtonText ? new Object[]{"%BTN%", "%TOS%", "%PP%"} : new Object[]{"%TOS%", "%PP%"});
        }
        return legalTextTemplate;
    }

    public final void addLink(String placeholder, int textId, String url) {
        // Only the first occurrence is replaced; a missing placeholder leaves the message
        // unchanged.
        int placeholderIndex = message.toString().indexOf(placeholder);
        if (placeholderIndex != -1) {
            String text = context.getString(textId);
            message.replace(placeholderIndex, placeholderIndex + placeholder.length(), text);
            // The span ends after the inserted text, not the placeholder, since their lengths
            // differ.
            int endIndex = placeholderIndex + text.length();
            message.setSpan(linkSpan,
                    placeholderIndex, endIndex,
                    0);
            message.setSpan(new LinkSpan(context, url), placeholderIndex, endIndex, 0);
        }
    }

    public static final class LinkSpan extends ClickableSpan {

        /**
         * Held weakly so the span does not keep the context alive; clicks do nothing once it is
         * gone.
         */
        public final WeakReference<Context> contextRef;
        public final CustomTabsIntent customTabs;
        public final String url;

        public LinkSpan(Context context, String url) {
            contextRef = new WeakReference<>(context);
            this.url = url;

            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
            int colorPrimary = typedValue.data;

            // Custom Tabs intent using the theme's primary colour as toolbar colour
            Intent intent = new Intent("android.intent.action.VIEW");
            CustomTabColorSchemeParams.Builder colorScheme = new CustomTabColorSchemeParams.Builder();
            // Forcing the alpha byte makes the toolbar color fully opaque.
            colorScheme.setToolbarColor(colorPrimary | 0xFF000000);
            intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            // A null session binder is put in so the extra is always present.
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle sessionBundle = new Bundle();
                BundleCompat.putBinder(sessionBundle, "android.support.customtabs.extra.SESSION", null);
                intent.putExtras(sessionBundle);
            }
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            Integer toolbarColor = colorScheme.build().toolbarColor;
            Bundle colorBundle = new Bundle();
            if (toolbarColor != null) {
                colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
            }
            intent.putExtras(colorBundle);
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            customTabs = new CustomTabsIntent.Builder().build();
            // The extras gathered on the plain intent are copied onto the Custom Tabs intent.
            customTabs.intent.putExtras(intent);
        }

        @Override
        public void onClick(View view) {
            Context context = contextRef.get();
            if (context != null) {
                // The URL is set at click time; the intent itself is reused for every click.
                customTabs.intent.setData(Uri.parse(url));
                ContextCompat.startActivity(context, customTabs.intent, null);
            }
        }
    }

}
