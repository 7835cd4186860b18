/*
 * Holds a four-slot rain and lightning nowcast for one place and derives display state from it.
 * Slots come from a grid forecast message, from raw output matched against a location's codes in
 * update, or from JSON through getInstance; each path writes slot1 to slot4, initTime and isValid.
 * getSlots gathers the non-null slots into a list that the rain, lightning, forecast and position
 * queries walk, while getManDrawableId reads the four slot fields directly. isOutdated compares a
 * reference time with initTime, and getManPosition picks the first slot still ahead of a given
 * time.
 */
package hko.nowcast.vo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.protobuf.Timestamp;

import hko.CalleVo_v1_0.R;
import hko.messaging.nowcast.vo.Nowdata;
import hko.nowcast.util.NowcastUtils;
import hko.nowcast.util.NowcastUtils.ThemeColor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import common.preference.PreferenceControl;
import common.time.Timestamps;

import unnamed.BaseModel;
import unnamed.MapConstants;
import unnamed.NowcastLocation;

public final class NowcastData extends BaseModel {

  @JsonProperty("initTime")
  private Date initTime;

  @JsonProperty("slot1")
  private Slot slot1;

  @JsonProperty("slot2")
  private Slot slot2;

  @JsonProperty("slot3")
  private Slot slot3;

  @JsonProperty("slot4")
  private Slot slot4;

  /**
   * Only update raises this, by ORing in each lightning forecast's flag; the grid constructor and
   * the setter overwrite it outright.
   */
  @JsonProperty("isLightningUnderMaintenance")
  private boolean isLightningUnderMaintenance;

  /**
   * Becomes true once a constructor or update fills at least one slot; update clears it before
   * reading.
   */
  private boolean isValid;


  /**
   * Same as an empty instance followed by update, so the slots are dated 30 minutes apart from the
   * start time.
   */
  public NowcastData(NowcastLocation location, Nowcast$nowcastoutputpb rawOutput) {
    this.update(location, rawOutput);
  }

  public NowcastData() {
  }

  /**
   * The slots of one grid's forecasts: each slot's date is its forecast's time and its rainfall and
   * lightning values are the forecast code where the code means rain or lightning, else 0.
   */
  public NowcastData(Nowdata.nowcastproto nowcastproto, Nowdata.nowcastproto.gridforecast gridForecast) {
    // Filled from index 0 up to the smaller of 4 and the forecast count; indices not reached leave
    // their slot null, and zero forecasts leave isValid false.
    Slot[] slots = new Slot[4];
    if (nowcastproto.hasStarttime()) {
      this.initTime = new Date(Timestamps.toMillis(nowcastproto.getStarttime()));
    }
    this.isLightningUnderMaintenance = nowcastproto.getLightningundermaintenance();
    for (int i = 0; i < slots.length && i < gridForecast.getFCount(); i++) {
      int value = NowcastUtils.getValue(gridForecast, i);
      slots[i] = new Slot();
      slots[i].setDate(NowcastUtils.getDate(gridForecast, i));
      slots[i].setRainfallValue(NowcastUtils.isRainingCode(value) ? value : 0);
      slots[i].setLightningValue(NowcastUtils.isLightning(value) ? value : 0);
      slots[i].setOrder(i);
      this.isValid = true;
    }
    this.slot1 = slots[0];
    this.slot2 = slots[1];
    this.slot3 = slots[2];
    this.slot4 = slots[3];
  }

  /**
   * Any exception from parsing yields an empty instance, whose null initTime makes the private
   * outdated check report true.
   */
  public static NowcastData getInstance(final String jsonString) {
    try {
      ObjectMapper mapper = new ObjectMapper();
      return mapper.readValue(jsonString, NowcastData.class);
    } catch (Exception e) {
      return new NowcastData();
    }
  }

  @JsonIgnore
  private boolean isOutdated(Date myTime) {
    // A missing start time or no built slot counts as outdated whatever the reference time.
    if (this.initTime == null || !this.isValid) {
      return true;
    }
    // Outdated once the reference is at least one hour (3,600,000 ms) after initTime: initTime
    // 10:42 with reference 11:42 gives true, 11:41 gives false; a null reference gives false.
    return myTime != null && myTime.getTime() - this.initTime.getTime() >= 3600000L;
  }

