package hko.voicebot.vo;

import com.squareup.moshi.c;

import java.util.LinkedList;
import java.util.List;

import unnamed.AndroidUtils;
import unnamed.JsonField;
import unnamed.JsonTypes;
import unnamed.StringUtils3;

public final class Message extends AndroidUtils {
	public List<Recipient> list = new LinkedList<>();

	public Message() {
		super(10);
	}

	/**
	 * Parses a JSON array of recipients; null, empty or unparsable input, or a JSON null, gives a
	 * message with an empty list and never throws.
	 */
	public static Message create(String body) {
		var message = new Message();

		try {
			if (StringUtils3.isNotEmpty(body)) {
				var moshi = new c(new com.squareup.moshi.a());
				var type = JsonTypes.parameterizedType(List.class, Recipient.class);
				var jsonAdapter = moshi.b(type);
				// A malformed body can add nothing, because an exception thrown here skips the
				// addAll below.
				var result = (List<Recipient>) jsonAdapter.fromJson(body);

				if (result != null) {
					message.list.addAll(result);
				}
			}
		}
		catch (Exception ignored) {
		}

		return message;
	}

	public static final class InlineDeeplink extends AndroidUtils {
		public String deeplink;
		public int index;
		public int length;

		public InlineDeeplink() {
			super(10);
		}

		/**
		 * Excluded from JSON mapping because it is derived, not a field.
		 */
		@JsonField(ignore = true)
		public boolean isValid(Voice voice) {
			// The range must fit inside the voice text; for example index 5 and length 3 need text
			// of at least 8 characters.
			return StringUtils3.isNotEmpty(deeplink) && index >= 0 && length >= 0 && (index + length) <= voice.text.length();
		}
	}

	public static final class Link extends AndroidUtils {
		public String link;
		public String name;
		public String image;

		public Link() {
			super(10);
		}
	}

	public static final class Voice extends AndroidUtils {
		public String adjustedMessage;
		public String speech;
		public String text;
		@JsonField(name = "links_header")
		public String linksHeader;
		public List<Link> links;
		public List<InlineDeeplink> inlineDeeplink;

		public Voice() {
			super(10);
		}
	}

	public static final class Recipient extends AndroidUtils {
		@JsonField(name = "recipient_id")
		public String recipientId;
		public String text;
		public List<Button> buttons;
		public Custom custom;

		public Recipient() {
			super(10);
		}
	}

	public static final class Card extends AndroidUtils {
		public String image;
		public String text;

		public Card() {
			super(10);
		}
	}

	public static final class Button extends AndroidUtils {
		public String title;
		public String payload;

		public Button() {
			super(10);
		}
	}

	public static final class Custom extends AndroidUtils {
		public Voice voice;
		public List<Card> cards;

		public Custom() {
			super(10);
		}
	}
}
