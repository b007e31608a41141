/*
 * Resolves type names met while parsing source into shared TypeReference entries, and caches every
 * entry it creates so that later lookups of the same name return the same object. resolveName
 * strips array brackets and a vararg suffix, then tries in turn an explicit package, a dotted
 * name, the current class's package and nesting, its imports via findPackageOf and searchPackages,
 * the built-in java.lang lists, and finally the enclosing classes. findReference is where a name
 * and package become an entry: it asks lookupReference first and only on a miss creates an array,
 * vararg or class entry. Names that no step places become per-class ambiguous entries, which
 * removeAmbiguousReference and clearAmbiguousReferences later drop.
 */
package com.dalmevel.jhawk.parser.implementation;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.TreeSet;

import com.dalmevel.jhawk.core.reference.QualifiedName;
import com.dalmevel.jhawk.core.reference.ReferenceDictionary;
import com.dalmevel.jhawk.core.reference.TypeReference;
import com.dalmevel.jhawk.parser.records.ClassRecord;
import com.dalmevel.jhawk.parser.records.ExtendedElement;
import com.dalmevel.jhawk.parser.model.PackageRecord;
import com.dalmevel.jhawk.parser.records.SystemRecord;

public class DefaultReferenceResolver implements ReferenceDictionary{

    public static final String ARRAY_SUFFIX           = "[]";
    public static final String VARARG_SUFFIX          = "...";
    public static final String JAVA_LANG              = "java.lang";
    public static final String JAVA_LANG_ANNOTATION   = "java.lang.annotation";
    public static final String JAVA_LANG_INSTRUMENT   = "java.lang.instrument";
    public static final String JAVA_LANG_MANAGEMENT   = "java.lang.management";
    public static final String JAVA_LANG_REF          = "java.lang.ref";
    public static final String JAVA_LANG_REFLECT      = "java.lang.reflect";
    public static final String CARET                  = "^";
    public static final String DOT                    = ".";
    public static final String DOT_WILDCARD           = ".*";
    public static final String EXCEPTION_SUFFIX       = "Exception";
    public static final String ERROR_SUFFIX           = "Error";

    /**
     * Each list wraps every simple name in carets, so findJavaLangPackage tests for a whole-name
     * match by searching for the candidate wrapped in carets; Integer matches through ^Integer^,
     * while Int finds nothing because ^Int^ never occurs.
     */
    public static final String JAVA_LANG_TYPES      = "^CharSequence^Cloneable^Comparable^Runnable^Boolean^Byte^Character^Character.Subset^Character.UnicodeBlock^Class^ClassLoader^Compiler^Double^Float^InheritableThread^Integer^Long^Math^Number^Object^Package^Process^Runtime^RuntimePermission^SecurityManager^Short^StackTraceElement^StrictMath^String^StringBuffer^System^Thread^ThreadGroup^ThreadLocal^Throwable^Void^";
    public static final String JAVA_LANG_EXCEPTIONS = "^ArithmeticException^ArrayIndexOutOfBoundsException^ArrayStoreException^ClassCastException^ClassNotFoundException^CloneNotSupportedException^Exception^IllegalAccessException^IllegalArgumentException^IllegalMonitorStateException^IllegalStateException^IllegalThreadStateException^IndexOutOfBoundsException^InstantiationException^InterruptedException^NegativeArraySizeException^NoSuchFieldException^NoSuchMethodException^NullPointerException^NumberFormatException^RuntimeException^SecurityException^StringIndexOutOfBoundsException^UnsupportedOperationException^";
    public static final String JAVA_LANG_ERRORS     = "^AbstractMethodError^AssertionError^ClassCircularityError^ClassFormatError^Error^ExceptionInInitializerError^IllegalAccessError^IncompatibleClassChangeError^InstantiationError^InternalError^LinkageError^NoClassDefFoundError^NoSuchFieldError^NoSuchMethodError^OutOfMemoryError^StackOverflowError^ThreadDeath^UnknownError^UnsatisfiedLinkError^UnsupportedClassVersionError^VerifyError^VirtualMachineError^";

