package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.PackageReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.ReferenceFactory;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.PrimitiveClassReferenceInterface;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.TreeSet;

/**
 * Represents the implementation of the ReferenceFactory and is responsible for
 * creating and caching class and package references.
 */
public class ClassReferenceResolver implements ReferenceFactory
{
    /**
     * Trailing array and vararg markers. createQualifiedClassReference strips them from a type
     * name, and the array and vararg caches put them back into their keys. For example,
     * "String[][]" becomes class "String" with 2 dimensions and is cached under "String[][]".
     */
    public static final String ARRAY_SUFFIX = "[]";
    public static final String VARARG_SUFFIX = "...";
    public static final String JAVA_LANG_PACKAGE = "java.lang";
    public static final String JAVA_LANG_ANNOTATION_PACKAGE = "java.lang.annotation";
    public static final String JAVA_LANG_INSTRUMENTATION_PACKAGE = "java.lang.instrument";
    public static final String JAVA_LANG_MANAGEMENT_PACKAGE = "java.lang.management";
    public static final String JAVA_LANG_REF_PACKAGE = "java.lang.ref";
    public static final String JAVA_LANG_REFLECT_PACKAGE = "java.lang.reflect";

    /**
     * Each name list below starts and ends with this character, so a lookup for "^Math^" matches
     * whole entries only and is not found inside "^StrictMath^". Any new list or entry must keep
     * the leading and trailing delimiter.
     */
    public static final String DELIMITER = "^";
    public static final String DOT = ".";
    public static final String WILDCARD_SUFFIX = ".*";
    public static final String EXCEPTION_SUFFIX = "Exception";
    public static final String ERROR_SUFFIX = "Error";
    // These are the built-in class (only) names for the java.lang package.
    public static final String JAVA_LANG_CLASS_NAMES =
            "^CharSequence^Cloneable^Comparable^Runnable^Boolean^Byte^" +
            "Character^Character.Subset^Character.UnicodeBlock^Class^" +
            "ClassLoader^Compiler^Double^Float^InheritableThread^Integer^" +
            "Long^Math^Number^Object^Package^Process^Runtime^RuntimePermission^" +
            "SecurityManager^Short^StackTraceElement^StrictMath^String^" +
            "StringBuffer^System^Thread^ThreadGroup^ThreadLocal^Throwable^Void^";
    // These are the built-in exception (only) names for the java.lang package.
    public static final String JAVA_LANG_EXCEPTION_NAMES =
            "^ArithmeticException^ArrayIndexOutOfBoundsException^" +
            "ArrayStoreException^ClassCastException^ClassNotFoundException^" +
            "CloneNotSupportedException^Exception^IllegalAccessException^" +
            "IllegalArgumentException^IllegalMonitorStateException^" +
            "IllegalStateException^IllegalThreadStateException^" +
            "IndexOutOfBoundsException^InstantiationException^" +
            "InterruptedException^NegativeArraySizeException^" +
            "NoSuchFieldException^NoSuchMethodException^NullPointerException^" +
            "NumberFormatException^RuntimeException^SecurityException^" +
            "StringIndexOutOfBoundsException^UnsupportedOperationException^";
    // These are the built-in error (only) names for the java.lang package.
    public static final String JAVA_LANG_ERROR_NAMES =
            "^AbstractMethodError^AssertionError^ClassCircularityError^" +
            "ClassFormatError^Error^ExceptionInInitializerError^" +
            "IllegalAccessError^IncompatibleClassChangeError^" +
            "InstantiationError^InternalError^LinkageError^NoClassDefFoundError^" +
            "NoSuchFieldError^NoSuchMethodError^OutOfMemoryError^StackOverflowError^" +
            "ThreadDeath^UnknownError^UnsatisfiedLinkError^" +
            "UnsupportedClassVersionError^VerifyError^VirtualMachineError^";
    // This is the list of built-in classes for the java.lang.annotation 
    // package.
    public static final String JAVA_LANG_ANNOTATION_NAMES =
            "^Annotation^ElementType^RetentionPolicy^AnnotationTypeMismatchException^" +
            "IncompleteAnnotationException^AnnotationFormatError^Documented^" +
            "Inherited^Retention^Target^";
    // This is the list of built-in classes for the java.lang.instrument 
    // package.
    public static final String JAVA_LANG_INSTRUMENTATION_NAMES =
            "^ClassFileTransformer^Instrumentation^ClassDefinition^" +
            "IllegalClassFormatException^UnmodifiableClassException^";
    // This is the list of built-in classes for the java.lang.management 
    // package.
    public static final String JAVA_LANG_MANAGEMENT_NAMES =
            "^ClassLoadingMXBean^CompilationMXBean^GarbageCollectorMXBean^" +
            "MemoryManagerMXBean^MemoryMXBean^MemoryPoolMXBean^" +
            "OperatingSystemMXBean^RuntimeMXBean^ThreadMXBean^" +
            "ManagementFactory^ManagementPermission^MemoryNotificationInfo^" +
            "MemoryUsage^ThreadInfo^MemoryType^";
    // This is the list of built-in classes for the java.lang.ref 
    // package.
    public static final String JAVA_LANG_REF_NAMES =
            "^PhantomReference^Reference^ReferenceQueue^SoftReference^WeakReference^";
    // This is the list of built-in classes for the java.lang.reflect package.
    public static final String JAVA_LANG_REFLECT_NAMES =
            "^AnnotatedElement^GenericArrayType^GenericDeclaration^" +
            "InvocationHandler^Member^ParameterizedType^Type^TypeVariable^" +
            "WildcardType^AccessibleObject^Array^Constructor^Field^Method^" +
            "Modifier^Proxy^ReflectPermission^InvocationTargetException^" +
            "MalformedParameterizedTypeException^UndeclaredThrowableException^" +
            "GenericSignatureFormatError^";
    // This HashTable holds a mapping of Strings representing unique package
    // names to a PackageReferenceInterface
    Hashtable<String, PackageReferenceInterface> packageReferences;
    // This HashTable holds a mapping of Strings representing class names
    // to a sub-Hashtable of PackageReferenceInterfaces to ClassReferenceInterface
    // implementations
    Hashtable<String, Hashtable<PackageReferenceInterface, ClassReferenceInterface>> classReferencesByPackage;
    // This HashTable holds a mapping of the referring class's unique name
    // joined with the referred-to name to the responsible
    // ClassReferenceInterface implementation
    Hashtable<String, ClassReferenceInterface> ambiguousReferences;
    // This HashTable holds a mapping of Strings representing unique names of
    // primitive types to the responsible PrimitiveClassReferenceInterface 
    // implementation
    Hashtable<String, PrimitiveClassReferenceInterface> primitiveReferences;
    // This HashTable holds a mapping of Strings representing unique array
    // names to a class reference for that array
    Hashtable<String, ClassReferenceInterface> arrayReferences;
    // This HashTable holds a mapping of Strings representing unique
    // vararg names to a class reference for that vararg
    Hashtable<String, ClassReferenceInterface> varargReferences;

