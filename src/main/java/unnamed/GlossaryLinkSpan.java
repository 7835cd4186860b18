/*
 * Clickable text span for one matched glossary term. A click is acted on only while the fragment
 * is still referenced and its activity is alive, and it takes the first non-empty target in the
 * order link, deep link, message. A link opens in a VIEW intent only if it passes checks against a
 * list file read on each click. A deep link is turned into an intent by the fragment's
 * configHolder. A message is shown in a dialog titled with the term's keyword. Any exception in
 * the click is swallowed.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import hko.CalleVo_v1_0.R;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import hko.callevo.glossary.model.TermMatch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GlossaryLinkSpan extends ClickableSpan {
  /**
   * Held weakly, so a span kept by long-lived text does not keep the fragment reachable; once it
   * is cleared, clicks do nothing.
   */
  public final WeakReference fragmentRef;

  public final TermMatch glossaryItem;

  public GlossaryLinkSpan(TermMatch glossaryItem, AbstractConfigFragment fragment) {
    this.glossaryItem = glossaryItem;
    this.fragmentRef = new WeakReference<>(fragment);
  }

  @Override
  public final void onClick(View view) {
    TermMatch item = this.glossaryItem;

    try {
      AbstractConfigFragment fragment = (AbstractConfigFragment) this.fragmentRef.get();
      if (fragment != null) {
        FragmentActivity context = fragment.getActivity();
        // Starting an activity or showing a dialog needs a live activity, so finishing or
        // destroyed hosts are skipped.
        if (context != null && !context.isFinishing() && !context.isDestroyed()) {
          String url = item.link;
          String message = item.interpretation;
          String deepLink = item.deeplink;
          // The branches are exclusive: a non-empty link that fails the checks does nothing and
          // does not fall back to the deep link or the message.
          if (StringUtils3.isNotEmpty(url)) {
            ArrayList whiteList = new ArrayList<>();
            ArrayList keyword = new ArrayList<>();

            try {
              String content = common.ResourceHelper.GetAllText(context, "text/common/white_list.txt");
              JSONObject result = new JSONObject(content);
              JSONArray whites = result.getJSONArray("whiteList");

              for (int i = 0; i < whites.length(); ++i) {
                // Entries are stored lowercased, while the link is matched as it is.
                whiteList.add(whites.getString(i).toLowerCase());
              }

              JSONArray keywords = result.getJSONArray("keyword");

              for (int i = 0; i < keywords.length(); ++i) {
                keyword.add(keywords.getString(i).toLowerCase());
              }
            } catch (Exception e) {
              // a missing or broken list leaves only local files allowed
            }

            String link = item.link;
            // Local file links pass without the lists; otherwise a prefix match against whiteList,
            // then a substring match against keyword, allows the link. If the file cannot be read
            // or parsed, both lists stay empty and only local file links pass.
            boolean allowed = link.startsWith("file:///");
            if (!allowed) {
              Iterator itr1 = whiteList.iterator();

              while(itr1.hasNext()) {
                if (link.startsWith((String)itr1.next())) {
                  allowed = true;
                  break;
                }
              }
            }

            if (!allowed) {
              Iterator itr2 = keyword.iterator();

              String kw;
              while(itr2.hasNext()) {
                kw = (String)itr2.next();
                if (link.contains(kw)) {
                  allowed = true;
                  break;
                }
              }
            }

            if (allowed) {
              context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(item.link)));
              return;
            }
          } else if (StringUtils3.isNotEmpty(deepLink)) {
            DeepLinkResolver resolver = fragment.configHolder;
            Intent intent;
            // With no resolver, or when it yields no intent, the click does nothing.
            if (resolver == null) {
              intent = null;
            } else {
              intent = resolver.createIntent(deepLink);
            }

            if (intent != null) {
              context.startActivity(intent);
              return;
            }
          } else if (StringUtils3.isNotEmpty(message)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            String title = item.keyword;
            builder.setTitle(title);
            builder.setMessage(message);
            // The OK button only dismisses; setCanceledOnTouchOutside below also lets a touch
            // outside close the dialog.
            builder.setPositiveButton(context.getString(R.string.base_ok), (dialogInterface, which) -> dialogInterface.dismiss());
            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
          }
        }
      }

    } catch (Exception e) {
      // a failed click is ignored
    }
  }
}