    public static final String ANNOTATION_TYPES  = "^Annotation^ElementType^RetentionPolicy^AnnotationTypeMismatchException^IncompleteAnnotationException^AnnotationFormatError^Documented^Inherited^Retention^Target^";
    public static final String INSTRUMENT_TYPES  = "^ClassFileTransformer^Instrumentation^ClassDefinition^IllegalClassFormatException^UnmodifiableClassException^";
    public static final String MANAGEMENT_TYPES  = "^ClassLoadingMXBean^CompilationMXBean^GarbageCollectorMXBean^MemoryManagerMXBean^MemoryMXBean^MemoryPoolMXBean^OperatingSystemMXBean^RuntimeMXBean^ThreadMXBean^ManagementFactory^ManagementPermission^MemoryNotificationInfo^MemoryUsage^ThreadInfo^MemoryType^";
    public static final String REF_TYPES         = "^PhantomReference^Reference^ReferenceQueue^SoftReference^WeakReference^";
    public static final String REFLECT_TYPES     = "^AnnotatedElement^GenericArrayType^GenericDeclaration^InvocationHandler^Member^ParameterizedType^Type^TypeVariable^WildcardType^AccessibleObject^Array^Constructor^Field^Method^Modifier^Proxy^ReflectPermission^InvocationTargetException^MalformedParameterizedTypeException^UndeclaredThrowableException^GenericSignatureFormatError^";

    /**
     * Interns one SimpleName per package string. SimpleName keeps Object equality, so the inner
     * tables of classReferences only find an entry when keyed with this same instance, which is
     * why every package key goes through getPackageReference.
     */
    Hashtable<String, QualifiedName>                      packageReferences   = new Hashtable<String, QualifiedName>();
    /**
     * Maps a simple type name to a table from package reference to entry, so Map in java.util and
     * Map in another package are two entries in one inner table under the key Map.
     */
    Hashtable<String, Hashtable<QualifiedName,TypeReference> >  classReferences = new Hashtable<String, Hashtable<QualifiedName,TypeReference> > ();
    /**
     * Keyed by the class record's qualified name, an underscore and the unresolved type name, so
     * the same unknown name seen from two classes yields two separate entries.
     */
    Hashtable<String, TypeReference>                      ambiguousReferences = new Hashtable<String, TypeReference>();
    Hashtable<String, ExtendedElement>                      primitiveReferences = new Hashtable<String, ExtendedElement>();
    /**
     * Array entries are keyed by the name with its brackets, such as String[][], and vararg
     * entries on the next line by the name with three dots appended; neither key carries a
     * package.
     */
    Hashtable<String, TypeReference>                      arrayReferences     = new Hashtable<String, TypeReference>();
    Hashtable<String, TypeReference>                      varargReferences    = new Hashtable<String, TypeReference>();

    // -----------------------------------------------------------------------
    // resolveWithVarargs
    // -----------------------------------------------------------------------

    @Override
    public TypeReference resolveWithVarargs(ClassRecord classRecord,
            String typeName,
            String packageName,
            boolean printError){
        // With printError set the name is taken as fully qualified: java.util.List splits into
        // java.util and List and goes straight to findReference with no dimensions and the vararg
        // flag off, so a miss creates a plain class entry.
        if (printError) {
            // the type name is fully qualified
            String[] split = splitLastDot(typeName);
            return findReference(split[1], split[0], 0, false);
        }
        // A null result means no step could place the name, and it is then recorded as an
        // ambiguous entry for this class rather than dropped.
        TypeReference tReference = resolveName(classRecord, typeName, packageName);
        if (tReference != null) {
            return tReference;
        }
        return getAmbiguousReference(classRecord, typeName);
    }

    // -----------------------------------------------------------------------
    // resolveQualified
    // -----------------------------------------------------------------------

    @Override
    public TypeReference resolveQualified(ClassRecord classRecord,
            String typeName,
            String packageName){
        // Passes false, so callers of this method never reach the fully-qualified shortcut and get
        // either a resolved or an ambiguous entry.
        return resolveWithVarargs(classRecord, typeName, packageName, false);
    }