  @JsonIgnore
  public boolean isOutdated(PreferenceControl settingsStore) {
    // With no store there is no reference time, so the data is treated as current.
    if (settingsStore != null) {
      return this.isOutdated(settingsStore.getHKODate());
    }
    return false;
  }

  @JsonIgnore
  public boolean isOutdated(Long currTime) {
    if (currTime != null) {
      // The reference time is the system clock moved back by currTime milliseconds; currTime 0
      // compares the present moment with initTime.
      return this.isOutdated(new Date(System.currentTimeMillis() - currTime.longValue()));
    }
    return false;
  }

  @JsonIgnore
  public List<Nowdata.nowcastproto.forecast> getForecasts() {
    final List<Nowdata.nowcastproto.forecast> forecasts = new ArrayList<Nowdata.nowcastproto.forecast>();
    final List<Slot> slots = this.getSlots();
    // Walks only non-null slots, so the list can be shorter than four, and a slot whose date is
    // null or whose conversion throws is left out.
    for (int i = 0; i < slots.size(); i++) {
      try {
        Date date = slots.get(i).getDate();
        if (date != null) {
          Nowdata.nowcastproto.forecast.Builder forecastBuilder = Nowdata.nowcastproto.forecast.newBuilder();

          long millis = date.getTime();
          {
            Timestamp.Builder timeBuilder = Timestamp.newBuilder();
            {
              // Integer division drops the sub-second part and the nanos field stays unset.
              long seconds = millis / 1000;
              timeBuilder.setSeconds(seconds);
            }
            Timestamp time = timeBuilder.build();

            forecastBuilder.setTime(time);
          }

          // Only the rainfall value is carried over, looked up as a forecastvalue enum number, so
          // lightning codes never reach the message.
          Nowdata.nowcastproto.forecastvalue rainfallValue = Nowdata.nowcastproto.forecastvalue.forNumber(slots.get(i).getRainfallValue());
          forecastBuilder.setValue(rainfallValue);

          forecasts.add(forecastBuilder.build());
        }
      } catch (Exception e) {
      }
    }
    return forecasts;
  }

  public Date getInitTime() {
    return this.initTime;
  }

