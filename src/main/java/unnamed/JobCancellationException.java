/*
 * A cancellation exception that carries the cancelled job. Equality, hashing and toString all
 * treat a null job as EmptyJob.INSTANCE. Its stack trace is always left empty.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {

      /**
       * Because it is transient, Java serialization skips it; a null value stands for
       * EmptyJob.INSTANCE.
       */
      public final transient Job job;


      public JobCancellationException(String message,  Throwable cause,  Job job) {

         super(message);
         this.job = job;
         // A cause is attached only when one is non-null; Throwable permits initCause just once.
         if (cause != null) {
            initCause(cause);
         }
      }

      @Override
      public final boolean equals( Object other) {
         if (other == this) {
            return true;
         }

         boolean result;
         if (other instanceof JobCancellationException) {
            JobCancellationException exception = (JobCancellationException)other;
            if (AnimationHelper.equalsNullSafe(exception.getMessage(), this.getMessage())) {
               // With both jobs null, both sides become EmptyJob.INSTANCE, so such exceptions are
               // equal when their message and cause match.
               Object otherJob = exception.job == null ? EmptyJob.INSTANCE : exception.job;
               Object ownJob = this.job == null ? EmptyJob.INSTANCE : this.job;
               if (AnimationHelper.equalsNullSafe(otherJob, ownJob) && AnimationHelper.equalsNullSafe(exception.getCause(), this.getCause())) {
                  result = true;
                  return result;
               }
            }
         }

         result = false;
         return result;
      }

      @Override
      public final Throwable fillInStackTrace() {
         // Records no frames, so getStackTrace returns an empty array.
         StackTraceElement[] stackTraceElement = new StackTraceElement[0];
         this.setStackTrace(stackTraceElement);
         return (Throwable)this;
      }

      @Override
      public final int hashCode() {

         String message = this.getMessage();
         Object job = this.job == null ? EmptyJob.INSTANCE : this.job;
         int combined = message.hashCode() * 31 + job.hashCode();
         Throwable cause = this.getCause();
         // hash = 31 * (31 * message + job) + cause, where a null cause adds 0; for example,
         // message hash 1, job hash 2 and no cause give (31 + 2) * 31 = 1023.
         int hashCode = combined * 31;
         if (cause != null) {
            int code = cause.hashCode();
            hashCode += code;
         }
         return hashCode;
      }

      @Override
      public final String toString() {

         StringBuilder builder = (new StringBuilder()).append(super.toString()).append("; job=");

         // Appends the job, or EmptyJob.INSTANCE when it is null, after the standard Throwable
         // text.
         return builder.append(this.job == null ? EmptyJob.INSTANCE : this.job).toString();
      }

   }