    // -----------------------------------------------------------------------
    // resolveName
    // -----------------------------------------------------------------------

    @Override
    public TypeReference resolveName(ClassRecord classRecord,
            String typeName,
            String packageName){

        // Suffixes are peeled off before any lookup: String[][] leaves String with dimensions 2,
        // and Object... leaves Object with printError set, which from here on marks a vararg name.
        TypeReference tReference = null;
        String resolvedName = typeName;
        int dimensions = 0;
        boolean printError = false;
        while (resolvedName.endsWith(ARRAY_SUFFIX)) {
            resolvedName = resolvedName.substring (0, resolvedName.length () - 2 );
            dimensions++;
        }
        // Checked after the bracket loop, so only a trailing three-dot suffix counts; it removes
        // three characters and adds no dimension.
        if (resolvedName.endsWith ( VARARG_SUFFIX ) ) {
            printError = true;
            resolvedName = resolvedName.substring (0, resolvedName.length () - 3 );
        }
        // An explicit package wins outright; otherwise a dotted name such as java.util.Map is
        // split at its last dot into package java.util and type Map.
        if (typeName != null && packageName != null) {
            tReference = findReference (resolvedName, packageName, dimensions, printError );
        } else if ( resolvedName.indexOf (DOT) > -1 ) {
            String[] split = splitLastDot(resolvedName);
            tReference = findReference (split[1], split[0], dimensions, printError );
        } else {
            String typePackage =  null;
            String enclosingTypeName = null;
            // Nested classes are stored under dollar-joined names. With the current file
            // Outer$Inner and the name Helper, the checks below try in order: Helper in the same
            // package, Helper being this class itself, this class ending in $Helper, a member
            // class Outer$Inner$Helper, and a sibling Outer$Helper; any hit resolves in the
            // current package.
            if (classRecord != null) {// look in the class's own package and its nesting
                if (classRecord.getPackage().getClassByName (resolvedName) != null ) {
                    tReference = findReference (resolvedName, classRecord.getPackage().getFileName(), dimensions, printError );
                    return tReference;
                } else  if (classRecord.getFileName() != null ) {
                    if (classRecord.getFileName().equals (resolvedName) ) {
                        tReference = findReference (resolvedName, classRecord.getPackage().getFileName (), dimensions, printError);
                        return tReference;
                    } else if (classRecord.getFileName ().endsWith("$" + resolvedName)) {
                        tReference = findReference (resolvedName, classRecord.getPackage().getFileName (), dimensions, printError);
                        return tReference;
                    } else if ( classRecord.getPackage ().getClassByName (classRecord.getFileName() + "$" + resolvedName) != null) {
                        tReference = findReference (resolvedName, classRecord.getPackage().getFileName (), dimensions, printError);
                        return tReference;
                    } else if ( classRecord.getFileName ().indexOf ("$") > -1) {
                        // Only the outermost class name is kept here, the text before the first
                        // dollar; deeper enclosing levels are tried after the java.lang check.
                        enclosingTypeName = classRecord.getFileName().substring(0, classRecord.getFileName().indexOf ("$"));
                        if ( classRecord.getPackage ().getClassByName (enclosingTypeName + "$" + resolvedName )  != null ) {
                            tReference = findReference (resolvedName, classRecord.getPackage().getFileName (), dimensions, printError);
                            return tReference;
                        }
                    }
                }
                // Next come the imports and nested classes of the own package; a package found
                // there is used as is.
                typePackage = findPackageOf ( classRecord, resolvedName, dimensions, printError);
                if (typePackage != null) {
                    tReference = findReference (resolvedName, typePackage, dimensions, printError );
                    return tReference;
                }
            }
            // Reached when no class record was given or the searches above found no package, so
            // the built-in java.lang lists are tried before the enclosing classes.
            String typeJavaLangPackage = findJavaLangPackage ( resolvedName );
            if (typeJavaLangPackage != null) {
                    if(resolvedName.indexOf (DOT) > -1) {
                            resolvedName = splitLastDot(resolvedName)[1];
                    }
                    tReference =  findReference (resolvedName, typeJavaLangPackage, dimensions, printError );
                    return tReference;
            } else if (enclosingTypeName != null ){ // the type may belong to one of the enclosing classes
                //enclosingTypeName is only set when the file name contains $
                String[] tokens = classRecord.getFileName().split("[$]");
                // For A$B$C the tokens are A, B and C: the loop tries A$B, skips A$B$C because it
                // is the current class, and resolves the name as seen from A$B. With only two
                // tokens, as in A$B, it goes straight to A below.
                if(tokens.length > 2){
                    String concatenatedTypeName = enclosingTypeName;
                    for (int i = 1; i < tokens.length; i++){ // build up each enclosing class name in turn
                        concatenatedTypeName += "$" + tokens[i];
                        if ( !concatenatedTypeName.equals (classRecord.getFileName())) {
                            if (classRecord.getPackage ().getSystem ().getClassByName(concatenatedTypeName)!= null){
                                // resolve the name in the context of that enclosing class
                                tReference = resolveName(classRecord.getPackage ().getSystem ().getClassByName(concatenatedTypeName), typeName, null);
                                // The recursive call passes the original typeName, brackets and
                                // dots included, so the enclosing class reparses the same
                                // suffixes; a null result moves on to the next level.
                                if(tReference != null) {
                                    return tReference;
                                }
                            }
                        }
                    }

                }
                // As a last resort the outermost class resolves the name, and its result, null
                // included, is returned directly.
                return resolveName(classRecord.getPackage ().getSystem ().getClassByName(enclosingTypeName), typeName, null);
            }

        }
        // Holds the entry from the explicit-package or dotted branch, or null when the last branch
        // placed the name nowhere; resolveWithVarargs then falls back to an ambiguous entry.
        return tReference;
    }