  @JsonIgnore
  public int getManDrawableId(ThemeColor manStyle, int mapParamPosition) {
    // Ordinal 0 selects the gray drawables and any other theme the non-gray set; both branches
    // apply the same level rules.
    if (manStyle.ordinal() != 0) {
      boolean isSlot1MediumRain = MapConstants.isMediumRain(this.slot1);
      boolean isSlot2MediumRain = MapConstants.isMediumRain(this.slot2);
      boolean isSlot3MediumRain = MapConstants.isMediumRain(this.slot3);
      boolean isSlot4MediumRain = MapConstants.isMediumRain(this.slot4);
      boolean isSlot1HeavyRain = MapConstants.isHeavyRain(this.slot1);
      boolean isSlot2HeavyRain = MapConstants.isHeavyRain(this.slot2);
      boolean isSlot3HeavyRain = MapConstants.isHeavyRain(this.slot3);
      boolean isSlot4HeavyRain = MapConstants.isHeavyRain(this.slot4);
      // The position names the current slot, 0 for slot1 to 3 for slot4: heavy rain there gives
      // level 4, medium rain there level 3, medium rain in a later slot level 2, else level 1.
      // Heavy rain in later slots is not checked. Position 1 with dry slot2 and medium slot4 gives
      // umbrella_man_2.
      switch (mapParamPosition) {
        case 0:
          return isSlot1HeavyRain ? R.drawable.umbrella_man_4
            : isSlot1MediumRain ? R.drawable.umbrella_man_3
              : isSlot2MediumRain || isSlot3MediumRain || isSlot4MediumRain ? R.drawable.umbrella_man_2
              : R.drawable.umbrella_man_1;
        case 1:
          return isSlot2HeavyRain ? R.drawable.umbrella_man_4
            : isSlot2MediumRain ? R.drawable.umbrella_man_3
              : isSlot3MediumRain || isSlot4MediumRain ? R.drawable.umbrella_man_2
                : R.drawable.umbrella_man_1;
        case 2:
          return isSlot3HeavyRain ? R.drawable.umbrella_man_4
            : isSlot3MediumRain ? R.drawable.umbrella_man_3
              : isSlot4MediumRain ? R.drawable.umbrella_man_2
                : R.drawable.umbrella_man_1;
        // The last slot has nothing after it, so level 2 cannot occur here.
        case 3:
          return isSlot4HeavyRain ? R.drawable.umbrella_man_4
            : isSlot4MediumRain ? R.drawable.umbrella_man_3
              : R.drawable.umbrella_man_1;
      }
    } else {
      boolean isSlot1MediumRain = MapConstants.isMediumRain(this.slot1);
      boolean isSlot2MediumRain = MapConstants.isMediumRain(this.slot2);
      boolean isSlot3MediumRain = MapConstants.isMediumRain(this.slot3);
      boolean isSlot4MediumRain = MapConstants.isMediumRain(this.slot4);
      boolean isSlot1HeavyRain = MapConstants.isHeavyRain(this.slot1);
      boolean isSlot2HeavyRain = MapConstants.isHeavyRain(this.slot2);
      boolean isSlot3HeavyRain = MapConstants.isHeavyRain(this.slot3);
      boolean isSlot4HeavyRain = MapConstants.isHeavyRain(this.slot4);
      switch (mapParamPosition) {
        case 0:
          return isSlot1HeavyRain ? R.drawable.umbrella_man_gray_4
            : isSlot1MediumRain ? R.drawable.umbrella_man_gray_3
              : isSlot2MediumRain || isSlot3MediumRain || isSlot4MediumRain ? R.drawable.umbrella_man_gray_2
              : R.drawable.umbrella_man_gray_1;
        case 1:
          return isSlot2HeavyRain ? R.drawable.umbrella_man_gray_4
            : isSlot2MediumRain ? R.drawable.umbrella_man_gray_3
              : isSlot3MediumRain || isSlot4MediumRain ? R.drawable.umbrella_man_gray_2
                : R.drawable.umbrella_man_gray_1;
        case 2:
          return isSlot3HeavyRain ? R.drawable.umbrella_man_gray_4
            : isSlot3MediumRain ? R.drawable.umbrella_man_gray_3
              : isSlot4MediumRain ? R.drawable.umbrella_man_gray_2
                : R.drawable.umbrella_man_gray_1;
        case 3:
          return isSlot4HeavyRain ? R.drawable.umbrella_man_gray_4
            : isSlot4MediumRain ? R.drawable.umbrella_man_gray_3
              : R.drawable.umbrella_man_gray_1;
      }
    }
    // Reached only for positions outside 0 to 3.
    return 0;
  }

  @JsonIgnore
  public int getManPosition(Date myTime) {
    List<Slot> slots = this.getSlots();
    // Returns the index of the first slot dated after myTime; dates 11:12, 11:42, 12:12, 12:42
    // with myTime 11:30 give 1. Indices count the gathered non-null slots, so they line up with
    // getManDrawableId's positions only when no earlier slot is null.
    for (int i = 0; i < slots.size(); i++) {
      Date slotDate = slots.get(i).getDate();
      if (slotDate != null && myTime.before(slotDate)) {
        return i;
      }
    }
    // When every slot is in the past the last index is kept, and with no slots the result is 0.
    return Math.max(0, slots.size() - 1);
  }

  @JsonIgnore
  public int getManPosition(final PreferenceControl settingsStore) {
    return this.getManPosition(settingsStore.getHKODate());
  }

  public Slot getSlot1() {
    return this.slot1;
  }

  public Slot getSlot2() {
    return this.slot2;
  }

  public Slot getSlot3() {
    return this.slot3;
  }

  public Slot getSlot4() {
    return this.slot4;
  }