    /**
     * Constructor for the ClassReferenceResolver object. Initializes the
     * data containers maintained by this class.
     */
    public ClassReferenceResolver()
    {
        // Every cache is a Hashtable, which accepts no null keys, so package, primitive and array
        // names passed to the create methods must be non-null.
        packageReferences = new Hashtable<String, PackageReferenceInterface>();
        // This Hashtable is keyed by class name and maps a Hashtable of
        // PackageReferenceInterfaces to a ClassReferenceInterface 
        classReferencesByPackage = new Hashtable<String, Hashtable<PackageReferenceInterface, ClassReferenceInterface>>();
        ambiguousReferences = new Hashtable<String, ClassReferenceInterface>();
        primitiveReferences = new Hashtable<String, PrimitiveClassReferenceInterface>();
        arrayReferences = new Hashtable<String, ClassReferenceInterface>();
        varargReferences = new Hashtable<String, ClassReferenceInterface>();
    }

    /**
     * Returns a new or cached ClassReferenceInterface for the given parameters.
     * If the name can't be resolved, an ambiguous reference registered
     * against the referring class is returned.
     * @param pcri the referencing ParserClassRecordInterface
     * @param typeName the potential name being referred to
     * @param packageName the package to which the type belongs
     * @param isQualified <code>true</code> if typeName is a package-qualified
     *                    name to be split into package and class name;
     *                    <code>false</code> otherwise
     * @return the ClassReferenceInterface implementation
     */
    @Override
    public ClassReferenceInterface createClassReference(ParserClassRecordInterface pcri, String typeName, String packageName, boolean isQualified)
    {
        // A qualified typeName must contain a dot. Without one, both split parts are null and the
        // package lookup throws NullPointerException. Array and vararg suffixes are not stripped
        // on this path; they stay in the class name.
        if (isQualified)
        {
            String[] parts = splitQualifiedName(typeName);
            return createExternalClassReference(parts[1], parts[0], 0, false);
        } else
        {
            ClassReferenceInterface cri = createQualifiedClassReference(pcri, typeName, packageName);

            if (cri != null)
            {
                return cri;
            } else
            {
                // Names that no rule resolves get a reference tied to the referring class, so pcri
                // must be non-null here. registerClass and reset later release these references.
                return createUniqueReference(pcri, typeName);
            }
        }
    }

    /**
     * Returns a new or cached ClassReferenceInterface for the given parameters
     * for a name that isn't package-qualified.
     * @param pcri the referencing ParserClassRecordInterface
     * @param typeName the potential name being referred to
     * @param packageName the package to which the type belongs
     * @return the ClassReferenceInterface implementation
     */
    @Override
    public ClassReferenceInterface createNestedClassReference(ParserClassRecordInterface pcri, String typeName, String packageName)
    {
        // Same as createClassReference with isQualified false, so an unresolved name still gets an
        // ambiguous reference and never null.
        return createClassReference(pcri, typeName, packageName, false);
    }

