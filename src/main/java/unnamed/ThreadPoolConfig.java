/*
 * Acts as many separate value providers in one class: the kind fixed at construction picks which
 * value get() returns. Some kinds hand back shared singletons or constants; the rest build a new
 * object on each call, such as date, time and offset formats, serial descriptors, a serializers
 * module, read-only provider lists or a disk cache sized from the storage volume. Nothing is
 * cached between calls, so building kinds return a fresh instance every time. Kind 16 creates
 * kind-15 instances of this class as lazy factories for its entries.
 */
package unnamed;

import android.os.StatFs;

import hko.callevo.CalleVoApplication;

import j$.time.format.DateTimeFormatterBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.ServiceConfigurationError;

/**
 * Creates one of several shared values, selected by the kind passed to the constructor.
 */
public final class ThreadPoolConfig implements ValueProvider
{
    /**
     * Selects the branch in get(); any kind outside 0 to 28 reaches the default throw.
     */
    public final int kind;

    public ThreadPoolConfig(int kind)
    {
        this.kind = kind;
    }

    @Override public Object
    get()
    {
        switch (kind)
        {
        // Kinds 0 to 3, 12 and 13 return existing singletons, so repeated calls give the same
        // object.
        case 0:
            return DateHolder.INSTANCE;
        case 1:
            return DateTimeHolder.INSTANCE;
        case 2:
            return TimeHolder.INSTANCE;
        case 3:
            return InstantHolder.INSTANCE;
        case 4:
        {
            // year-month-day
            DateFormatBuilder ps = new DateFormatBuilder(new FormatStructureBuilder(10), 0);

            // Fields are added in order, so parsing and formatting follow year, month, day.
            ps.year();
            FormatDsl.appendChar(ps, '-');
            ps.monthNumber();
            FormatDsl.appendChar(ps, '-');
            ps.dayOfMonth();

            // The builder is local to this call, so each call yields an independent format.
            return new DateFormat(FormatStructures.build(ps));
        }
        case 5:
        {
            // yearmonthday without separators
            DateFormatBuilder ps = new DateFormatBuilder(new FormatStructureBuilder(10), 0);

            ps.year();
            ps.monthNumber();
            ps.dayOfMonth();

            return new DateFormat(FormatStructures.build(ps));
        }
        case 6:
        {
            DateTimeFormatBuilder ps = new DateTimeFormatBuilder(new FormatStructureBuilder(10));

            // The ISO date comes first, then an alternative-parsing section, then the ISO time, so
            // text is read as date, middle part, time.
            ps.date((BaseFormat) DateFormats.iso.getValue());
            // As the kotlinx-datetime DSL defines it, formatting uses the last lambda's format
            // while parsing also accepts the one built by the lambda in the array.
            FormatDsl.alternativeParsing(ps, new UnaryFunction[] { new IndexedLambda(13) }, new IndexedLambda(14));
            ps.time((TimeFormat) TimeFormats.iso.getValue());

            return new DateTimeFormat(FormatStructures.build(ps));
        }
        case 7:
        {
            TimeFormatBuilder ps = new TimeFormatBuilder(new FormatStructureBuilder(10));

            ps.hour();
            FormatDsl.appendChar(ps, ':');
            ps.minute();
            // The alternative section follows the minutes, so it governs whatever may come after
            // hour and minute.
            FormatDsl.alternativeParsing(ps, new UnaryFunction[] { new IndexedLambda(15) }, new IndexedLambda(16));

            return new TimeFormat(FormatStructures.build(ps));
        }
        case 8:
        {
            SerialDescriptor[] typeParameters = new SerialDescriptor[0];
            SerialDescriptorImpl descriptor;
            // The name is a non-blank literal, so the descriptor is built with the single months
            // element and an element count of 1.
            if (!StringUtils.isBlank("kotlinx.datetime.MonthBased")) {
                ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder("kotlinx.datetime.MonthBased");
                IntSerializer intSerializer = IntSerializer.INSTANCE;
                builder.element("months", IntSerializer.descriptor);
                descriptor = new SerialDescriptorImpl("kotlinx.datetime.MonthBased", SerialKind.CLASS, builder.elementNames.size(), ArrayUtils.toList(typeParameters), builder);
            } else {
                Requirements.fail("Blank serial names are prohibited");
                descriptor = null;
            }
            return descriptor;
        }
        case 9:
        {
            int state = CalleVoApplication.state;
            return new AppDependency();
        }
        case 10:
            return new FreshState();
        case 11:
        {
            // Registers a contextual serializer for ContextualValue, supplied by the lambda, then
            // finishes the module.
            SerializersModuleBuilder builder = new SerializersModuleBuilder(0);
            IndexedLambda provider = new IndexedLambda(18);
            builder.contextual(KClasses.of(ContextualValue.class), provider);
            return builder.build();
        }
        case 12:
            return DefaultConfig.INSTANCE;
        case 13:
            return DefaultState.INSTANCE;
        case 14:
        {
            SerialKind serialKind = SerialKind.OBJECT;
            SerialDescriptor[] typeParameters = new SerialDescriptor[0];
            if (!StringUtils.isBlank("kotlin.Unit")) {
                // OBJECT is not CLASS, so an element-less descriptor with empty annotations is
                // returned.
                if (serialKind != SerialKind.CLASS) {
                    ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder("kotlin.Unit");
                    builder.annotations = EmptyList.INSTANCE;
                    return new SerialDescriptorImpl("kotlin.Unit", serialKind, builder.elementNames.size(), ArrayUtils.toList(typeParameters), builder);
                }
                Requirements.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            } else {
                Requirements.fail("Blank serial names are prohibited");
            }
            return null;
        }
        case 15:
        {
            InstanceConfig config = new InstanceConfig();
            return new ConfiguredInstance(config);
        }
        case 16:
        {
            // Providers are sorted, but only their count is used: one entry per provider, each
            // lazily wrapping a fresh kind-15 instance typed as EntryType.
            List providers = CollectionUtils.sortedWith((List) ServiceRegistry.providers.getValue(), new IndexedComparator(20));
            ArrayList entries = new ArrayList<>();
            int size = providers.size();
            // one entry per loaded provider
            for (int j = 0; j < size; j++) {
                LazyEntry entry = new LazyEntry(new ThreadPoolConfig(15), null, 14);
                ClassReference type = KClasses.of(EntryType.class);
                entries.add(new TypedEntry(entry, type));
            }
            return entries;
        }
        case 17:
        {
            List providers = CollectionUtils.sortedWith((List) ServiceRegistry.extensionProviders.getValue(), new IndexedComparator(21));
            ArrayList entries = new ArrayList<>();
            Object result = null;
            // An empty list gives the empty ArrayList; any provider leads to Unsupported.fail.
            if (providers.size() <= 0) {
                result = entries;
            } else {
                Unsupported.fail();
            }
            return result;
        }
        case 18:
        {
            Iterator serviceList;

            try {
                // Failures while building the iterator are rethrown as ServiceConfigurationError,
                // keeping the message and cause.
                serviceList = Arrays.asList(new ServiceProvider[] { new ServiceProvider() }).iterator();
            } catch (Throwable throwable) {
                throw new ServiceConfigurationError(throwable.getMessage(), throwable);
            }

            // Yields a read-only list holding the single ServiceProvider.
            return ListUtils.toReadOnly(Sequences.toList(Sequences.asSequence(serviceList)));
        }
        case 19:
        {
            Iterator serviceList;

            try {
                // The array is empty, so the read-only list returned below is empty too.
                serviceList = Arrays.asList(new ExtensionProvider[0]).iterator();
            } catch (Throwable throwable) {
                throw new ServiceConfigurationError(throwable.getMessage(), throwable);
            }

            return ListUtils.toReadOnly(Sequences.toList(Sequences.asSequence(serviceList)));
        }
        case 20:
        {
            SerialDescriptor[] typeParameters = new SerialDescriptor[0];
            Object descriptor = null;
            if (!StringUtils.isBlank("kotlinx.datetime.TimeBased")) {
                ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder("kotlinx.datetime.TimeBased");
                LongSerializer longSerializer = LongSerializer.INSTANCE;
                // One long element is declared, so the element count passed on is 1.
                builder.element("nanoseconds", LongSerializer.descriptor);
                descriptor = new SerialDescriptorImpl("kotlinx.datetime.TimeBased", SerialKind.CLASS, builder.elementNames.size(), ArrayUtils.toList(typeParameters), builder);
            } else {
                Requirements.fail("Blank serial names are prohibited");
            }
            return descriptor;
        }
        case 21:
            return Boolean.TRUE;
        case 22:
        {
            OffsetFormatBuilder ps = new OffsetFormatBuilder(new FormatStructureBuilder(10));
            FormatDsl.alternativeParsing(ps, new UnaryFunction[] { new KindedLambda(7) }, new KindedLambda(8));
            return new OffsetFormat(FormatStructures.build(ps));
        }
        case 23:
        {
            FormatStructureBuilder structure = new FormatStructureBuilder(10);
            // Only the hours carry the sign; minutes follow with no separator, and both are joined
            // directly rather than through the builder DSL used by the other offset kinds.
            structure.add(new SignedFormat(new BasicFormat(new HoursDirective())));
            structure.add(new BasicFormat(new MinutesDirective()));
            return new OffsetFormat(new ConcatenatedFormat(Objects.requireNonNull((ArrayList) structure.formats)));
        }
        case 24:
        {
            OffsetFormatBuilder ps = new OffsetFormatBuilder(new FormatStructureBuilder(10));
            FormatDsl.alternativeParsing(ps, new UnaryFunction[] { new KindedLambda(5) }, new KindedLambda(6));
            return new OffsetFormat(FormatStructures.build(ps));
        }
        case 25:
            // Reads offset IDs such as +01:00 or Z, with letter case ignored when parsing.
            return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter();
        case 26:
            // Offsets print without colons, with minutes and seconds when non-zero, so +05:30
            // prints as +0530 and a zero offset as Z.
            return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter();
        case 27:
            // Hours and minutes always print, so +05:30 prints as +0530 and a zero offset as
            // +0000.
            return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHMM", "+0000")
                    .toFormatter();
        case 28:
        {
            StorageFileSystem fileSystem = CacheLocations.fileSystem;
            FilePath directory = CacheLocations.cacheDirectory.resolve("coil3_disk_cache");
            // Kept as the size if creating the directory or reading the volume statistics throws.
            long maxSize = 10485760L;
            try {
                File file = directory.toFile();
                file.mkdir();
                String absolutePath = file.getAbsolutePath();
                StatFs fs = new StatFs(absolutePath);
                // With 4096-byte blocks and 15,625,000 blocks the volume holds 64,000,000,000
                // bytes; 2% is 1,280,000,000, clamped down to 262,144,000, while a
                // 100,000,000-byte volume gives 2,000,000, raised to 10,485,760.
                long blockCountLong = fs.getBlockCountLong();
                // 2% of the volume, kept between 10 MB and 250 MB
                maxSize = RangeUtils.coerceIn((long) (0.02 * (fs.getBlockSizeLong() * blockCountLong)), 10485760L, 262144000L);
            } catch (Exception ignored) {}
            return new DiskCache(maxSize, fileSystem, directory);
        }
        default:
            throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
        }
    }

    /**
     * The first argument is ignored; only kind is stored.
     */
    public ThreadPoolConfig(Object ignored, int kind)
    {
        this.kind = kind;
    }
}