  @JsonIgnore
  public List<Slot> getSlots() {
    // Order runs slot1 to slot4 with null slots skipped, so an index in this list may not equal
    // the slot number minus one.
    List<Slot> slots = new ArrayList<Slot>();
    if (this.slot1 != null) {
      slots.add(this.slot1);
    }
    if (this.slot2 != null) {
      slots.add(this.slot2);
    }
    if (this.slot3 != null) {
      slots.add(this.slot3);
    }
    if (this.slot4 != null) {
      slots.add(this.slot4);
    }
    return slots;
  }

  @JsonIgnore
  public boolean isLightning() {
    List<Slot> slots = this.getSlots();
    for (Slot slot : slots) {
      if (slot.getLightningValue() != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean isLightningUnderMaintenance() {
    return isLightningUnderMaintenance;
  }

  @JsonIgnore
  public boolean isNotable() {
    // True when any non-null slot has a nonzero rainfall or lightning value.
    return this.isRaining() || this.isLightning();
  }

  @JsonIgnore
  public boolean isRaining() {
    List<Slot> slots = this.getSlots();
    for (Slot slot : slots) {
      if (slot.getRainfallValue() != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean isValid() {
    return this.isValid;
  }

  public void setInitTime(Date initTime) {
    this.initTime = initTime;
  }

  public void setLightningUnderMaintenance(boolean isLightningUnderMaintenance) {
    this.isLightningUnderMaintenance = isLightningUnderMaintenance;
  }

  public void setSlot1(Slot slot1) {
    this.slot1 = slot1;
  }

  public void setSlot2(Slot slot2) {
    this.slot2 = slot2;
  }

  public void setSlot3(Slot slot3) {
    this.slot3 = slot3;
  }

  public void setSlot4(Slot slot4) {
    this.slot4 = slot4;
  }

  public void update(NowcastLocation location, Nowcast$nowcastoutputpb rawOutput) {
    // Kept local and copied to the fields in finally, so an exception partway still publishes the
    // slots built so far, with the rest null.
    Slot[] slots = new Slot[4];
    try {
      // Cleared first so that a null rawOutput or an early failure leaves the instance invalid
      // with all slots null.
      this.isValid = false;
      if (rawOutput != null) {
        if (rawOutput.hasStarttime()) {
          // Only whole seconds of the start time are used; its nanos are ignored.
          long millis = rawOutput.getStarttime().getSeconds();
          millis = TimeUnit.SECONDS.toMillis(millis);
          this.initTime = new Date(millis);
        }
        try {
          // Without a start time, initTime falls back to now rounded down to a multiple of six
          // minutes, seconds kept, so 10:47:20 becomes 10:42:20; an initTime left by an earlier
          // call is kept instead.
          if (this.initTime == null) {
            Calendar rightNow = Calendar.getInstance();
            int currMinute = rightNow.get(Calendar.MINUTE);
            int adjustment = -(currMinute % 6);
            rightNow.add(Calendar.MINUTE, adjustment);
            this.initTime = rightNow.getTime();
          }
        } catch (Exception e) {
        }
        for (int i = 0; i < slots.length; i++) {
          slots[i] = new Slot();
          Date date = null;
          try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(this.initTime);
            // Slot i is dated 30 × (i + 1) minutes after initTime: with initTime 10:42 the four
            // slots are 11:12, 11:42, 12:12 and 12:42.
            cal.add(Calendar.MINUTE, 30 * (i + 1));
            date = cal.getTime();
          } catch (Exception e) {
          }
          // An entry matches a code that agrees with it on all bits above the entry's lowest set bit
          Integer rainfallValue = null;
          Integer lightningValue = null;
          // When the rainfall forecast of a slot cannot be read, its lightning forecast is skipped too
          boolean skipLightning = false;
          // A location without a rainfall code leaves rainfall at 0 but still lets lightning be
          // read.
          if (location != null && location.rainfallCode != null) {
            Nowcast$nowcastoutputpb.rainfallforecast rainfallForecast = null;
            try {
              rainfallForecast = rawOutput.getRainfall(i);
            } catch (Exception e) {
              skipLightning = true;
            }
            if (rainfallForecast != null) {
              try {
                // Levels are tried from heavy (3) to medium (2) to any rain (1), so a location in
                // several lists gets the highest; each list stops at its first match.
                for (int j = 0; j < rainfallForecast.getHeavyCount(); j++) {
                  int entry = rainfallForecast.getHeavy(j);
                  // delta is one past the lowest set bit: entry 88 (binary 1011000) has it at
                  // index 3, so delta is 4 and 88 >> 4 is 5, matching code 83 since 83 >> 4 is
                  // also 5. For entry 0 delta is 33, which Java applies to an int as a shift of 1.
                  int delta = 1 + Integer.numberOfTrailingZeros(entry & -entry);
                  if ((entry >> delta) == (location.rainfallCode >> delta)) {
                    rainfallValue = 3;
                    break;
                  }
                }
              } catch (Exception e) {
              }
              if (rainfallValue == null) {
                try {
                  for (int j = 0; j < rainfallForecast.getMediumCount(); j++) {
                    int entry = rainfallForecast.getMedium(j);
                    int delta = 1 + Integer.numberOfTrailingZeros(entry & -entry);
                    if ((entry >> delta) == (location.rainfallCode >> delta)) {
                      rainfallValue = 2;
                      break;
                    }
                  }
                } catch (Exception e) {
                }
              }
              if (rainfallValue == null) {
                try {
                  for (int j = 0; j < rainfallForecast.getAllCount(); j++) {
                    int entry = rainfallForecast.getAll(j);
                    int delta = 1 + Integer.numberOfTrailingZeros(entry & -entry);
                    if ((entry >> delta) == (location.rainfallCode >> delta)) {
                      rainfallValue = 1;
                      break;
                    }
                  }
                } catch (Exception e) {
                }
              }
            }
          }
          // Lightning is read only for the first two slots; a red match gives 3, and a match in
          // the general list gives 4 only when no red match was found.
          if (!skipLightning && location != null && location.lightningCode != null && i < 2) {
            Nowcast$nowcastoutputpb.lightningforecast lightningForecast = null;
            try {
              lightningForecast = rawOutput.getLightning(i);
            } catch (Exception e) {
            }
            if (lightningForecast != null) {
              try {
                for (int j = 0; j < lightningForecast.getRedCount(); j++) {
                  int entry = lightningForecast.getRed(j);
                  int delta = 1 + Integer.numberOfTrailingZeros(entry & -entry);
                  if ((entry >> delta) == (location.lightningCode >> delta)) {
                    lightningValue = 3;
                    break;
                  }
                }
              } catch (Exception e) {
              }
              if (lightningValue == null) {
                try {
                  for (int j = 0; j < lightningForecast.getAllCount(); j++) {
                    int entry = lightningForecast.getAll(j);
                    int delta = 1 + Integer.numberOfTrailingZeros(entry & -entry);
                    if ((entry >> delta) == (location.lightningCode >> delta)) {
                      lightningValue = 4;
                      break;
                    }
                  }
                } catch (Exception e) {
                }
              }
              try {
                // Because the flag is ORed in, one forecast under maintenance keeps it set for the
                // rest of this call and any later update.
                this.isLightningUnderMaintenance = this.isLightningUnderMaintenance || lightningForecast.getMaintenance();
              } catch (Exception e) {
              }
            }
          }
          slots[i].setDate(date);
          // No match stores 0, which isRaining and isLightning treat as none.
          slots[i].setRainfallValue((rainfallValue != null) ? rainfallValue : 0);
          slots[i].setLightningValue((lightningValue != null) ? lightningValue : 0);
          slots[i].setOrder(i);
          // Set on each built slot, so one completed slot is enough for validity.
          this.isValid = true;
        }
      }
    } catch (Exception e) {
    } finally {
      this.slot1 = slots[0];
      this.slot2 = slots[1];
      this.slot3 = slots[2];
      this.slot4 = slots[3];
    }
  }

}