    // -----------------------------------------------------------------------
    // findReference
    // -----------------------------------------------------------------------

    @Override
    public TypeReference findReference(String typeName,
            String packageName,
            int dimensions,
            boolean printError){
        // The cache is asked first, so a known name, package and shape always give the same entry.
        // On a miss one new entry is made and stored, chosen by dimensions first and the vararg
        // flag second, so String[] with the flag set becomes an array entry.
        TypeReference tReference = lookupReference (packageName, typeName, dimensions, printError );
        if (tReference != null) {
            return tReference;
        }
        if(dimensions > 0) {
            tReference = getArrayReference (typeName, packageName, dimensions );
        } else if(printError) {
            tReference = getVarargReference (typeName, packageName );
        } else {
            tReference = getClassReference (typeName, packageName );
        }
        return tReference;
    }

    // -----------------------------------------------------------------------
    // getPackageReference
    // -----------------------------------------------------------------------

    @Override
    public QualifiedName getPackageReference(String packageName){
        // Creates the SimpleName once per package string and reuses it afterwards; a fresh
        // SimpleName for a package already seen would never match the existing keys of the class
        // tables.
        QualifiedName packageRef = packageReferences.get (packageName);
        if (packageRef != null) {
            return packageRef;
        }
        packageRef = ( QualifiedName ) new SimpleName (packageName);
        packageReferences.put (packageName, packageRef);
        return packageRef;
    }

    // -----------------------------------------------------------------------
    // getPrimitiveReference
    // -----------------------------------------------------------------------

    @Override
    public ExtendedElement getPrimitiveReference(String primitiveType){
        // Same get-or-create pattern as for packages, keyed by the primitive's keyword, so int
        // always maps to one PrimitiveTypeEntry.
        ExtendedElement primitiveRef = primitiveReferences.get (primitiveType);
        if (primitiveRef != null) {
            return primitiveRef;
        }
        primitiveRef = ( ExtendedElement ) new PrimitiveTypeEntry (primitiveType);
        primitiveReferences.put (primitiveType, primitiveRef );
        return primitiveRef;
    }

    // -----------------------------------------------------------------------
    // getArrayReference
    // -----------------------------------------------------------------------

