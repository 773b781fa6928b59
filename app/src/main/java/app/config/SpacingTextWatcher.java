/*
 * Spaces out digits typed into a TextView, optionally capping the length. afterTextChanged does
 * the work on each edit: it drops the old spans, trims the text, then covers the last character of
 * each full group of four that has more text after it. The other two callbacks only check their
 * argument. SpacingSpan draws its characters unchanged but reports extra width, which shows up as
 * a gap.
 */
package app.config;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

// Adds extra spacing after every fourth character of the edited text.
public final class SpacingTextWatcher implements TextWatcher {
   /**
    * Set while afterTextChanged edits the text; those edits fire the watcher again, and the flag
    * makes that nested call return at once.
    */
   public boolean updating;
   /**
    * Zero or negative disables truncation; a positive value is the most characters kept.
    */
   public int maxLength = -1;
   public int charWidth;

   public SpacingTextWatcher(TextView textView) {
      Intrinsics.checkNotNullParameter(textView, "textView");
      // Width of one "x" in the view's paint, truncated to whole pixels; each span adds this much.
      this.charWidth = (int)((float)1 * textView.getPaint().measureText("x"));
   }

   public void afterTextChanged(Editable s) {
      Intrinsics.checkNotNullParameter(s, "s");
      if (!this.updating) {
         this.updating = true;
         int width = this.charWidth;
         int limit = this.maxLength;
         int length = s.length();
         // Old spans are removed first so repeated edits never stack gaps; new ones are laid for
         // the current text.
         SpacingSpan[] spans = s.getSpans(0, s.length(), SpacingSpan.class);
         int last = spans.length - 1;
         if (last >= 0) {
            for(int index = 0; index <= last; index++) {
               s.removeSpan(spans[index]);
            }
         }

         // For example, limit 16 and length 19 delete characters 16 to 18, leaving 16; length 16
         // deletes an empty range.
         if (limit > 0 && length > limit - 1) {
            s.replace(limit, length, "");
            length = s.length();
         }

         // A gap goes only where more text follows: length 8 gives 1 span at index 3, length 9
         // gives spans at 3 and 7, and length 0 gives none.
         int groups = (length - 1) / 4;
         if (groups >= 1) {
            int group = 1;

            while(true) {
               int next = group + 1;
               s.setSpan(new SpacingTextWatcher.SpacingSpan(width), group * 4 - 1, group * 4, 33);
               if (group == groups) {
                  break;
               }

               group = next;
            }
         }

         this.updating = false;
      }

   }

   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      Intrinsics.checkNotNullParameter(s, "s");
   }

   public void onTextChanged(CharSequence s, int start, int before, int count) {
      Intrinsics.checkNotNullParameter(s, "s");
   }

   public static final class SpacingSpan extends ReplacementSpan {
      public final int width;

      public SpacingSpan(int width) {
         this.width = width;
      }

      /**
       * Draws the covered text at x with no offset, so the extra reserved width shows as space
       * after it.
       */
      public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
         Intrinsics.checkNotNullParameter(canvas, "canvas");
         Intrinsics.checkNotNullParameter(text, "text");
         Intrinsics.checkNotNullParameter(paint, "paint");
         canvas.drawText(text, start, end, x, (float)y, paint);
      }

      // Reserves the extra width on top of the width of the covered text.
      public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
         Intrinsics.checkNotNullParameter(paint, "paint");
         Intrinsics.checkNotNullParameter(text, "text");
         float[] widths = new float[end - start];
         paint.getTextWidths(text, start, end, widths);
         // The sum starts from the extra width and adds each character width truncated separately,
         // for example 7 plus one 9.6-pixel character gives 16.
         int total = this.width;
         int last = widths.length - 1;
         int result = total;
         if (last >= 0) {
            int index = 0;

            while(true) {
               result = total + (int)widths[index];
               total = result;
               if (index >= last) {
                  break;
               }

               ++index;
               total = result;
            }
         }

         return result;
      }
   }
}
