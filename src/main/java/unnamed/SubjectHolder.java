package unnamed;

/**
 * Holds three boolean live values, each starting with no value set.
 */
public final class SubjectHolder
extends BaseViewModel {
    public final MutableBooleanLiveData firstSubject = new MutableBooleanLiveData();
    public final MutableBooleanLiveData secondSubject = new MutableBooleanLiveData();
    public final MutableBooleanLiveData thirdSubject = new MutableBooleanLiveData();
}
