/*
 * Builds a voicebot reply ready for display and speech from a MessageEntry. It parses
 * entry.message, and for each recipient with custom.voice it concatenates the adjusted text,
 * speech text, HTML-rendered text carrying deeplink spans, and links header, and collects links.
 * Each final value falls back to a value from the caller when its combined result is empty. The
 * display text and speech fall back together.
 */
package hko.voicebot.vo;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.callevo.common.activity.CustomURLSpan;

import java.util.ArrayList;

import unnamed.MessageEntry;
import unnamed.StringUtils3;

public final class VoiceContent {
	public final int messageIndex;
	public final String adjustedText;
	public final String speechText;
	public final String linksHeader;
	public final ArrayList<Message.Link> links;
	public final Spannable spannedText;

	public VoiceContent(CalleVoFragmentActivity activity, MessageEntry entry,
						String fallbackAdjustedText, String fallbackText, String fallbackLinkText) {
		messageIndex = entry.index;
		links = new ArrayList<>();

		var adjustedTextBuilder = new StringBuilder();
		var spannedTextBuilder = new SpannableStringBuilder();
		var speechTextBuilder = new StringBuilder();
		var linksHeaderBuilder = new StringBuilder();
		// Message.create does not throw, so a bad message yields no recipients and every field
		// takes its fallback.
		var message = Message.create(entry.message);

		for (var recipient : message.list) {
			if (recipient != null && recipient.custom != null && recipient.custom.voice != null) {
				var adjustedText = StringUtils3.normalize(recipient.custom.voice.adjustedMessage);

				if (StringUtils3.isNotEmpty(adjustedText)) {
					adjustedTextBuilder.append(adjustedText);
				}

				var speechText = StringUtils3.normalize(recipient.custom.voice.speech);

				if (StringUtils3.isNotEmpty(speechText)) {
					speechTextBuilder.append(speechText);
				}

				var spannedText = new SpannableStringBuilder(HtmlCompat.fromHtml(StringUtils3.nullToEmpty(recipient.custom.voice.text), HtmlCompat.FROM_HTML_MODE_LEGACY));
				var inlineDeeplinks = recipient.custom.voice.inlineDeeplink;

				if (inlineDeeplinks != null) {
					for (var inlineDeeplink : inlineDeeplinks) {
						// Offsets are checked against both the raw voice.text, through isValid,
						// and the rendered length, since HTML rendering can shorten text. Raw
						// "<b>Hi</b> there" is 15 chars but renders as "Hi there" (8), so index 5
						// with length 5 passes isValid yet is skipped here.
						if (inlineDeeplink == null || !inlineDeeplink.isValid(recipient.custom.voice)
								|| inlineDeeplink.index + inlineDeeplink.length > spannedText.length()) {
							continue;
						}

						// With exclusive bounds, text inserted at either edge does not extend the
						// link.
						spannedText.setSpan(new CustomURLSpan(activity, inlineDeeplink.deeplink), inlineDeeplink.index,
								inlineDeeplink.index + inlineDeeplink.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}

				// Text that is empty after StringUtils3.normalize is left out, so it adds nothing
				// to the combined text.
				if (StringUtils3.isNotEmpty(StringUtils3.normalize(spannedText.toString()))) {
					spannedTextBuilder.append(spannedText);
				}

				if (StringUtils3.isNotEmpty(recipient.custom.voice.linksHeader)) {
					linksHeaderBuilder.append(recipient.custom.voice.linksHeader);
				}

				var links = recipient.custom.voice.links;

				if (links != null) {
					for (var link : links) {
						// A link is kept only when it has both a target and a name.
						if (StringUtils3.isNotEmpty(link.link) && StringUtils3.isNotEmpty(link.name)) {
							this.links.add(link);
						}

						// Stops scanning this recipient's links once the list holds three or more.
						if (this.links.size() >= 3) {
							break;
						}
					}
				}
			}
		}

		// Parts are joined with no separator, so "Hello" and "World" become "HelloWorld" before
		// the outer trim.
		var adjustedText = adjustedTextBuilder.toString().trim();
		var spannedText = StringUtils3.normalize(spannedTextBuilder.toString());
		var speechText = speechTextBuilder.toString().trim();
		var linkText = linksHeaderBuilder.toString().trim();

		this.adjustedText = StringUtils3.isEmpty(adjustedText) ? fallbackAdjustedText : adjustedText;

		// If either the display text or the speech is empty, both take fallbackText, so the shown
		// and spoken text stay in step.
		if (StringUtils3.isEmpty(spannedText) || StringUtils3.isEmpty(speechText)) {
			this.spannedText = new SpannableString(fallbackText);
			this.speechText = fallbackText;
		}
		else {
			// The builder itself is kept so the deeplink spans survive; the normalized string
			// served only for the emptiness test.
			this.spannedText = spannedTextBuilder;
			this.speechText = speechText;
		}

		this.linksHeader = StringUtils3.isEmpty(linkText) ? fallbackLinkText : linkText;
	}
}