    private TypeReference getArrayReference(String tName,
            String packageName,
            int dimensions){
        // Foo with 2 dimensions gives the key Foo[][]. The entry is stored without checking for an
        // existing one, as findReference only calls this after lookupReference missed.
        String typeName = appendArrayDimensions (tName, dimensions );
        TypeEntry typeRef = ( TypeEntry ) new TypeEntry (typeName, getPackageReference (packageName ) );
        arrayReferences.put (typeName, typeRef );
        return typeRef;
    }

    // -----------------------------------------------------------------------
    // getVarargReference
    // -----------------------------------------------------------------------

    private TypeReference getVarargReference(String tName,
            String packageName){
        // The three dots form both the entry's name and its key, matching the key lookupReference
        // builds for the vararg case.
        String typeName = tName + VARARG_SUFFIX;
        TypeEntry typeRef = ( TypeEntry ) new TypeEntry (typeName, getPackageReference (packageName ) );
        varargReferences.put (typeName, typeRef );
        return typeRef;
    }

    // -----------------------------------------------------------------------
    // getClassReference
    // -----------------------------------------------------------------------

    private TypeReference getClassReference(String tName,
            String packageName){
        // Hashtable rejects null keys, so a null name skips the outer table: an entry is still
        // returned for it but never stored and not found again.
        Hashtable<QualifiedName,TypeReference> classesForPackageTable = null;
        if(tName != null) {
            classesForPackageTable = classReferences.get (tName);
        }
        if (classesForPackageTable == null) {
            classesForPackageTable = new Hashtable<> ();
        }

        // The inner table is keyed by the interned package reference; storing again for the same
        // package replaces the earlier entry in that name's table.
        TypeEntry typeRef = ( TypeEntry ) new TypeEntry (tName, getPackageReference (packageName ) );
        classesForPackageTable.put (getPackageReference (packageName ), typeRef);
        if(tName != null) {
            classReferences.put (tName, classesForPackageTable);
        }


        return typeRef;
    }

    // -----------------------------------------------------------------------
    // resolveMember
    // -----------------------------------------------------------------------

    @Override
    public TypeReference resolveMember(ClassRecord classRecord,
            int dimensions){
        // Looks up the class itself by its file name and package with the given dimensions; on a
        // miss it creates the plain class entry for that name and package.
        TypeReference tReference = resolveWithArrays (classRecord, dimensions, false );
        if (tReference != null) {
            return tReference;
        }
        return getClassReference (classRecord.getFileName(), classRecord.getPackage().getFileName() );
    }

    // -----------------------------------------------------------------------
    // getAmbiguousReference
    // -----------------------------------------------------------------------

    private TypeReference getAmbiguousReference(ClassRecord classRecord,
            String typeName){
        // The key joins the qualified class name and the type name with an underscore;
        // removeAmbiguousReference builds the same string, so both formats must stay identical.
        // The entry is created once per key and tied to the class record.
        String key = classRecord.getQualifiedName() + "_" + typeName;
        TypeReference tReference = ambiguousReferences.get (key );
        if (tReference == null) {
            tReference = ( TypeEntry ) new TypeEntry (classRecord, typeName);
            ambiguousReferences.put (key, tReference );
        }
        return tReference;
    }

    // -----------------------------------------------------------------------
    // removeAmbiguousReference
    // -----------------------------------------------------------------------

    @Override
    public void removeAmbiguousReference(ClassRecord classRecord,
            String typeName){
        // Removing a key that is not present has no effect, so this may be called for a name that
        // was never ambiguous.
        String key = classRecord.getQualifiedName() + "_" + typeName;
        ambiguousReferences.remove (key);
    }

    // -----------------------------------------------------------------------
    // resolveWithArrays
    // -----------------------------------------------------------------------

    @Override
    public TypeReference resolveWithArrays(ClassRecord classRecord,
            int dimensions,
            boolean printError){
        // Only looks up and never creates: a class whose entry has not been registered gives null.
        return lookupReference (classRecord.getPackage().getFileName(), classRecord.getFileName(), dimensions, printError );
    }

    // -----------------------------------------------------------------------
    // lookupReference
    // -----------------------------------------------------------------------

