/*
 * Binding for the voicebot screen that includes four child bindings: question, answer, rating and
 * alert. Static tables map the included layouts and the views with ids to their view indices. A
 * change reported by a child sets one bit of dirtyFlags. Executing bindings clears the flags and
 * runs each child's pending bindings; no values are set on this screen's own views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import hko.CalleVo_v1_0.R;
import hko.component.TriangleEdgeDialogLayout;
import hko.component.image.AnimatedImageView;

public final class VoicebotBinding extends VoicebotLayoutBinding {
   /**
    * Sized for 18 views, matching the indices 0 to 17 used below.
    */
   public static final TaggedHolder sIncludes = new TaggedHolder(18);
   public static final SparseIntArray sViewsWithIds;
   /**
    * Bits: 1 rating, 2 question, 4 answer, 8 alert; 16 is set by invalidateAll.
    */
   public long dirtyFlags;

   static {
      String[] ratingAndAlertTags = {"voicebot_rating_layout", "voicebot_alert_layout"};
      // Row 0 includes the rating and alert layouts at view indices 4 and 5, each with its tag.
      sIncludes.setRowData(0, new int[]{4, 5}, new int[]{R.layout.voicebot_rating_layout, R.layout.voicebot_alert_layout}, ratingAndAlertTags);
      String[] questionAndAnswerTags = {"voicebot_question_layout", "voicebot_answer_layout"};
      // Row 1 includes the question and answer layouts at view indices 2 and 3.
      sIncludes.setRowData(1, new int[]{2, 3}, new int[]{R.layout.voicebot_question_layout, R.layout.voicebot_answer_layout}, questionAndAnswerTags);
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      // Views with ids take indices 6 to 17, after the included layouts.
      ids.put(R.id.top_layout, 6);
      sViewsWithIds.put(R.id.home_btn, 7);
      sViewsWithIds.put(R.id.title, 8);
      sViewsWithIds.put(R.id.menu_btn, 9);
      sViewsWithIds.put(R.id.mic_prompt_layout, 10);
      sViewsWithIds.put(R.id.mic_prompt, 11);
      sViewsWithIds.put(R.id.bottom_layout, 12);
      sViewsWithIds.put(R.id.info_btn, 13);
      sViewsWithIds.put(R.id.mic_group, 14);
      sViewsWithIds.put(R.id.wave_dialog, 15);
      sViewsWithIds.put(R.id.mic_btn, 16);
      sViewsWithIds.put(R.id.voice_setting_btn, 17);
   }

   public VoicebotBinding(BindingComponent component, View view, VoicebotAlertBinding alertLayout, VoicebotAnswerBinding answerLayout, ConstraintLayout layout1, AppCompatImageView view1, AppCompatImageView view2, AppCompatImageView view3, AppCompatImageView view4, MaterialTextView view5, TriangleEdgeDialogLayout layout2, VoicebotQuestionBinding questionLayout, VoicebotRatingBinding ratingLayout, ConstraintLayout layout3, AppCompatTextView view6, AppCompatImageView view7, AnimatedImageView view8) {
      super(component, view, alertLayout, answerLayout, layout1, view1, view2, view3, view4, view5, layout2, questionLayout, ratingLayout, layout3, view6, view7, view8);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // Flags are cleared under the lock before the children run, so a change reported while
         // they execute is kept for the next pass.
         this.dirtyFlags = 0L;
      }

      this.questionLayout.executePendingBindings();
      this.answerLayout.executePendingBindings();
      this.ratingLayout.executePendingBindings();
      this.alertLayout.executePendingBindings();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Pending if this binding has dirty bits or any child has pending bindings. Children are
      // checked in the order question, answer, rating, alert, stopping at the first hit.
      return this.questionLayout.hasPendingBindings() ? true : (this.answerLayout.hasPendingBindings() ? true : (this.ratingLayout.hasPendingBindings() ? true : this.alertLayout.hasPendingBindings()));
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs, so any earlier child bits are replaced by the invalidate bit.
         // Each child is then invalidated and a rebind is requested.
         this.dirtyFlags = 16L;
      }

      this.questionLayout.invalidateAll();
      this.answerLayout.invalidateAll();
      this.ratingLayout.invalidateAll();
      this.alertLayout.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      // Local field ids map as 0 rating, 1 question, 2 answer, 3 alert. Only fieldId 0 marks a
      // change, and anything else returns false.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId == 3) {
                  VoicebotAlertBinding alert = (VoicebotAlertBinding) object;
                  if (fieldId == 0) {
                     synchronized (this) {
                        this.dirtyFlags |= 8L;
                        return true;
                     }
                  }
               }
               return false;
            } else {
               VoicebotAnswerBinding answer = (VoicebotAnswerBinding) object;
               return this.onChangeSub2(fieldId);
            }
         } else {
            VoicebotQuestionBinding question = (VoicebotQuestionBinding) object;
            return this.onChangeSub1(fieldId);
         }
      } else {
         VoicebotRatingBinding rating = (VoicebotRatingBinding) object;
         return this.onChangeSub0(fieldId);
      }
   }

   /**
    * Marks the rating child dirty with bit 1 when fieldId is 0.
    */
   public final boolean onChangeSub0(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Marks the question child dirty with bit 2 when fieldId is 0.
    */
   public final boolean onChangeSub1(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Marks the answer child dirty with bit 4 when fieldId is 0.
    */
   public final boolean onChangeSub2(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }
}