    /**
     * Returns a new or cached ClassReferenceInterface for the given parameters,
     * or <code>null</code> if the name can't be resolved.
     * @param pcri the referencing ParserClassRecordInterface
     * @param typeName the potential name being referred to, which may carry
     *                 array or vararg suffixes or a package qualifier
     * @param packageName when not null, the package to which the typeName
     *                    belongs
     * @return the ClassReferenceInterface implementation
     */
    @Override
    public ClassReferenceInterface createQualifiedClassReference(ParserClassRecordInterface pcri,
                                                                 String typeName,
                                                                 String packageName)
    {
        // Resolution order matters: an explicit package, then a dotted name, then the referring
        // class's own package and nesting, then its imports, then the built-in java.lang lists,
        // and finally the enclosing classes. A class in the same package therefore shadows an
        // imported or java.lang class of the same name.
        int dimensions = 0;
        boolean isVararg = false;
        // typeName must be non-null, because endsWith is called on it before the null test further
        // down.
        String baseName = typeName;

        // baseName is what we actually create 
        while (baseName.endsWith(ARRAY_SUFFIX))
        {
            baseName = baseName.substring(0, baseName.length() - ARRAY_SUFFIX.length());
            dimensions++;
        }

        if (baseName.endsWith(VARARG_SUFFIX))
        {
            isVararg = true;
            baseName = baseName.substring(0, baseName.length() - VARARG_SUFFIX.length());
        }

        // If a package name was supplied, use it.
        if (typeName != null && packageName != null)
        {
            // An explicit package wins over every other rule, even when baseName contains a dot;
            // the dotted text is then kept as the class name.
            return createExternalClassReference(baseName, packageName, dimensions, isVararg);
        }

        // A dotted name is split into package and class name.
        if (baseName.indexOf(DOT) > -1)
        {
            String[] qualifierParts = splitQualifiedName(baseName);
            return createExternalClassReference(qualifierParts[1], qualifierParts[0], dimensions, isVararg);
        }

        // The top level class name of the referring class, if it is nested
        String pcriNameWithAddedClass = null;

        if (pcri != null)
        {
            // Check to see if the class belongs to the same package
            if (pcri.getOwningPackage().getClassNamed(baseName) != null)
            {
                return createExternalClassReference(baseName, pcri.getOwningPackage().getName(), dimensions, isVararg);
            }

            // If the pcri has a name, check whether it matches the name
            // being resolved.
            if (pcri.getName() != null)
            {
                // Check for exact name match
                if (pcri.getName().equals(baseName))
                {
                    return createExternalClassReference(baseName, pcri.getOwningPackage().getName(), dimensions, isVararg);

                } else if (pcri.getName().endsWith("$" + baseName))
                {
                    // Check for a base name match with the referring nested class
                    return createExternalClassReference(baseName, pcri.getOwningPackage().getName(), dimensions, isVararg);

                } else if (pcri.getOwningPackage().getClassNamed(pcri.getName() + "$" + baseName) != null)
                {
                    // Check for a nested class, defined inside this class in the package
                    return createExternalClassReference(baseName, pcri.getOwningPackage().getName(), dimensions, isVararg);
                }

                // Check for a nested class resolved on a top level class name
                int nameIndex = pcri.getName().indexOf("$");

                // Only a nested referring class has a $. For "Outer$Mid$Inner" the top-level name
                // is "Outer", which the enclosing-class search at the end of this method also
                // relies on.
                if (nameIndex > -1)
                {
                    // This stays null for a top-level referring class or a null pcri, which
                    // disables the enclosing-class search below.
                    pcriNameWithAddedClass = pcri.getName().substring(0, nameIndex);

                    if (pcri.getOwningPackage().getClassNamed(pcriNameWithAddedClass + "$" + baseName) != null)
                    {
                        return createExternalClassReference(baseName, pcri.getOwningPackage().getName(), dimensions, isVararg);
                    }
                }
            }

            // Otherwise, look for the class in the imported packages
            String cpi = findImportedPackage(pcri, baseName, dimensions, isVararg);

            if (cpi != null)
            {
                return createExternalClassReference(baseName, cpi, dimensions, isVararg);
            }
        }

        // Otherwise, check the built-in java.lang packages
        String cpi = findBuiltinPackage(baseName);

        // Built-ins are checked only after the referring class and its imports, so a parsed class
        // named like a java.lang type resolves to the parsed class.
        if (cpi != null)
        {
            if (baseName.indexOf(DOT) > -1)
            {
                baseName = splitQualifiedName(baseName)[1];
            }
            return createExternalClassReference(baseName, cpi, dimensions, isVararg);
        }

        // Check to see if it is a declared nested class that's missed the first check
        if (pcriNameWithAddedClass != null)
        {
            // Walks the enclosing classes from the outside in. For "A$B$C" the loop tries "A$B"
            // and skips "A$B$C", the referring class itself, resolving the original typeName from
            // each record found. split takes a regex, hence the bracketed $.
            String[] pcriNameParts = pcri.getName().split("[$]");
            if (pcriNameParts.length > 2)
            {
                String newPcriName = pcriNameWithAddedClass;
                for (int i = 1; i < pcriNameParts.length; i++)
                {
                    newPcriName += "$" + pcriNameParts[i];
                    if (!newPcriName.equals(pcri.getName()))
                    {
                        ParserClassRecordInterface newPcri = pcri.getOwningPackage().getOwningSystem().getClassNamed(newPcriName);
                        if (newPcri != null)
                        {
                            ClassReferenceInterface ci = createQualifiedClassReference(newPcri, typeName, null);
                            if (ci != null)
                            {
                                return ci;
                            }
                        }
                    }
                }
            }
            // The top-level class is the last resort. Recursion ends because each call starts from
            // a name with fewer $ segments, and a top-level name has none. If the lookup yields
            // null, only the built-in lists are tried.
            ParserClassRecordInterface newPcri = pcri.getOwningPackage().getOwningSystem().getClassNamed(pcriNameWithAddedClass);
            return createQualifiedClassReference(newPcri, typeName, null);
        }
        // Null tells createClassReference to fall back to an ambiguous reference.
        return null;
    }