    @Override
    public TypeReference lookupReference(String typePackageName,
            String typeName,
            int dimensions,
            boolean printError){
        // Mirrors the three stores of findReference and must test in the same order, dimensions
        // before the vararg flag; typePackageName only matters for plain classes.
        if(dimensions > 0) {
            String arrayName = appendArrayDimensions (typeName, dimensions );
            return arrayReferences.get (arrayName );
        }
        if (printError) {
            return varargReferences.get (typeName + VARARG_SUFFIX);
        }
        // A null name, or a name never stored under any package, returns null before any package
        // key is built.
        Hashtable<QualifiedName,TypeReference> classesForPackageTable = null;
        if(typeName != null) {
            classesForPackageTable = classReferences.get (typeName);
        }
        if (classesForPackageTable == null) {
            return null;
        }
        // getPackageReference interns the package on first sight, so even a lookup in an unknown
        // package leaves a SimpleName behind in packageReferences.
        QualifiedName key = getPackageReference (typePackageName );
        return classesForPackageTable.get (key);
    }

    // -----------------------------------------------------------------------
    // resolveFullname
    // -----------------------------------------------------------------------

    @Override
    public TypeReference resolveFullName(String fullname){
        // java.util.List splits into java.util and List and is only looked up, never created; a
        // name without a dot leaves both halves null and returns null.
        String[] split = splitLastDot(fullname);
        if(split.length < 2) {
            return null;
        }
        if(split[0] == null || split[1] == null) {
            return null;
        } else {
            return lookupReference (split[0], split[1], 0, false);
        }

    }

    // -----------------------------------------------------------------------
    // appendArrayDimensions
    // -----------------------------------------------------------------------

    private String appendArrayDimensions(String tName,
            int dimensions){
        // Adds one [] per dimension: Foo with 3 gives Foo[][][], while zero or a negative count
        // returns the name unchanged.
        String typeName = tName;
        for (int j = 0; j < dimensions; j++) {
            typeName += ARRAY_SUFFIX;
        }
        return typeName;
    }

    // -----------------------------------------------------------------------
    // hasNestedMatch
    // -----------------------------------------------------------------------

    private boolean hasNestedMatch(PackageRecord pkg,
            String simpleName){
        // Scans every class name in the package, so the cost grows with its size. For Entry,
        // Map$Entry matches by its ending and Outer$Entry$Node by containing $Entry$, while a
        // top-level Entry does not match because a dollar must precede the name.
        String directSuffix = "$" + simpleName;
        String nestedContains = directSuffix + "$";
        for (String key : pkg.getClassMap().keySet()) {
            if (key.endsWith(directSuffix)) {
                return true;
            }
            if (key.indexOf(nestedContains) > -1) {
                return true;
            }
        }
        return false;
    }

    // -----------------------------------------------------------------------
    // findPackageOf
    // -----------------------------------------------------------------------

    private String findPackageOf(ClassRecord classRecord,
            String typeName,
            int dimensions,
            boolean printError){

        // The source file set holds the class's import names; being a TreeSet it is walked in name
        // order, so the first match in that order decides the package.
        TreeSet<QualifiedName> packages = classRecord.getSourceFiles();
        SystemRecord system = classRecord.getPackage().getSystem();
        String searchString = null;
        String[] split = null;
        List<String> wildcardPackages = new ArrayList<>();

        if (packages != null) {
            // The leading dot makes endsWith match whole simple names: for List, java.util.List
            // matches but java.util.ArrayList does not.
            searchString = DOT + typeName;
            //see if any of the import entries end in the type name, if so it has to be a class entry.
            for (QualifiedName ir : packages) {
                String name = ir.getName();
                // Wildcard imports are only collected here, with .* removed, and searched after
                // every single-type import has had its chance.
                if (name.endsWith (DOT_WILDCARD)) {
                    wildcardPackages.add (name.substring (0, name.length() - 2));
                } else if (name.endsWith (searchString)) {
                    split = splitLastDot(name);
                    return split[0];
                } else {
                    // Any other import, such as java.util.Map when looking for Entry, is checked
                    // for a member class Map$Entry in its package and then by a full nested-name
                    // scan of that package.
                    split = splitLastDot(name);
                    PackageRecord pack = system.getPackage (split[0] );
                    if(pack != null){
                        // the type may be nested in the imported class
                        if(pack.getClassByName (split[1] +"$" + typeName) != null){
                            return split[0];
                        }
                        if(hasNestedMatch(pack, typeName)){
                            return split[0];
                        }
                    }
                }
            }
            // Only if no wildcard package places the name is the current package scanned for a
            // nested class of that name.
            String wildcardMatch = searchPackages(wildcardPackages, typeName, system, dimensions, printError);
            if (wildcardMatch != null) {
                return wildcardMatch;
            }
            // full scan of this package's class map
            if(classRecord.getPackage () != null) {
                if (hasNestedMatch(classRecord.getPackage(), typeName)) {
                    return classRecord.getPackage().getFileName();
                }
            }
        }
        // A null source set skips the whole search, and resolveName moves on to the java.lang
        // lists.
        return null;
    }

