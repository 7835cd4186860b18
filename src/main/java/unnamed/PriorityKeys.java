package unnamed;

public abstract class PriorityKeys {
   /**
    * Seven distinct instances; they are told apart by identity.
    */
   public static final Logger2 keyA = new Logger2();
   public static final Logger2 keyB = new Logger2();
   public static final Logger2 keyC = new Logger2();
   public static final Logger2 keyD = new Logger2();
   public static final Logger2 keyE = new Logger2();
   public static final Logger2 keyF = new Logger2();
   public static final Logger2 keyG = new Logger2();
}