    /**
     * Returns a new or cached ClassReferenceInterface for the given parameters.
     * @param typeName the type name for which the reference is being constructed
     * @param packageName the package to which the type belongs
     * @param dimensions the number of dimensions of the reference
     * @param isVararg whether or not this reference is a vararg reference
     * @return the ClassReferenceInterface implementation
     */
    @Override
    public ClassReferenceInterface createExternalClassReference(String typeName,
                                                                String packageName,
                                                                int dimensions,
                                                                boolean isVararg)
    {
        ClassReferenceInterface ci;
        // Lookup comes first so that each class name, package, dimension count and vararg flag
        // maps to one shared reference; creation happens only on a cache miss. Note the argument
        // order here: package before class name.
        ci = createExternalReference(packageName, typeName, dimensions, isVararg);

        if (ci != null)
        {
            return ci;
        }

        // If we didn't find it, create an entry for it
        if (dimensions > 0)
        {
            ci = createArrayClass(typeName, packageName, dimensions);
        } else if (isVararg)
        {
            ci = createVarargClass(typeName, packageName);
        } else
        {
            ci = createClass(typeName, packageName);
        }

        return ci;
    }

    /**
     * Creates or obtains a <code>PackageReferenceInterface</code> instance for 
     * the provided name.
     * 
     * @param packageName the package being searched for
     */
    @Override
    public PackageReferenceInterface createPackageReference(String packageName)
    {
        // Returning the cached instance is what lets package references serve as keys in
        // classReferencesByPackage. PackageReference defines no equals or hashCode, so the inner
        // tables match by identity.
        PackageReferenceInterface pri = packageReferences.get(packageName);

        if (pri != null)
        {
            return pri;
        }

        // Reached only for a name not yet cached; from then on this one instance is returned for
        // the name.
        pri = new PackageReference(packageName);
        packageReferences.put(packageName, pri);
        return pri;
    }

    /**
     * Creates or obtains a <code>PrimitiveClassReferenceInterface</code> instance for 
     * the provided name.
     * 
     * @param typeName the primitive being searched for
     */
    @Override
    public PrimitiveClassReferenceInterface createPrimitiveReference(String typeName)
    {
        // One shared instance per primitive name. typeName must be non-null, since Hashtable
        // rejects null keys.
        PrimitiveClassReferenceInterface pri = primitiveReferences.get(typeName);

        if (pri != null)
        {
            return pri;
        }

        pri = new PrimitiveTypeReference(typeName);
        primitiveReferences.put(typeName, pri);
        return pri;
    }

    /**
     * Returns a ClassReferenceInterface implementation for the array with the
     * declared number of dimensions.
     * @param className the name of the array type
     * @param packageName the name of the package to which the array belongs
     * @param dimensions the number of dimensions in the array
     * @return the ClassReferenceInterface implementation for the array
     */
    private ClassReferenceInterface createArrayClass(String className, String packageName, int dimensions)
    {
        // The key includes the brackets but no package; class "Foo" with 2 dimensions is cached as
        // "Foo[][]".
        className = withArrayDimensions(className, dimensions);
        ClassReferenceInterface cri = new ClassReference(className, createPackageReference(packageName));
        // Replaces any reference cached earlier under the same bracketed name.
        arrayReferences.put(className, cri);
        return cri;
    }