    // -----------------------------------------------------------------------
    // searchPackages
    // -----------------------------------------------------------------------

    private String searchPackages(List<String> wildcardPackages,
            String typeName,
            SystemRecord system,
            int dimensions,
            boolean printError){
        // Each wildcard package is tried in list order with four checks, cheapest first: parsed
        // classes, cached references, the class loader, then a nested-name scan; the first package
        // passing any check is returned.
        for (String wildcardPackage : wildcardPackages) {
            PackageRecord packageRecord = system.getPackage (wildcardPackage);
            // lookup in the analysed class map
            if (packageRecord != null && packageRecord.getClassByName (typeName) != null) {
                return wildcardPackage;
            }
            // lookup in the references already known
            TypeReference ref = lookupReference (wildcardPackage, typeName, 0, false);
            if (ref != null) {
                return wildcardPackage;
            }
            // probe the classpath; only a missing class counts as not found
            boolean loaded = true;
            String className = wildcardPackage + "." + typeName;
            try {
                // Passing false for initialize checks existence without running static
                // initializers. For java.util.* and List, java.util.List loads and java.util is
                // returned without the nested scan.
                Class.forName(className, false, getClass().getClassLoader());
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                loaded = false;
            } catch (SecurityException | UnsatisfiedLinkError | ExceptionInInitializerError e) {
            }
            if (loaded) {
                return wildcardPackage;
            }
            // linear scan of all class names in this package
            if (packageRecord != null && hasNestedMatch(packageRecord, typeName)) {
                return wildcardPackage;
            }
        }
        return null;
    }

    // -----------------------------------------------------------------------
    // splitLastDot
    // -----------------------------------------------------------------------

    /**
     * Splits any package and type or filename
     * @param fullTypeName dotted name to split at its last dot
     * @return String[] containing packageName, typeName
     */
    private String[] splitLastDot(String fullTypeName) {
        // a.b.C gives a.b and C; with no dot both slots stay null rather than the whole name
        // landing in either.
        String[] split = new String[2];
        int pos = fullTypeName.lastIndexOf (DOT);
        if(pos > -1){
            split[0]=fullTypeName.substring (0, pos);
            split[1]=fullTypeName.substring (pos+1);
        }
        return split;

    }

    // -----------------------------------------------------------------------
    // findJavaLangPackage
    // -----------------------------------------------------------------------

