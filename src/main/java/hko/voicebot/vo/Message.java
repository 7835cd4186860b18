/*
 * Turns a JSON array of recipient objects into a Message, using Moshi over the nested classes,
 * which mirror the JSON shape. Field names map directly except recipient_id and links_header.
 * create never throws and never returns null: an empty, null or unparseable body yields a Message
 * with an empty list.
 */
package hko.voicebot.vo;

import com.squareup.moshi.Moshi;

import java.util.LinkedList;
import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.Types;
import unnamed.StringUtils3;

public final class Message {
	/**
	 * Starts empty; create only appends a fully parsed result.
	 */
	public List<Recipient> list = new LinkedList<>();

	public Message() {
	}

	public static Message create(String body) {
		var message = new Message();

		// Any parse failure is swallowed. Because addAll runs only after fromJson finishes, a
		// failing body leaves the list empty rather than half filled.
		try {
			if (StringUtils3.isNotEmpty(body)) {
				var moshi = new Moshi.Builder().build();
				var type = Types.newParameterizedType(List.class, Recipient.class);
				var jsonAdapter = moshi.adapter(type);
				var result = (List<Recipient>) jsonAdapter.fromJson(body);

				// A null parse result leaves the list empty.
				if (result != null) {
					message.list.addAll(result);
				}
			}
		}
		catch (Exception ignored) {
		}

		return message;
	}

	public static final class InlineDeeplink {
		public String deeplink;
		public int index;
		public int length;

		public InlineDeeplink() {
		}

		/**
		 * Valid when deeplink is non-empty, index and length are non-negative, and the span ends
		 * within voice.text, which must not be null. For "Hello world" (11 chars), index 6 and
		 * length 5 end at 11 and pass, but length 6 ends at 12 and fails.
		 */
		@Json(ignore = true)
		public boolean isValid(Voice voice) {
			return StringUtils3.isNotEmpty(deeplink) && index >= 0 && length >= 0 && (index + length) <= voice.text.length();
		}
	}

	public static final class Link {
		public String link;
		public String name;
		public String image;

		public Link() {
		}
	}

	public static final class Voice {
		public String adjustedMessage;
		public String speech;
		public String text;
		@Json(name = "links_header")
		public String linksHeader;
		public List<Link> links;
		public List<InlineDeeplink> inlineDeeplink;

		public Voice() {
		}
	}

	public static final class Recipient {
		@Json(name = "recipient_id")
		public String recipientId;
		public String text;
		public List<Button> buttons;
		public Custom custom;

		public Recipient() {
		}
	}

	public static final class Card {
		public String image;
		public String text;

		public Card() {
		}
	}

	public static final class Button {
		public String title;
		public String payload;

		public Button() {
		}
	}

	public static final class Custom {
		public Voice voice;
		public List<Card> cards;

		public Custom() {
		}
	}
}