    /**
     * Returns a ClassReferenceInterface implementation for an array type with
     * unspecified dimensions (i.e., vararg.)
     * @param className the name of the array type
     * @param packageName the name of the package to which the array belongs
     * @return the ClassReferenceInterface implementation for the array
     */
    private ClassReferenceInterface createVarargClass(String className, String packageName)
    {
        // Keyed as the name plus "...", e.g. "String...", without the package.
        className += VARARG_SUFFIX;
        ClassReferenceInterface cri = new ClassReference(className, createPackageReference(packageName));
        varargReferences.put(className, cri);
        return cri;
    }

    /**
     * Returns a ClassReferenceInterface implementation for a class.
     * @param className the name of the class
     * @param packageName the name of the package to which the class belongs
     * @return the ClassReferenceInterface implementation for the class
     */
    private ClassReferenceInterface createClass(String className, String packageName)
    {
        Hashtable<PackageReferenceInterface, ClassReferenceInterface> resolved = null;

        // A null className yields a reference that is returned but never cached, so no later
        // lookup can find it.
        if (className != null)
        {
            resolved = classReferencesByPackage.get(className);
        }

        if (resolved == null)
        {
            resolved = new Hashtable<PackageReferenceInterface, ClassReferenceInterface>();
        }

        ClassReferenceInterface cri = new ClassReference(className, createPackageReference(packageName));
        // Adds or replaces the entry for this package while keeping any entries already cached for
        // the same simple name in other packages.
        resolved.put(createPackageReference(packageName), cri);

        if (className != null)
        {
            classReferencesByPackage.put(className, resolved);
        }

        return cri;
    }

    /**
     * Returns an array class reference for the supplied class record.
     * @param cpri the class record being referred to
     * @param dimensions number of dimensions for this array
     * @return the cached reference, or else a new class reference for the
     *         class record
     */
    @Override
    public ClassReferenceInterface createArrayReference(ParserClassRecordInterface cpri,
                                                        int dimensions)
    {
        ClassReferenceInterface cri = createDimensionedReference(cpri, dimensions, false);

        if (cri != null)
        {
            return cri;
        }

        return createClass(cpri.getName(), cpri.getOwningPackage().getName());
    }

    /**
     * Returns the cached ambiguous reference from the referring class to the
     * supplied name, creating and caching it if there is none.
     * @param cpri the referencing ParserClassRecordInterface
     * @param className the name of a referred-to class
     * @return the ambiguous ClassReferenceInterface
     */
    private ClassReferenceInterface createUniqueReference(ParserClassRecordInterface cpri,
                                                          String className)
    {
        ClassReferenceInterface cri;
        String uniqueName = null;
        // The key joins the referring class's unique name and the referred name with "_".
        // registerClass builds the same key, so the two must change together.
        uniqueName = cpri.uniqueName() + "_" + className;
        cri = ambiguousReferences.get(uniqueName);

        if (cri == null)
        {
            cri = new ClassReference(cpri, className);
            ambiguousReferences.put(uniqueName, cri);
        }

        return cri;
    }

    /**
     * Removes the ambiguous reference cached for the referring class and the
     * supplied name.
     * @param cpri the referencing ParserClassRecordInterface
     * @param className the name of a referred-to class
     */
    @Override
    public void registerClass(ParserClassRecordInterface cpri, String className)
    {
        String uniqueName = cpri.uniqueName() + "_" + className;
        // Removing a key that isn't cached does nothing. References already handed out are not
        // altered.
        ambiguousReferences.remove(uniqueName);
    }

    /**
     * Returns the cached reference for the class record with the declared
     * number of dimensions.
     * @param pcri the referenced class
     * @param dimensions the declared number of dimensions
     * @param isVararg <code>true</code> if the reference is a vararg reference;
     *                 <code>false</code> otherwise
     * @return the cached ClassReferenceInterface, or <code>null</code>
     */
    @Override
    public ClassReferenceInterface createDimensionedReference(ParserClassRecordInterface pcri, int dimensions, boolean isVararg)
    {
        return createExternalReference(pcri.getOwningPackage().getName(), pcri.getName(), dimensions, isVararg);
    }

    /**
     * Returns the cached ClassReferenceInterface for the given parameters.
     * @param packageName the name of the package to which the class belongs
     * @param className the name of a referred-to class
     * @param dimensions the number of dimensions in the array
     * @param isVararg <code>true</code> if the reference is a vararg reference;
     *                 <code>false</code> otherwise
     * @return the cached ClassReferenceInterface, or <code>null</code> if there
     *         is none
     */
    @Override
    public ClassReferenceInterface createExternalReference(String packageName,
                                                           String className,
                                                           int dimensions,
                                                           boolean isVararg)
    {
        // Lookup mirrors the creation branches: dimensions first, then vararg, then the
        // per-package table. The array and vararg lookups ignore packageName.
        if (dimensions > 0)
        {
            String dimensionedName = withArrayDimensions(className, dimensions);
            return arrayReferences.get(dimensionedName);
        } else if (isVararg)
        {
            String dimensionedName = className + VARARG_SUFFIX;
            return varargReferences.get(dimensionedName);
        } else
        {
            Hashtable<PackageReferenceInterface, ClassReferenceInterface> resolved = null;

            if (className != null)
            {
                resolved = classReferencesByPackage.get(className);
            }

            if (resolved == null)
            {
                return null;
            }

            // Relies on createPackageReference returning the single cached instance for this name.
            // A miss here still creates and caches a package reference.
            return resolved.get(createPackageReference(packageName));
        }
    }