    private String findJavaLangPackage(String resolvedName){
        // Tests run in a fixed order, java.lang first, and the first match picks the package. The
        // Exception and Error suffix tests skip scanning those longer lists for names that cannot
        // appear in them.
        String searchString = CARET + resolvedName + CARET;

        // Core java.lang types
        if(resolvedName.startsWith (JAVA_LANG)
                || JAVA_LANG_TYPES.indexOf (searchString) > -1
                || (resolvedName.endsWith (EXCEPTION_SUFFIX)
                        && JAVA_LANG_EXCEPTIONS.indexOf (searchString) > -1)
                || (resolvedName.endsWith (ERROR_SUFFIX)
                        && JAVA_LANG_ERRORS.indexOf (searchString) > -1)){
            return JAVA_LANG;
        }

        // Sub-package java.lang.annotation
        if(resolvedName.startsWith (JAVA_LANG_ANNOTATION)
                || ANNOTATION_TYPES.indexOf (searchString) > -1){
            return JAVA_LANG_ANNOTATION;
        }

        // Sub-package java.lang.instrument
        if(resolvedName.startsWith (JAVA_LANG_INSTRUMENT)
                || INSTRUMENT_TYPES.indexOf (searchString) > -1){
            return JAVA_LANG_INSTRUMENT;
        }

        // Sub-package java.lang.management
        if(resolvedName.startsWith (JAVA_LANG_MANAGEMENT)
                || MANAGEMENT_TYPES.indexOf (searchString) > -1){
            return JAVA_LANG_MANAGEMENT;
        }

        // Sub-package java.lang.ref
        if(resolvedName.startsWith (JAVA_LANG_REF)
                || REF_TYPES.indexOf (searchString) > -1){
            return JAVA_LANG_REF;
        }

        // Sub-package java.lang.reflect
        if(resolvedName.startsWith (JAVA_LANG_REFLECT)
                || REFLECT_TYPES.indexOf (searchString) > -1){
            return JAVA_LANG_REFLECT;
        }

        // null sends resolveName on to the enclosing classes, or to an unresolved result when
        // there are none.
        return null;
    }

    // -----------------------------------------------------------------------
    // clearAmbiguousReferences
    // -----------------------------------------------------------------------

    @Override
    public void clearAmbiguousReferences(){
        // Each entry's class record is set to null before the table is emptied, so entries still
        // held elsewhere stop pointing at that record; a new table then replaces the emptied one.
        for (String atype : ambiguousReferences.keySet()) {
            ambiguousReferences.get (atype).setRecord ((ClassRecord) null);
        }
        ambiguousReferences.clear();
        ambiguousReferences = new Hashtable<String, TypeReference>();
    }

    // -----------------------------------------------------------------------
    // printAmbiguousReferences
    // -----------------------------------------------------------------------

    @Override
    public void printAmbiguousReferences(){
        // Numbers the keys from 0 in the table's iteration order, which is not sorted.
        int count = 0;
        for (String atype : ambiguousReferences.keySet()) {
            System.out.println (count++ + " " + atype);
        }
        System.out.println();
    }

    // -----------------------------------------------------------------------
    // printStatistics
    // -----------------------------------------------------------------------

    @Override
    public void printStatistics(){
        // The duplicate check prints first; the class count that follows is the number of distinct
        // simple names, not of name and package pairs.
        countUniqueNames();

        System.out.println ("Ambiguous References size is " + ambiguousReferences.size());
        System.out.println ("Class References size is " + classReferences.size());
        System.out.println ("Package References size is " + packageReferences.size());
        System.out.println ("Primitive References size is " + primitiveReferences.size());
        System.out.println ("Class Array References size is " + arrayReferences.size());
        System.out.println ("Vararg References size is " + varargReferences.size());
        System.out.println();


    }

    // -----------------------------------------------------------------------
    // countUniqueNames (private debug helper)
    // -----------------------------------------------------------------------

    private void countUniqueNames(){
        // Groups every class entry across all packages by its toString text; a text met again
        // increments its count and prints a message each time.
        Hashtable<String,Integer> uniqueNames = new Hashtable<String,Integer>();
        String aKey = "";

        for (String context : classReferences.keySet()) {
            for (QualifiedName str : classReferences.get(context).keySet()) {
                TypeReference classRef = classReferences.get(context).get(str);
                if(classRef != null) {
                    aKey = classRef.toString();
                    if(uniqueNames.get (aKey) != null){
                        uniqueNames.put(aKey, new Integer(uniqueNames.get(aKey).intValue () + 1));
                        System.out.println ("Unique name " + aKey + "isn't unique");
                    } else {
                        uniqueNames.put (aKey, new Integer (1));
                    }
                } else {
                    System.out.println ("Couldn't find classes for Package ref " + str.toString() );
                }
            }

        }
        // Compares the number of distinct entry texts with the number of distinct simple names in
        // the outer table.
        System.out.println ("Unique size is " + uniqueNames.size() + " dictionary is " +classReferences.size() );
        Object counter = null;
    }
}