    /**
     * Returns the cached reference for the supplied package-qualified class
     * name, or <code>null</code> if there is none.
     * @param typeName the qualified name to look up
     */
    @Override
    public ClassReferenceInterface createUnresolvedReference(String typeName)
    {
        // The split array always has two elements. A name without a dot leaves both null, and the
        // method returns null.
        String[] qualifierParts = splitQualifiedName(typeName);

        if (qualifierParts.length < 2)
        {
            return null;
        }

        if (qualifierParts[0] != null)
        {
            if (qualifierParts[1] != null)
            {
                return createExternalReference(qualifierParts[0], qualifierParts[1], 0, false);
            }
        }
        return null;
    }

    /**
     * Appends "[]" to the supplied identifier once for each of the declared
     * dimensions.
     * @param name the name of the array
     * @param dimensions the number of dimensions of the array
     */
    private String withArrayDimensions(String name,
                                       int dimensions)
    {
        // Zero or negative dimensions leave the name unchanged.
        for (int i = 0; i < dimensions; i++)
        {
            name = name + ARRAY_SUFFIX;
        }

        return name;
    }

    /**
     * Simple test as to whether the supplied package contains a nested class
     * with the supplied name.
     * @param ppri the package to test
     * @param typeName the name of the nested class to search for in a package
     */
    private boolean packageHasNestedClass(ParserPackageRecordInterface ppri,
                                          String typeName)
    {
        // For "Inner", the suffix matches "Outer$Inner" and the interior test matches
        // "Outer$Inner$Deep", but neither matches "Outer$MyInner". Any class in the package
        // counts, not one particular outer class.
        String suffix = "$" + typeName;
        String interiorSuffix = suffix + "$";

        for (String pcriName : ppri.getClasses().keySet())
        {
            if (pcriName.endsWith(suffix))
            {
                return true;
            }
            if (pcriName.indexOf(interiorSuffix) > -1)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the package for the provided className referenced by the supplied class.
     * @param referringClass the class containing the name being looked for
     * @param className the name to be resolved
     * @param dimensions the declared number of dimensions
     * @param isVararg <code>true</code> if the reference is a vararg reference;
     *                 <code>false</code> otherwise
     */
    private String findImportedPackage(ParserClassRecordInterface referringClass,
                                       String className,
                                       int dimensions,
                                       boolean isVararg)
    {
        // Single-type imports are checked inside the loop and win at once. Wildcard imports are
        // only collected and searched after the loop, so an explicit import takes precedence over
        // an on-demand one.
        TreeSet<PackageReferenceInterface> importedNames = referringClass.getImportedPackages();
        ParserSystemRecordInterface sri = referringClass.getOwningPackage().getOwningSystem();
        List<String> footPrintedPackages = new ArrayList<String>();

        if (importedNames != null)
        {
            // className "Map" matches the import "java.util.Map" and returns "java.util". The
            // leading dot stops "java.util.HashMap" from matching "Map".
            String classPackageSuffix = DOT + className;

            // Imports are visited in the set's order, not source order, and the first match
            // returns.
            for (PackageReferenceInterface pri : importedNames)
            {
                String currentPackageName = pri.getPackageName();

                // Collect wildcard imports to be searched later
                if (currentPackageName.endsWith(WILDCARD_SUFFIX))
                {
                    // "java.util.*" is stored as "java.util".
                    String packagePattern = currentPackageName.substring(0, currentPackageName.length() - WILDCARD_SUFFIX.length());
                    footPrintedPackages.add(packagePattern);
                } else
                {
                    // If the className matches the end of the imported name,
                    // then return that name minus suffix
                    if (currentPackageName.endsWith(classPackageSuffix))
                    {
                        String[] packageParts = splitQualifiedName(currentPackageName);
                        return packageParts[0];
                    } else
                    {
                        String packageName;
                        String fullyQualifiedClassName = currentPackageName;
                        String[] packageParts = splitQualifiedName(fullyQualifiedClassName);
                        packageName = packageParts[0];

                        // Get the package to which the named class belongs
                        ParserPackageRecordInterface ppri = sri.getPackageNamed(packageName);

                        if (ppri != null)
                        {
                            // For the import "a.b.Outer" and className "Inner", this looks for
                            // "Outer$Inner" in package "a.b".
                            ParserClassRecordInterface rClass = ppri.getClassNamed(packageParts[1] + "$" + className);

                            // If the imported class has a nested class of
                            // that name, return that package.
                            if (rClass != null)
                            {
                                return packageParts[0];
                            }
                            // Looser fallback: any class in the imported class's package nested
                            // under that name counts.
                            if (packageHasNestedClass(ppri, className))
                            {
                                return packageParts[0];
                            }
                        }

                    }
                }
            }
            String importedPackage = findClassInPackages(footPrintedPackages, className, sri, dimensions, isVararg);

            if (importedPackage != null)
            {
                return importedPackage;
            }
            // Reached only when the referring class has an import set, so a null set also skips
            // this same-package nested check.
            if (referringClass.getOwningPackage() != null &&
                packageHasNestedClass(referringClass.getOwningPackage(), className))
            {
                return referringClass.getOwningPackage().getName();
            }
        }

        return null;
    }

    /**
     * Searches the supplied packages imported using a wildcard for the existence
     * of the named class.
     * @param footPrintedPackages packages imported with a wildcard notation
     * @param className base name of class to look for
     * @param sri the system of classes being searched
     * @param dimensions the declared number of dimensions
     * @param isVararg <code>true</code> if the reference is a vararg reference;
     *                 <code>false</code> otherwise
     */
    private String findClassInPackages(List<String> footPrintedPackages,
                                       String className,
                                       ParserSystemRecordInterface sri,
                                       int dimensions,
                                       boolean isVararg)
    {
        // Each wildcard package is tested cheapest first: classes parsed into the system, then the
        // reference caches, then the runtime class path, then nested classes in the parsed
        // package.
        for (String packagePattern : footPrintedPackages)
        {
            // Test for a class with the supplied name in the package.
            ParserPackageRecordInterface ppri = sri.getPackageNamed(packagePattern);
            if (ppri != null && ppri.getClassNamed(className) != null)
            {
                return packagePattern;
            }

            ClassReferenceInterface ci = createExternalReference(packagePattern, className, 0, false);

            if (ci != null)
            {
                return packagePattern;
            } else
            {
                // Only a missing class rules the package out; other load
                // failures still count as found
                boolean loadable = true;
                try
                {
                    // Passing false skips static initialisation. Only classes visible to this
                    // class's loader are found.
                    Class.forName(packagePattern + DOT + className, false, getClass().getClassLoader());
                } catch (ClassNotFoundException cnfe)
                {
                    loadable = false;
                } catch (NoClassDefFoundError ncdfe)
                {
                    loadable = false;
                } catch (java.lang.SecurityException se)
                {
                } catch (java.lang.ExceptionInInitializerError eiie)
                {
                } catch (java.lang.UnsatisfiedLinkError ule)
                {
                }
                if (loadable)
                {
                    return packagePattern;
                }
                // Reached only when the class path reported the class missing.
                if (ppri != null && packageHasNestedClass(ppri, className))
                {
                    return packagePattern;
                }
            }
        }

        return null;
    }

    /**
     * Returns a two-element array with the package in [0] and the class name
     * in [1] isolated (if possible) from the supplied qualified name.
     * @param qualifiedName the fully-qualified name to decompose
     */
    private String[] splitQualifiedName(String qualifiedName)
    {
        // Always two elements, both left null when there is no dot. "a.b.C" gives {"a.b", "C"}.
        String[] splitNames = new String[2];
        int index = qualifiedName.lastIndexOf(DOT);

        if (index > -1)
        {
            splitNames[0] = qualifiedName.substring(0, index);
            splitNames[1] = qualifiedName.substring(index + 1);
        }

        return splitNames;
    }

    /**
     * Returns the package to which this class belongs if it belongs to any
     * of the built-in java.lang packages.
     * @param className the name of the class
     */
    private String findBuiltinPackage(String className)
    {
        String cpi = null;
        // "Object" is searched as "^Object^".
        String bookendName = DELIMITER + className + DELIMITER;

        if (isJavaLangClass(className, bookendName))
        {
            return JAVA_LANG_PACKAGE;
        } else if (isInBuiltinList(className, bookendName, JAVA_LANG_ANNOTATION_PACKAGE, JAVA_LANG_ANNOTATION_NAMES))
        {
            return JAVA_LANG_ANNOTATION_PACKAGE;
        } else if (isInBuiltinList(className, bookendName, JAVA_LANG_INSTRUMENTATION_PACKAGE, JAVA_LANG_INSTRUMENTATION_NAMES))
        {
            return JAVA_LANG_INSTRUMENTATION_PACKAGE;
        } else if (isInBuiltinList(className, bookendName, JAVA_LANG_MANAGEMENT_PACKAGE, JAVA_LANG_MANAGEMENT_NAMES))
        {
            return JAVA_LANG_MANAGEMENT_PACKAGE;
        } else if (isInBuiltinList(className, bookendName, JAVA_LANG_REF_PACKAGE, JAVA_LANG_REF_NAMES))
        {
            return JAVA_LANG_REF_PACKAGE;
        } else if (isInBuiltinList(className, bookendName, JAVA_LANG_REFLECT_PACKAGE, JAVA_LANG_REFLECT_NAMES))
        {
            return JAVA_LANG_REFLECT_PACKAGE;
        }

        // Null when no list matches the name.
        return cpi;
    }

    /**
     * A code-fragment to test for inclusion of className in any of the String 
     * fields representing java.lang classes.
     * @param className the name of the class
     * @param bookendName the name padded with delimeters
     */
    private boolean isJavaLangClass(String className, String bookendName)
    {
        // Tests run cheapest first: the package prefix, then the class list, then the exception or
        // error list only for names ending in Exception or Error.
        if (className.startsWith(JAVA_LANG_PACKAGE))
        {
            return true;
        } else if (JAVA_LANG_CLASS_NAMES.indexOf(bookendName) > -1)
        {
            return true;
        } else if (className.endsWith(EXCEPTION_SUFFIX) &&
                   JAVA_LANG_EXCEPTION_NAMES.indexOf(bookendName) > -1)
        {
            return true;
        } else if (className.endsWith(ERROR_SUFFIX) &&
                   JAVA_LANG_ERROR_NAMES.indexOf(bookendName) > -1)
        {
            return true;
        }
        return false;
    }

    /**
     * Returns whether the named class is a built-in class of the package.
     * @param className the name of the class
     * @param bookendName the name padded with delimeters
     * @param packageName the name of the package
     * @param classList the names of built-in classes in the package, delimited
     *                  for string search
     */
    private boolean isInBuiltinList(String className, String bookendName,
                                    String packageName, String classList)
    {
        if (className.startsWith(packageName))
        {
            return true;
        } else if (classList.indexOf(bookendName) > -1)
        {
            return true;
        }
        return false;
    }

    /**
     * Clears the referring class on all cached ambiguous class references
     * and empties the cache.
     */
    @Override
    public void reset()
    {
        // Detaches each cached ambiguous reference from its referring class before the cache is
        // dropped, so references still held elsewhere no longer point at that class record.
        for (String refName : ambiguousReferences.keySet())
        {
            ambiguousReferences.get(refName).setReferringClassRecord(null);
        }

        ambiguousReferences.clear();
        ambiguousReferences = new Hashtable<String, ClassReferenceInterface>();
    }

    /**
     * Prints a debug listing of all ambiguous class references still 
     * cached at the time of calling.
     */
    @Override
    public void flush()
    {
        // Prints one line per key, numbered from 0, followed by a blank line. The order follows
        // Hashtable iteration and is not sorted.
        int i = 0;
        for (String refName : ambiguousReferences.keySet())
        {
            System.out.println((i++) + " " + refName);
        }
        System.out.println();
    }

    /**
     * Prints debugging statements to stdout about the contents of the
     * Hashtables.
     */
    @Override
    public void init()
    {
        // Reports duplicate reference texts before the size summary. No cache is changed.
        checkUniqueNames();
        System.out.println("Ambiguous References size is " + ambiguousReferences.size());
        System.out.println("Class References size is " + classReferencesByPackage.size());
        System.out.println("Package References size is " + packageReferences.size());
        System.out.println("Primitive References size is " + primitiveReferences.size());
        System.out.println("Class Array References size is " + arrayReferences.size());
        System.out.println("Vararg References size is " + varargReferences.size());
        System.out.println();
    }

    private void checkUniqueNames()
    {
        // Counts how many cached class references share the same toString text across all names
        // and packages; each repeat is printed as it is found.
        Hashtable<String, Integer> writtenNames = new Hashtable<String, Integer>();
        String className = "";
        for (String clazz : classReferencesByPackage.keySet())
        {
            for (PackageReferenceInterface pri : classReferencesByPackage.get(clazz).keySet())
            {
                ClassReferenceInterface pi = classReferencesByPackage.get(clazz).get(pri);

                if (pi != null)
                {
                    className = pi.toString();

                    if (writtenNames.get(className) != null)
                    {
                        Integer i = writtenNames.get(className);
                        writtenNames.put(className, new Integer(i.intValue() + 1));
                        System.out.println("Unique name " + className + "isn't unique");
                    } else
                    {
                        writtenNames.put(className, new Integer(1));
                    }
                } else
                {
                    System.out.println("Couldn't find classes for Package ref " + pri.toString());
                }
            }
        }

        // Compares the number of distinct reference texts with the number of cached class names.
        System.out.println("Unique size is " + writtenNames.size() + " dictionary is " + classReferencesByPackage.size());
        Object o = null;
    }
}
