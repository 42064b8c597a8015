/*
 * Describes an incoming template-update request as a tree of exchange structures and gives typed
 * read access to each part of it. The root holds one CenSapTemplates block. That block holds a
 * report group of scalar fields and seven groups (config, block, item, columns, technical_chars,
 * technical_chars_graphic, owners), and each of those wraps a repeatable "nodo" record. Every
 * structure registers its children or fields in its constructor through appendComplexDefinitions
 * or appendSimpleDefinitions and keeps the start index that call returns. Every getter then reads
 * at that index plus a fixed offset, so the order of each definition array and the offsets in the
 * getters must stay in step. Single-value getters have an existsX twin that turns a null result or
 * an InvalidRequest into false; repeated children are read by index and counted instead.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Contract for the request as seen by callers: fetch the CenSapTemplates block, or ask only
 * whether it is present. It also takes on the Request and IValidable supertypes.
 */
public interface ICenSapUpdateTemplateRequestRequest extends Request, IValidable {
    /**
     * Declared to throw InvalidRequest, so a caller that only needs presence and wants no checked
     * exception can use existsCenSapTemplates.
     */
    public CenSapTemplates getCenSapTemplates() throws InvalidRequest;       
    /**
     * Returns a plain boolean and declares no checked exception.
     */
    public boolean existsCenSapTemplates();                  
    
    /**
     * Root structure with the element name "CenSapUpdateTemplateRequest", built non-repeatable and
     * non-mandatory, whose only child is one CenSapTemplates. It has getters with the same
     * signatures as the interface's two methods, but its declaration names only ExchangeStructure3
     * as its supertype.
     */
    public static class __CenSapUpdateTemplateRequest__ extends ExchangeStructure3 {
        /**
         * Position where this structure's child definitions begin, as returned by
         * appendComplexDefinitions; getCenSapTemplates adds offset 0 to it, so the constructor
         * sets it before any getter can run.
         */
        private int                       nInitialComplexDefinition;
        
        /**
         * Builds the schema only: hands the name and flags to the superclass, then registers the
         * child definitions. It installs no arranger; the public constructor adds one afterwards,
         * and any subclass that calls this constructor directly has to do the same itself.
         */
        protected __CenSapUpdateTemplateRequest__ (String strName, boolean bRepeatable, boolean bMandatory) { 
            super (strName, bRepeatable, bMandatory); 
            
            // The order of this array fixes each child's offset from nInitialComplexDefinition;
            // with a single entry, CenSapTemplates sits at offset 0.
            ExchangeStructure[] complexDefinitions= {
                new CenSapTemplates()
            };
            // The returned start index is kept rather than assuming 0, so the offsets stay
            // relative to wherever this batch was placed among the structure's definitions.
            nInitialComplexDefinition= appendComplexDefinitions (
                complexDefinitions
            );   
        }
        /**
         * Default form with the fixed element name and both flags false.
         */
        public __CenSapUpdateTemplateRequest__ () { 
            this ("CenSapUpdateTemplateRequest", false, false);  
            // The arranger is attached only after this(...) returns, because Java requires the
            // delegating call to come first; the arranger therefore receives a structure whose
            // child definitions are already registered.
            writeArranger (new StructureArrangerNudeImpl2 (this));
        }
        /**
         * Looks up the child definition at offset 0, takes its instance 0 and casts it; if the
         * stored object were of another type, the cast would throw ClassCastException rather than
         * InvalidRequest.
         */
        public CenSapTemplates getCenSapTemplates() throws InvalidRequest {
            return (CenSapTemplates)readFinalStructureForRead (
                nInitialComplexDefinition + 0
            ).readInstance (0);
        }      
        /**
         * Folds both a null instance and an InvalidRequest into false, so it never throws
         * InvalidRequest. Other runtime exceptions, such as a failed cast in getCenSapTemplates,
         * still reach the caller.
         */
        public boolean existsCenSapTemplates() {
            try { return getCenSapTemplates() != null; } catch (InvalidRequest ex) { return false; }
        }                    
    }   
    /**
     * Body of the request, with the element name "CenSapTemplates", non-repeatable and
     * non-mandatory. It owns eight child structures, and each is reached as a single instance
     * through its own getter with a fixed offset.
     */
    public static class CenSapTemplates extends ExchangeStructure3 {
        /**
         * Start of this structure's eight child definitions; the getters below add offsets 0 to 7
         * to it.
         */
        private int                       nInitialComplexDefinition;
        
        /**
         * Registers report, config, block, item, columns, technical_chars, technical_chars_graphic
         * and owners in that order. No arranger is set here; only the public constructor installs
         * one.
         */
        protected CenSapTemplates (String strName, boolean bRepeatable, boolean bMandatory) { 
            super (strName, bRepeatable, bMandatory); 
            
            // Inserting or reordering an entry here shifts every later offset. For example,
            // placing a new structure before Item would point getItem's offset 3 at that new
            // entry, and the Item cast would then no longer match.
            ExchangeStructure[] complexDefinitions= {
                new Report(),
                new Config(),
                new Block(),
                new Item(),
                new Columns(),
                new TechnicalChars(),
                new TechnicalCharsGraphic(),
                new Owners()
            };
            // The getters depend on this returned index, not on the array length, so adding
            // definitions in the superclass does not disturb them.
            nInitialComplexDefinition= appendComplexDefinitions (
                complexDefinitions
            );   
        }
        /**
         * Standalone form with the fixed element name "CenSapTemplates" and the default arranger
         * attached after construction.
         */
        public CenSapTemplates () { 
            this ("CenSapTemplates", false, false);  
            writeArranger (new StructureArrangerNudeImpl2 (this));
        }
        /**
         * Offset 0 matches Report, the first entry of the definition array. Instance 0 is read
         * because the report group is built with bRepeatable false.
         */
        public Report getReport() throws InvalidRequest {
            return (Report)readFinalStructureForRead (
                nInitialComplexDefinition + 0
            ).readInstance (0);
        }      
        /**
         * False when the report group is missing or cannot be read; callers cannot tell those two
         * cases apart from this result.
         */
        public boolean existsReport() {
            try { return getReport() != null; } catch (InvalidRequest ex) { return false; }
        }             
        /**
         * Offset 1 is Config, the second array entry; the Config wrapper itself is read as one
         * instance even though its nodo children repeat.
         */
        public Config getConfig() throws InvalidRequest {
            return (Config)readFinalStructureForRead (
                nInitialComplexDefinition + 1
            ).readInstance (0);
        }      
        /**
         * Presence of the config wrapper says nothing about how many nodo entries it holds; use
         * Config.existsNodo for that.
         */
        public boolean existsConfig() {
            try { return getConfig() != null; } catch (InvalidRequest ex) { return false; }
        }             
        /**
         * Offset 2 is Block; as with Config, the wrapper is a single instance and its entries are
         * counted through Block.getNodoCount.
         */
        public Block getBlock() throws InvalidRequest {
            return (Block)readFinalStructureForRead (
                nInitialComplexDefinition + 2
            ).readInstance (0);
        }      
        public boolean existsBlock() {
            try { return getBlock() != null; } catch (InvalidRequest ex) { return false; }
        }             
        /**
         * Offset 3 is Item, whose nodo entries carry the widest field set in this file.
         */
        public Item getItem() throws InvalidRequest {
            return (Item)readFinalStructureForRead (
                nInitialComplexDefinition + 3
            ).readInstance (0);
        }      
        public boolean existsItem() {
            try { return getItem() != null; } catch (InvalidRequest ex) { return false; }
        }             
        /**
         * Offset 4 is Columns.
         */
        public Columns getColumns() throws InvalidRequest {
            return (Columns)readFinalStructureForRead (
                nInitialComplexDefinition + 4
            ).readInstance (0);
        }      
        public boolean existsColumns() {
            try { return getColumns() != null; } catch (InvalidRequest ex) { return false; }
        }             
        /**
         * Offset 5 is TechnicalChars.
         */
        public TechnicalChars getTechnicalChars() throws InvalidRequest {
            return (TechnicalChars)readFinalStructureForRead (
                nInitialComplexDefinition + 5
            ).readInstance (0);
        }      
        public boolean existsTechnicalChars() {
            try { return getTechnicalChars() != null; } catch (InvalidRequest ex) { return false; }
        }             
        /**
         * Offset 6 is TechnicalCharsGraphic, a separate definition from TechnicalChars despite the
         * shared field names in their nodo records.
         */
        public TechnicalCharsGraphic getTechnicalCharsGraphic() throws InvalidRequest {
            return (TechnicalCharsGraphic)readFinalStructureForRead (
                nInitialComplexDefinition + 6
            ).readInstance (0);
        }      
        public boolean existsTechnicalCharsGraphic() {
            try { return getTechnicalCharsGraphic() != null; } catch (InvalidRequest ex) { return false; }
        }             
        /**
         * Offset 7 reads Owners, the last entry. A ninth child appended to the array would take
         * offset 8 and need its own getter.
         */
        public Owners getOwners() throws InvalidRequest {
            return (Owners)readFinalStructureForRead (
                nInitialComplexDefinition + 7
            ).readInstance (0);
        }      
        /**
         * Like the other exists methods here, it swallows only InvalidRequest and returns false in
         * that case.
         */
        public boolean existsOwners() {
            try { return getOwners() != null; } catch (InvalidRequest ex) { return false; }
        }                       
        
        /**
         * Flat group with the element name "report" that holds eight scalar fields and no child
         * structures; it is read once through CenSapTemplates.getReport.
         */
        public static class Report extends ExchangeStructure3 {
            /**
             * Start index of this group's fields inside the simpleDefinitions array that the
             * getters read, as returned by appendSimpleDefinitions.
             */
            private int                       nInitialSimpleDefinition;
                        
            /**
             * Registers the eight scalar field definitions; like the other protected constructors,
             * it leaves the arranger to the caller.
             */
            protected Report (String strName, boolean bRepeatable, boolean bMandatory) { 
                super (strName, bRepeatable, bMandatory); 
                
                // This local array shadows the simpleDefinitions field that the getters index, but
                // only inside this constructor. Entry order gives the offsets: id_template 0, name
                // 1, id_type_template 2, id_node 3, id_subtype_template 4, id_logo 5, f_protected
                // 6, optimist_lock 7. Every entry here passes the extra true argument.
                ExchangeVariable[] simpleDefinitions= {
                    new ExchangeVariable_Long ("id_template", "", true), 
                    new ExchangeVariable_String ("name", "", true), 
                    new ExchangeVariable_Long ("id_type_template", "", true), 
                    new ExchangeVariable_Long ("id_node", "", true), 
                    new ExchangeVariable_Long ("id_subtype_template", "", true), 
                    new ExchangeVariable_Long ("id_logo", "", true), 
                    new ExchangeVariable_Long ("f_protected", "", true), 
                    new ExchangeVariable_Long ("optimist_lock", "", true), 
                };
                // The returned index anchors all eight getter offsets.
                nInitialSimpleDefinition= appendSimpleDefinitions (
                    simpleDefinitions
                );
            }
            /**
             * Uses the element name "report" with both flags false, then attaches the arranger.
             */
            public Report () {
                this ("report", false, false);
                writeArranger (new StructureArrangerNudeImpl2 (this));
            }
            /**
             * Reads the field at offset 0 (id_template); the Long cast matches the
             * ExchangeVariable_Long registered there. Every field getter in this file passes false
             * as the second argument to readFieldValue.
             */
            public Long getIdTemplate() throws InvalidRequest {
                return (Long)readFieldValue (
                    simpleDefinitions[nInitialSimpleDefinition + 0], false
                );
            }
            /**
             * Returns false both when id_template is absent and when reading it raises
             * InvalidRequest.
             */
            public boolean existsIdTemplate () {
                try { return getIdTemplate() != null; } catch (InvalidRequest ex) { return false; }
            }
            /**
             * Offset 1 holds name, the only String field in this group, so this is the only Report
             * getter that casts to String.
             */
            public String getName() throws InvalidRequest {
                return (String)readFieldValue (
                    simpleDefinitions[nInitialSimpleDefinition + 1], false
                );
            }
            public boolean existsName () {
                try { return getName() != null; } catch (InvalidRequest ex) { return false; }
            }
            /**
             * Offset 2, the id_type_template field.
             */
            public Long getIdTypeTemplate() throws InvalidRequest {
                return (Long)readFieldValue (
                    simpleDefinitions[nInitialSimpleDefinition + 2], false
                );
            }
            public boolean existsIdTypeTemplate () {
                try { return getIdTypeTemplate() != null; } catch (InvalidRequest ex) { return false; }
            }
            /**
             * Offset 3, id_node; Columns.Nodo and both technical-chars records also register an
             * id_node field, each at its own offset.
             */
            public Long getIdNode() throws InvalidRequest {
                return (Long)readFieldValue (
                    simpleDefinitions[nInitialSimpleDefinition + 3], false
                );
            }
            public boolean existsIdNode () {
                try { return getIdNode() != null; } catch (InvalidRequest ex) { return false; }
            }
            /**
             * Offset 4, id_subtype_template.
             */
            public Long getIdSubtypeTemplate() throws InvalidRequest {
                return (Long)readFieldValue (
                    simpleDefinitions[nInitialSimpleDefinition + 4], false
                );
            }
            public boolean existsIdSubtypeTemplate () {
                try { return getIdSubtypeTemplate() != null; } catch (InvalidRequest ex) { return false; }
            }
            /**
             * Offset 5, id_logo.
             */
            public Long getIdLogo() throws InvalidRequest {
                return (Long)readFieldValue (
                    simpleDefinitions[nInitialSimpleDefinition + 5], false
                );
            }
            public boolean existsIdLogo () {
                try { return getIdLogo() != null; } catch (InvalidRequest ex) { return false; }
            }
            /**
             * Offset 6, f_protected. It is registered as ExchangeVariable_Long, so it comes back
             * as a Long and not as a boolean; callers compare the number themselves.
             */
            public Long getFProtected() throws InvalidRequest {
                return (Long)readFieldValue (
                    simpleDefinitions[nInitialSimpleDefinition + 6], false
                );
            }
            public boolean existsFProtected () {
                try { return getFProtected() != null; } catch (InvalidRequest ex) { return false; }
            }
            /**
             * Offset 7, optimist_lock, the last field. With eight fields registered, 7 is the
             * highest offset this group can address.
             */
            public Long getOptimistLock() throws InvalidRequest {
                return (Long)readFieldValue (
                    simpleDefinitions[nInitialSimpleDefinition + 7], false
                );
            }
            /**
             * The same null-or-InvalidRequest-to-false rule as the other Report exists methods.
             */
            public boolean existsOptimistLock () {
                try { return getOptimistLock() != null; } catch (InvalidRequest ex) { return false; }
            }
        }   
        /**
         * Wrapper with the element name "config" whose single child definition is the repeatable
         * Config.Nodo; it has no scalar fields of its own.
         */
        public static class Config extends ExchangeStructure3 {
            /**
             * Start of the child definitions; the only child sits at offset 0.
             */
            private int                       nInitialComplexDefinition;
        
            /**
             * Registers one child definition, Config.Nodo.
             */
            protected Config (String strName, boolean bRepeatable, boolean bMandatory) { 
                super (strName, bRepeatable, bMandatory);

                // Config.Nodo is a different class from the Nodo types nested in Block, Item and
                // the other groups, even though each of them uses the element name "nodo". Which
                // one is meant depends on the enclosing class.
                ExchangeStructure[] complexDefinitions= {
                    new Nodo()
                };
                nInitialComplexDefinition= appendComplexDefinitions (
                    complexDefinitions
                );
            }   
            /**
             * Uses the element name "config" with both flags false.
             */
            public Config () {
                this ("config", false, false);
                writeArranger (new StructureArrangerNudeImpl2 (this));
            }
            /**
             * Returns how many nodo entries the definition at offset 0 holds. Zero is an ordinary
             * result for an empty list, while an InvalidRequest from the read reaches the caller.
             */
            public int getNodoCount() throws InvalidRequest {
                return readFinalStructureForRead (
                    nInitialComplexDefinition + 0
                ).readInstanceCount();
            }
            /**
             * Returns entry nIndex of the repeated child and casts it to Config.Nodo. Bound the
             * index with getNodoCount; what happens for an index outside that count is decided by
             * readInstance.
             */
            public Nodo getNodo(int nIndex) throws InvalidRequest {
                return (Nodo)readFinalStructureForRead (
                    nInitialComplexDefinition + 0
                ).readInstance(nIndex);
            }      
            /**
             * Presence here means at least one entry rather than a non-null instance. A count of 0
             * and an InvalidRequest both give false.
             */
            public boolean existsNodo() {
                try { return getNodoCount() > 0; } catch (InvalidRequest ex) { return false; }
            }

            /**
             * One repeatable entry with the element name "nodo" and five scalar fields: a Long id,
             * a name, two further Strings and a Long order.
             */
            public static class Nodo extends ExchangeStructure3 {
                /**
                 * Start index of this record's five fields.
                 */
                private int                       nInitialSimpleDefinition;

                /**
                 * Registers the five field definitions in the order the getters expect.
                 */
                protected Nodo (String strName, boolean bRepeatable, boolean bMandatory) { 
                    super (strName, bRepeatable, bMandatory);

                    // Only name passes the extra true argument; the other four use the
                    // two-argument constructor. Offsets follow array order, so
                    // id_template_config_ida is 0 and order is 4.
                    ExchangeVariable[] simpleDefinitions= {
                        new ExchangeVariable_Long ("id_template_config_ida", ""), 
                        new ExchangeVariable_String ("name", "", true), 
                        new ExchangeVariable_String ("text_element", ""), 
                        new ExchangeVariable_String ("charact_code", ""), 
                        new ExchangeVariable_Long ("order", "")
                    };  
                    // Every getter offset below is relative to this index.
                    nInitialSimpleDefinition= appendSimpleDefinitions (
                        simpleDefinitions
                    );
                }
                /**
                 * Passes true for bRepeatable, unlike the wrapper structures. This matches the
                 * index-based getNodo of the enclosing Config.
                 */
                public Nodo () {
                    this ("nodo", true, false);
                    writeArranger (new StructureArrangerNudeImpl2 (this));
                }
                /**
                 * Offset 0, a Long.
                 */
                public Long getIdTemplateConfigIda() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 0], false
                    );
                }
                public boolean existsIdTemplateConfigIda () {
                    try { return getIdTemplateConfigIda() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 1, the name field, registered with the extra true argument.
                 */
                public String getName() throws InvalidRequest {
                    return (String)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 1], false
                    );
                }
                public boolean existsName () {
                    try { return getName() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 2, text_element, read as a String.
                 */
                public String getTextElement() throws InvalidRequest {
                    return (String)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 2], false
                    );
                }
                public boolean existsTextElement () {
                    try { return getTextElement() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 3, charact_code, read as a String; Item.Nodo has a field with the same
                 * name at offset 12.
                 */
                public String getCharactCode() throws InvalidRequest {
                    return (String)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 3], false
                    );
                }
                public boolean existsCharactCode () {
                    try { return getCharactCode() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 4, the last of five. The value is only read here; this class puts no
                 * ordering on the entries.
                 */
                public Long getOrder() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 4], false
                    );
                }
                /**
                 * False when order is absent or cannot be read.
                 */
                public boolean existsOrder () {
                    try { return getOrder() != null; } catch (InvalidRequest ex) { return false; }
                }
            }       
        }  
        /**
         * Wrapper with the element name "block" around a repeatable Block.Nodo; its shape matches
         * Config, and only the nested record differs.
         */
        public static class Block extends ExchangeStructure3 {
            /**
             * Start of the child definitions; Block.Nodo is at offset 0.
             */
            private int                       nInitialComplexDefinition;
        
            /**
             * Registers the single child definition, Block.Nodo.
             */
            protected Block (String strName, boolean bRepeatable, boolean bMandatory) { 
                super (strName, bRepeatable, bMandatory);

                // This Nodo resolves to Block.Nodo, because the nested class shadows the other
                // Nodo types inside Block.
                ExchangeStructure[] complexDefinitions= {
                    new Nodo()
                };
                nInitialComplexDefinition= appendComplexDefinitions (
                    complexDefinitions
                );
            }   
            /**
             * Uses the element name "block" with both flags false.
             */
            public Block () {
                this ("block", false, false);
                writeArranger (new StructureArrangerNudeImpl2 (this));
            }

            /**
             * Counts nodo entries in the block list; zero means an empty list, not an error.
             */
            public int getNodoCount() throws InvalidRequest {
                return readFinalStructureForRead (
                    nInitialComplexDefinition + 0
                ).readInstanceCount();
            }
            /**
             * Index-based read, cast to Block.Nodo; keep nIndex below getNodoCount.
             */
            public Nodo getNodo(int nIndex) throws InvalidRequest {
                return (Nodo)readFinalStructureForRead (
                    nInitialComplexDefinition + 0
                ).readInstance(nIndex);
            }      
            /**
             * True only when at least one block entry exists.
             */
            public boolean existsNodo() {
                try { return getNodoCount() > 0; } catch (InvalidRequest ex) { return false; }
            }

            /**
             * One repeatable entry, with the element name "nodo", that describes a block through
             * eleven scalar fields, including a parent id and five nom_struct strings.
             */
            public static class Nodo extends ExchangeStructure3 {
                /**
                 * Start index of the eleven fields.
                 */
                private int                       nInitialSimpleDefinition;

                /**
                 * Registers the eleven field definitions.
                 */
                protected Nodo (String strName, boolean bRepeatable, boolean bMandatory) { 
                    super (strName, bRepeatable, bMandatory);

                    // Eleven fields at offsets 0 to 10. id_block_ida, name, order and
                    // repeat_register take the extra true argument; the rest do not. The five
                    // nom_struct fields sit at consecutive offsets 5 to 9.
                    ExchangeVariable[] simpleDefinitions= {
                        new ExchangeVariable_Long ("id_block_ida", "", true), 
                        new ExchangeVariable_Long ("id_parent", ""), 
                        new ExchangeVariable_String ("name", "", true), 
                        new ExchangeVariable_Long ("order", "", true), 
                        new ExchangeVariable_Long ("new_page", ""), 
                        new ExchangeVariable_String ("nom_struct", ""), 
                        new ExchangeVariable_String ("nom_struct2", ""), 
                        new ExchangeVariable_String ("nom_struct3", ""), 
                        new ExchangeVariable_String ("nom_struct4", ""), 
                        new ExchangeVariable_String ("nom_struct5", ""), 
                        new ExchangeVariable_Long ("repeat_register", "", true)
                    };  
                    // The getters add offsets 0 to 10 to this index.
                    nInitialSimpleDefinition= appendSimpleDefinitions (
                        simpleDefinitions
                    );
                }
                /**
                 * Passes true for bRepeatable, so the enclosing Block reads these by index.
                 */
                public Nodo () {
                    this ("nodo", true, false);
                    writeArranger (new StructureArrangerNudeImpl2 (this));
                }
                /**
                 * Offset 0, id_block_ida. Item.Nodo registers a field with the same name at offset
                 * 1.
                 */
                public Long getIdBlockIda() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 0], false
                    );
                }
                public boolean existsIdBlockIda () {
                    try { return getIdBlockIda() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 1, id_parent, a Long registered without the extra argument.
                 */
                public Long getIdParent() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 1], false
                    );
                }
                public boolean existsIdParent () {
                    try { return getIdParent() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 2, name.
                 */
                public String getName() throws InvalidRequest {
                    return (String)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 2], false
                    );
                }
                public boolean existsName () {
                    try { return getName() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 3, order, registered with the extra true argument.
                 */
                public Long getOrder() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 3], false
                    );
                }
                public boolean existsOrder () {
                    try { return getOrder() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 4, new_page, returned as a Long.
                 */
                public Long getNewPage() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 4], false
                    );
                }
                public boolean existsNewPage () {
                    try { return getNewPage() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 5 starts the nom_struct run; getNomStruct2 to getNomStruct5 follow at
                 * offsets 6 to 9.
                 */
                public String getNomStruct() throws InvalidRequest {
                    return (String)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 5], false
                    );
                }
                public boolean existsNomStruct () {
                    try { return getNomStruct() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 6 = 5 + 1, the second nom_struct.
                 */
                public String getNomStruct2() throws InvalidRequest {
                    return (String)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 6], false
                    );
                }
                public boolean existsNomStruct2 () {
                    try { return getNomStruct2() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 7.
                 */
                public String getNomStruct3() throws InvalidRequest {
                    return (String)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 7], false
                    );
                }
                public boolean existsNomStruct3 () {
                    try { return getNomStruct3() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 8.
                 */
                public String getNomStruct4() throws InvalidRequest {
                    return (String)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 8], false
                    );
                }
                public boolean existsNomStruct4 () {
                    try { return getNomStruct4() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 9 = 5 + 4, the last of the nom_struct run.
                 */
                public String getNomStruct5() throws InvalidRequest {
                    return (String)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 9], false
                    );
                }
                public boolean existsNomStruct5 () {
                    try { return getNomStruct5() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 10, repeat_register, the last field; it is read as a Long.
                 */
                public Long getRepeatRegister() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 10], false
                    );
                }
                /**
                 * False when repeat_register is absent or cannot be read.
                 */
                public boolean existsRepeatRegister () {
                    try { return getRepeatRegister() != null; } catch (InvalidRequest ex) { return false; }
                }
            }       
        } 
        /**
         * Wrapper with the element name "item" around a repeatable Item.Nodo; its access pattern
         * is the same as Block and Config.
         */
        public static class Item extends ExchangeStructure3 {
            /**
             * Start of the child definitions; Item.Nodo is at offset 0.
             */
            private int                       nInitialComplexDefinition;
        
            /**
             * Registers the single child definition, Item.Nodo.
             */
            protected Item (String strName, boolean bRepeatable, boolean bMandatory) { 
                super (strName, bRepeatable, bMandatory);

                ExchangeStructure[] complexDefinitions= {
                    new Nodo()
                };
                nInitialComplexDefinition= appendComplexDefinitions (
                    complexDefinitions
                );
            }   
            /**
             * Uses the element name "item" with both flags false.
             */
            public Item () {
                this ("item", false, false);
                writeArranger (new StructureArrangerNudeImpl2 (this));
            }

            /**
             * Number of item entries supplied; zero is a normal empty result.
             */
            public int getNodoCount() throws InvalidRequest {
                return readFinalStructureForRead (
                    nInitialComplexDefinition + 0
                ).readInstanceCount();
            }
            /**
             * Returns item entry nIndex, cast to Item.Nodo.
             */
            public Nodo getNodo(int nIndex) throws InvalidRequest {
                return (Nodo)readFinalStructureForRead (
                    nInitialComplexDefinition + 0
                ).readInstance(nIndex);
            }      
            /**
             * At least one item entry gives true; an empty list or an InvalidRequest gives false.
             */
            public boolean existsNodo() {
                try { return getNodoCount() > 0; } catch (InvalidRequest ex) { return false; }
            }

            /**
             * Repeatable item record, with the element name "nodo" and twenty-five scalar fields,
             * the largest set in this file. It links to a block through id_block_ida.
             */
            public static class Nodo extends ExchangeStructure3 {
                /**
                 * Start index of the twenty-five fields.
                 */
                private int                       nInitialSimpleDefinition;

                /**
                 * Registers all twenty-five field definitions.
                 */
                protected Nodo (String strName, boolean bRepeatable, boolean bMandatory) { 
                    super (strName, bRepeatable, bMandatory);

                    // Twenty-five fields at offsets 0 to 24. The first seven carry the extra true
                    // argument and the remaining eighteen do not. Inserting an entry shifts every
                    // later getter; for example, adding one before mediciones would move
                    // mediciones from offset 24 to 25.
                    ExchangeVariable[] simpleDefinitions= {
                        new ExchangeVariable_Long ("id_item_ida", "", true), 
                        new ExchangeVariable_Long ("id_block_ida", "", true), 
                        new ExchangeVariable_String ("name", "", true), 
                        new ExchangeVariable_Long ("order", "", true), 
                        new ExchangeVariable_Long ("id_item_type", "", true), 
                        new ExchangeVariable_Long ("new_page", "", true), 
                        new ExchangeVariable_String ("title", "", true), 
                        new ExchangeVariable_String ("text_block", ""), 
                        new ExchangeVariable_String ("text_format", ""), 
                        new ExchangeVariable_String ("image_path", ""), 
                        new ExchangeVariable_Long ("id_image_reference", ""), 
                        new ExchangeVariable_Long ("id_annotation", ""), 
                        new ExchangeVariable_String ("charact_code", ""), 
                        new ExchangeVariable_String ("nom_struct", ""), 
                        new ExchangeVariable_String ("nom_struct2", ""), 
                        new ExchangeVariable_String ("nom_struct3", ""), 
                        new ExchangeVariable_String ("nom_struct4", ""), 
                        new ExchangeVariable_String ("nom_struct5", ""), 
                        new ExchangeVariable_Long ("first_column_type", ""), 
                        new ExchangeVariable_Long ("elem_invaso", ""), 
                        new ExchangeVariable_String ("param_invaso", ""), 
                        new ExchangeVariable_String ("n_decimal_invaso", ""), 
                        new ExchangeVariable_Long ("empty_regs", ""), 
                        new ExchangeVariable_Long ("periodo", ""), 
                        new ExchangeVariable_Long ("mediciones", "")
                    };  
                    // Getter offsets 0 to 24 are added to this index.
                    nInitialSimpleDefinition= appendSimpleDefinitions (
                        simpleDefinitions
                    );
                }
                /**
                 * Passes true for bRepeatable, matching Item.getNodo's index-based read.
                 */
                public Nodo () {
                    this ("nodo", true, false);
                    writeArranger (new StructureArrangerNudeImpl2 (this));
                }
                /**
                 * Offset 0, id_item_ida. Columns.Nodo, TechnicalChars.Nodo and
                 * TechnicalCharsGraphic.Nodo also start with a field of this name.
                 */
                public Long getIdItemIda() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 0], false
                    );
                }
                public boolean existsIdItemIda () {
                    try { return getIdItemIda() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 1, id_block_ida.
                 */
                public Long getIdBlockIda() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 1], false
                    );
                }
                public boolean existsIdBlockIda () {
                    try { return getIdBlockIda() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 2, name.
                 */
                public String getName() throws InvalidRequest {
                    return (String)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 2], false
                    );
                }
                public boolean existsName () {
                    try { return getName() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 3, order.
                 */
                public Long getOrder() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 3], false
                    );
                }
                public boolean existsOrder () {
                    try { return getOrder() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 4, id_item_type, a Long.
                 */
                public Long getIdItemType() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 4], false
                    );
                }
                public boolean existsIdItemType () {
                    try { return getIdItemType() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 5, new_page. Here it carries the extra true argument, while Block.Nodo's
                 * new_page does not.
                 */
                public Long getNewPage() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 5], false
                    );
                }
                public boolean existsNewPage () {
                    try { return getNewPage() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 6, title, the last of the seven fields built with the extra argument.
                 */
                public String getTitle() throws InvalidRequest {
                    return (String)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 6], false
                    );
                }
                public boolean existsTitle () {
                    try { return getTitle() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 7, text_block, read as a String.
                 */
                public String getTextBlock() throws InvalidRequest {
                    return (String)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 7], false
                    );
                }
                public boolean existsTextBlock () {
                    try { return getTextBlock() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 8, text_format.
                 */
                public String getTextFormat() throws InvalidRequest {
                    return (String)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 8], false
                    );
                }
                public boolean existsTextFormat () {
                    try { return getTextFormat() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 9, image_path, returned as a raw String.
                 */
                public String getImagePath() throws InvalidRequest {
                    return (String)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 9], false
                    );
                }
                public boolean existsImagePath () {
                    try { return getImagePath() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 10, id_image_reference.
                 */
                public Long getIdImageReference() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 10], false
                    );
                }
                public boolean existsIdImageReference () {
                    try { return getIdImageReference() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 11, id_annotation.
                 */
                public Long getIdAnnotation() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 11], false
                    );
                }
                public boolean existsIdAnnotation () {
                    try { return getIdAnnotation() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 12, charact_code.
                 */
                public String getCharactCode() throws InvalidRequest {
                    return (String)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 12], false
                    );
                }
                public boolean existsCharactCode () {
                    try { return getCharactCode() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 13 starts this record's nom_struct run, which ends at offset 17.
                 */
                public String getNomStruct() throws InvalidRequest {
                    return (String)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 13], false
                    );
                }
                public boolean existsNomStruct () {
                    try { return getNomStruct() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 14.
                 */
                public String getNomStruct2() throws InvalidRequest {
                    return (String)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 14], false
                    );
                }
                public boolean existsNomStruct2 () {
                    try { return getNomStruct2() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 15.
                 */
                public String getNomStruct3() throws InvalidRequest {
                    return (String)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 15], false
                    );
                }
                public boolean existsNomStruct3 () {
                    try { return getNomStruct3() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 16.
                 */
                public String getNomStruct4() throws InvalidRequest {
                    return (String)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 16], false
                    );
                }
                public boolean existsNomStruct4 () {
                    try { return getNomStruct4() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 17 = 13 + 4, the last nom_struct.
                 */
                public String getNomStruct5() throws InvalidRequest {
                    return (String)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 17], false
                    );
                }
                public boolean existsNomStruct5 () {
                    try { return getNomStruct5() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 18, first_column_type, a Long.
                 */
                public Long getFirstColumnType() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 18], false
                    );
                }
                public boolean existsFirstColumnType () {
                    try { return getFirstColumnType() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 19, elem_invaso, a Long.
                 */
                public Long getElemInvaso() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 19], false
                    );
                }
                public boolean existsElemInvaso () {
                    try { return getElemInvaso() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 20, param_invaso, a String.
                 */
                public String getParamInvaso() throws InvalidRequest {
                    return (String)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 20], false
                    );
                }
                public boolean existsParamInvaso () {
                    try { return getParamInvaso() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 21, n_decimal_invaso. It is registered as ExchangeVariable_String, so
                 * this getter returns a String, and a caller that needs a number must convert it.
                 */
                public String getNDecimalInvaso() throws InvalidRequest {
                    return (String)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 21], false
                    );
                }
                public boolean existsNDecimalInvaso () {
                    try { return getNDecimalInvaso() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 22, empty_regs, a Long.
                 */
                public Long getEmptyRegs() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 22], false
                    );
                }
                public boolean existsEmptyRegs () {
                    try { return getEmptyRegs() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 23, periodo, a Long.
                 */
                public Long getPeriodo() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 23], false
                    );
                }
                public boolean existsPeriodo () {
                    try { return getPeriodo() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 24, mediciones, the last field; 24 is the highest offset in this record.
                 */
                public Long getMediciones() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 24], false
                    );
                }
                /**
                 * False when mediciones is absent or cannot be read.
                 */
                public boolean existsMediciones () {
                    try { return getMediciones() != null; } catch (InvalidRequest ex) { return false; }
                }
            }       
        }   
        /**
         * Wrapper with the element name "columns" around a repeatable Columns.Nodo; it is the only
         * group whose records include Double fields.
         */
        public static class Columns extends ExchangeStructure3 {
            /**
             * Start of the child definitions; Columns.Nodo is at offset 0.
             */
            private int                       nInitialComplexDefinition;
        
            /**
             * Registers the single child definition, Columns.Nodo.
             */
            protected Columns (String strName, boolean bRepeatable, boolean bMandatory) { 
                super (strName, bRepeatable, bMandatory);

                ExchangeStructure[] complexDefinitions= {
                    new Nodo()
                };
                nInitialComplexDefinition= appendComplexDefinitions (
                    complexDefinitions
                );
            }   
            /**
             * Uses the element name "columns" with both flags false.
             */
            public Columns () {
                this ("columns", false, false);
                writeArranger (new StructureArrangerNudeImpl2 (this));
            }

            /**
             * Number of column entries; zero is a normal empty result.
             */
            public int getNodoCount() throws InvalidRequest {
                return readFinalStructureForRead (
                    nInitialComplexDefinition + 0
                ).readInstanceCount();
            }
            /**
             * Returns column entry nIndex, cast to Columns.Nodo.
             */
            public Nodo getNodo(int nIndex) throws InvalidRequest {
                return (Nodo)readFinalStructureForRead (
                    nInitialComplexDefinition + 0
                ).readInstance(nIndex);
            }      
            /**
             * True only when at least one column entry exists.
             */
            public boolean existsNodo() {
                try { return getNodoCount() > 0; } catch (InvalidRequest ex) { return false; }
            }

            /**
             * Repeatable column record, with the element name "nodo" and seventeen fields that mix
             * Long, String and Double values.
             */
            public static class Nodo extends ExchangeStructure3 {
                /**
                 * Start index of the seventeen fields.
                 */
                private int                       nInitialSimpleDefinition;

                /**
                 * Registers the seventeen field definitions.
                 */
                protected Nodo (String strName, boolean bRepeatable, boolean bMandatory) { 
                    super (strName, bRepeatable, bMandatory);

                    // Seventeen fields at offsets 0 to 16; the first four carry the extra true
                    // argument. Five are Doubles: num_intervals 8, maximum_value 9, minimum_value
                    // 10, max_valore 15 and min_valore 16. Their getters cast to Double to match.
                    ExchangeVariable[] simpleDefinitions= {
                        new ExchangeVariable_Long ("id_item_ida", "", true), 
                        new ExchangeVariable_Long ("id_item_column_ida", "", true), 
                        new ExchangeVariable_String ("header", "", true), 
                        new ExchangeVariable_String ("measure_code", "", true), 
                        new ExchangeVariable_Long ("graph_type", ""), 
                        new ExchangeVariable_Long ("sentido", ""), 
                        new ExchangeVariable_String ("verso", ""), 
                        new ExchangeVariable_Long ("dap", ""), 
                        new ExchangeVariable_Double ("num_intervals", ""), 
                        new ExchangeVariable_Double ("maximum_value", ""), 
                        new ExchangeVariable_Double ("minimum_value", ""), 
                        new ExchangeVariable_String ("reserv_measure", ""), 
                        new ExchangeVariable_String ("n_decimal", ""), 
                        new ExchangeVariable_String ("technical_char", ""), 
                        new ExchangeVariable_Long ("id_node", ""), 
                        new ExchangeVariable_Double ("max_valore", ""), 
                        new ExchangeVariable_Double ("min_valore", "")
                    };  
                    // Getter offsets 0 to 16 are added to this index.
                    nInitialSimpleDefinition= appendSimpleDefinitions (
                        simpleDefinitions
                    );
                }
                /**
                 * Passes true for bRepeatable, matching Columns.getNodo.
                 */
                public Nodo () {
                    this ("nodo", true, false);
                    writeArranger (new StructureArrangerNudeImpl2 (this));
                }
                /**
                 * Offset 0, id_item_ida.
                 */
                public Long getIdItemIda() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 0], false
                    );
                }
                public boolean existsIdItemIda () {
                    try { return getIdItemIda() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 1, id_item_column_ida.
                 */
                public Long getIdItemColumnIda() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 1], false
                    );
                }
                public boolean existsIdItemColumnIda () {
                    try { return getIdItemColumnIda() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 2, header, a String built with the extra argument.
                 */
                public String getHeader() throws InvalidRequest {
                    return (String)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 2], false
                    );
                }
                public boolean existsHeader () {
                    try { return getHeader() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 3, measure_code, the last field built with the extra argument.
                 */
                public String getMeasureCode() throws InvalidRequest {
                    return (String)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 3], false
                    );
                }
                public boolean existsMeasureCode () {
                    try { return getMeasureCode() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 4, graph_type, a Long.
                 */
                public Long getGraphType() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 4], false
                    );
                }
                public boolean existsGraphType () {
                    try { return getGraphType() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 5, sentido, a Long.
                 */
                public Long getSentido() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 5], false
                    );
                }
                public boolean existsSentido () {
                    try { return getSentido() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 6, verso, a String, unlike sentido just before it.
                 */
                public String getVerso() throws InvalidRequest {
                    return (String)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 6], false
                    );
                }
                public boolean existsVerso () {
                    try { return getVerso() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 7, dap, a Long.
                 */
                public Long getDap() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 7], false
                    );
                }
                public boolean existsDap () {
                    try { return getDap() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 8 is registered as ExchangeVariable_Double, so num_intervals comes back
                 * as a Double, not a Long.
                 */
                public Double getNumIntervals() throws InvalidRequest {
                    return (Double)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 8], false
                    );
                }
                public boolean existsNumIntervals () {
                    try { return getNumIntervals() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 9, a Double.
                 */
                public Double getMaximumValue() throws InvalidRequest {
                    return (Double)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 9], false
                    );
                }
                public boolean existsMaximumValue () {
                    try { return getMaximumValue() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 10, a Double; it is not checked against maximum_value at offset 9.
                 */
                public Double getMinimumValue() throws InvalidRequest {
                    return (Double)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 10], false
                    );
                }
                public boolean existsMinimumValue () {
                    try { return getMinimumValue() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 11, reserv_measure, a String.
                 */
                public String getReservMeasure() throws InvalidRequest {
                    return (String)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 11], false
                    );
                }
                public boolean existsReservMeasure () {
                    try { return getReservMeasure() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 12, n_decimal, a String like Item.Nodo's n_decimal_invaso.
                 */
                public String getNDecimal() throws InvalidRequest {
                    return (String)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 12], false
                    );
                }
                public boolean existsNDecimal () {
                    try { return getNDecimal() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 13, technical_char, a String.
                 */
                public String getTechnicalChar() throws InvalidRequest {
                    return (String)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 13], false
                    );
                }
                public boolean existsTechnicalChar () {
                    try { return getTechnicalChar() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 14, id_node, a Long.
                 */
                public Long getIdNode() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 14], false
                    );
                }
                public boolean existsIdNode () {
                    try { return getIdNode() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 15, a Double and a separate field from maximum_value at offset 9.
                 */
                public Double getMaxValore() throws InvalidRequest {
                    return (Double)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 15], false
                    );
                }
                public boolean existsMaxValore () {
                    try { return getMaxValore() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 16, the last field and a Double.
                 */
                public Double getMinValore() throws InvalidRequest {
                    return (Double)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 16], false
                    );
                }
                /**
                 * False when min_valore is absent or cannot be read.
                 */
                public boolean existsMinValore () {
                    try { return getMinValore() != null; } catch (InvalidRequest ex) { return false; }
                }
            }       
        }     
        /**
         * Wrapper with the element name "technical_chars" around a repeatable TechnicalChars.Nodo.
         */
        public static class TechnicalChars extends ExchangeStructure3 {
            /**
             * Start of the child definitions; TechnicalChars.Nodo is at offset 0.
             */
            private int                       nInitialComplexDefinition;
        
            /**
             * Registers the single child definition, TechnicalChars.Nodo.
             */
            protected TechnicalChars (String strName, boolean bRepeatable, boolean bMandatory) { 
                super (strName, bRepeatable, bMandatory);

                ExchangeStructure[] complexDefinitions= {
                    new Nodo()
                };
                nInitialComplexDefinition= appendComplexDefinitions (
                    complexDefinitions
                );
            }   
            /**
             * Uses the element name "technical_chars" with both flags false.
             */
            public TechnicalChars () {
                this ("technical_chars", false, false);
                writeArranger (new StructureArrangerNudeImpl2 (this));
            }

            /**
             * Number of technical_chars entries; zero is a normal empty result.
             */
            public int getNodoCount() throws InvalidRequest {
                return readFinalStructureForRead (
                    nInitialComplexDefinition + 0
                ).readInstanceCount();
            }
            /**
             * Returns entry nIndex, cast to TechnicalChars.Nodo.
             */
            public Nodo getNodo(int nIndex) throws InvalidRequest {
                return (Nodo)readFinalStructureForRead (
                    nInitialComplexDefinition + 0
                ).readInstance(nIndex);
            }      
            /**
             * True only when at least one entry exists.
             */
            public boolean existsNodo() {
                try { return getNodoCount() > 0; } catch (InvalidRequest ex) { return false; }
            }

            /**
             * Repeatable record, with the element name "nodo" and six fields, tying an item id to
             * a characteristic code.
             */
            public static class Nodo extends ExchangeStructure3 {
                /**
                 * Start index of the six fields.
                 */
                private int                       nInitialSimpleDefinition;

                /**
                 * Registers the six field definitions.
                 */
                protected Nodo (String strName, boolean bRepeatable, boolean bMandatory) { 
                    super (strName, bRepeatable, bMandatory);

                    // Six fields at offsets 0 to 5; the first three carry the extra true argument.
                    // orden is offset 4 and unit is offset 5.
                    ExchangeVariable[] simpleDefinitions= {
                        new ExchangeVariable_Long ("id_item_ida", "", true), 
                        new ExchangeVariable_Long ("id_tec_char_ida", "", true), 
                        new ExchangeVariable_String ("cod_caracteristica", "", true), 
                        new ExchangeVariable_Long ("id_node", ""), 
                        new ExchangeVariable_Long ("orden", ""), 
                        new ExchangeVariable_String ("unit", "")
                    };  
                    // Getter offsets 0 to 5 are added to this index.
                    nInitialSimpleDefinition= appendSimpleDefinitions (
                        simpleDefinitions
                    );
                }
                /**
                 * Passes true for bRepeatable, matching TechnicalChars.getNodo.
                 */
                public Nodo () {
                    this ("nodo", true, false);
                    writeArranger (new StructureArrangerNudeImpl2 (this));
                }
                /**
                 * Offset 0, id_item_ida.
                 */
                public Long getIdItemIda() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 0], false
                    );
                }
                public boolean existsIdItemIda () {
                    try { return getIdItemIda() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 1, id_tec_char_ida.
                 */
                public Long getIdTecCharIda() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 1], false
                    );
                }
                public boolean existsIdTecCharIda () {
                    try { return getIdTecCharIda() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 2, cod_caracteristica, a String.
                 */
                public String getCodCaracteristica() throws InvalidRequest {
                    return (String)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 2], false
                    );
                }
                public boolean existsCodCaracteristica () {
                    try { return getCodCaracteristica() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 3, id_node, registered without the extra argument.
                 */
                public Long getIdNode() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 3], false
                    );
                }
                public boolean existsIdNode () {
                    try { return getIdNode() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 4, orden, a Long.
                 */
                public Long getOrden() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 4], false
                    );
                }
                public boolean existsOrden () {
                    try { return getOrden() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 5, unit, the last field, a String.
                 */
                public String getUnit() throws InvalidRequest {
                    return (String)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 5], false
                    );
                }
                public boolean existsUnit () {
                    try { return getUnit() != null; } catch (InvalidRequest ex) { return false; }
                }
            }       
        }  
        /**
         * Wrapper with the element name "technical_chars_graphic" around its own repeatable Nodo,
         * separate from the technical_chars list.
         */
        public static class TechnicalCharsGraphic extends ExchangeStructure3 {
            /**
             * Start of the child definitions; TechnicalCharsGraphic.Nodo is at offset 0.
             */
            private int                       nInitialComplexDefinition;
        
            /**
             * Registers the single child definition, TechnicalCharsGraphic.Nodo.
             */
            protected TechnicalCharsGraphic (String strName, boolean bRepeatable, boolean bMandatory) { 
                super (strName, bRepeatable, bMandatory);

                ExchangeStructure[] complexDefinitions= {
                    new Nodo()
                };
                nInitialComplexDefinition= appendComplexDefinitions (
                    complexDefinitions
                );
            }   
            /**
             * Uses the element name "technical_chars_graphic" with both flags false.
             */
            public TechnicalCharsGraphic () {
                this ("technical_chars_graphic", false, false);
                writeArranger (new StructureArrangerNudeImpl2 (this));
            }

            /**
             * Number of entries in this list, counted apart from TechnicalChars.
             */
            public int getNodoCount() throws InvalidRequest {
                return readFinalStructureForRead (
                    nInitialComplexDefinition + 0
                ).readInstanceCount();
            }
            /**
             * Returns entry nIndex, cast to TechnicalCharsGraphic.Nodo.
             */
            public Nodo getNodo(int nIndex) throws InvalidRequest {
                return (Nodo)readFinalStructureForRead (
                    nInitialComplexDefinition + 0
                ).readInstance(nIndex);
            }      
            /**
             * True only when at least one entry exists.
             */
            public boolean existsNodo() {
                try { return getNodoCount() > 0; } catch (InvalidRequest ex) { return false; }
            }

            /**
             * Repeatable record whose four fields repeat the first four of TechnicalChars.Nodo.
             */
            public static class Nodo extends ExchangeStructure3 {
                /**
                 * Start index of the four fields.
                 */
                private int                       nInitialSimpleDefinition;

                /**
                 * Registers the four field definitions.
                 */
                protected Nodo (String strName, boolean bRepeatable, boolean bMandatory) { 
                    super (strName, bRepeatable, bMandatory);

                    // These are the same first four fields and offsets as TechnicalChars.Nodo,
                    // without orden and unit, so offsets 4 and 5 have no getter here.
                    ExchangeVariable[] simpleDefinitions= {
                        new ExchangeVariable_Long ("id_item_ida", "", true), 
                        new ExchangeVariable_Long ("id_tec_char_ida", "", true), 
                        new ExchangeVariable_String ("cod_caracteristica", "", true), 
                        new ExchangeVariable_Long ("id_node", "")
                    };  
                    // Getter offsets 0 to 3 are added to this index.
                    nInitialSimpleDefinition= appendSimpleDefinitions (
                        simpleDefinitions
                    );
                }
                /**
                 * Passes true for bRepeatable, matching TechnicalCharsGraphic.getNodo.
                 */
                public Nodo () {
                    this ("nodo", true, false);
                    writeArranger (new StructureArrangerNudeImpl2 (this));
                }
                /**
                 * Offset 0, id_item_ida.
                 */
                public Long getIdItemIda() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 0], false
                    );
                }
                public boolean existsIdItemIda () {
                    try { return getIdItemIda() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 1, id_tec_char_ida.
                 */
                public Long getIdTecCharIda() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 1], false
                    );
                }
                public boolean existsIdTecCharIda () {
                    try { return getIdTecCharIda() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 2, cod_caracteristica.
                 */
                public String getCodCaracteristica() throws InvalidRequest {
                    return (String)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 2], false
                    );
                }
                public boolean existsCodCaracteristica () {
                    try { return getCodCaracteristica() != null; } catch (InvalidRequest ex) { return false; }
                }
                /**
                 * Offset 3, id_node, the last field.
                 */
                public Long getIdNode() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 3], false
                    );
                }
                public boolean existsIdNode () {
                    try { return getIdNode() != null; } catch (InvalidRequest ex) { return false; }
                }
            }       
        }   
        /**
         * Wrapper with the element name "owners" around a repeatable list of user ids.
         */
        public static class Owners extends ExchangeStructure3 {
            /**
             * Start of the child definitions; Owners.Nodo is at offset 0.
             */
            private int                       nInitialComplexDefinition;
        
            /**
             * Registers the single child definition, Owners.Nodo.
             */
            protected Owners (String strName, boolean bRepeatable, boolean bMandatory) { 
                super (strName, bRepeatable, bMandatory);

                ExchangeStructure[] complexDefinitions= {
                    new Nodo()
                };
                nInitialComplexDefinition= appendComplexDefinitions (
                    complexDefinitions
                );
            }   
            /**
             * Uses the element name "owners" with both flags false.
             */
            public Owners () {
                this ("owners", false, false);
                writeArranger (new StructureArrangerNudeImpl2 (this));
            }

            /**
             * Number of owner entries; zero means no owners were listed.
             */
            public int getNodoCount() throws InvalidRequest {
                return readFinalStructureForRead (
                    nInitialComplexDefinition + 0
                ).readInstanceCount();
            }
            /**
             * Returns owner entry nIndex, cast to Owners.Nodo.
             */
            public Nodo getNodo(int nIndex) throws InvalidRequest {
                return (Nodo)readFinalStructureForRead (
                    nInitialComplexDefinition + 0
                ).readInstance(nIndex);
            }      
            /**
             * True only when at least one owner entry exists.
             */
            public boolean existsNodo() {
                try { return getNodoCount() > 0; } catch (InvalidRequest ex) { return false; }
            }

            /**
             * Repeatable record, with the element name "nodo", holding a single user_id.
             */
            public static class Nodo extends ExchangeStructure3 {
                /**
                 * Start index of the only field.
                 */
                private int                       nInitialSimpleDefinition;

                /**
                 * Registers the single field definition.
                 */
                protected Nodo (String strName, boolean bRepeatable, boolean bMandatory) { 
                    super (strName, bRepeatable, bMandatory);

                    // With one field, nInitialSimpleDefinition + 0 is the only valid offset, and
                    // user_id is built without the extra argument.
                    ExchangeVariable[] simpleDefinitions= {
                        new ExchangeVariable_Long ("user_id", "")
                    };  
                    nInitialSimpleDefinition= appendSimpleDefinitions (
                        simpleDefinitions
                    );
                }
                /**
                 * Passes true for bRepeatable, so an owners list can hold several user ids.
                 */
                public Nodo () {
                    this ("nodo", true, false);
                    writeArranger (new StructureArrangerNudeImpl2 (this));
                }
                /**
                 * Reads user_id at offset 0 as a Long.
                 */
                public Long getUserId() throws InvalidRequest {
                    return (Long)readFieldValue (
                        simpleDefinitions[nInitialSimpleDefinition + 0], false
                    );
                }
                /**
                 * False when user_id is absent or cannot be read; an entry can exist while this
                 * still returns false.
                 */
                public boolean existsUserId () {
                    try { return getUserId() != null; } catch (InvalidRequest ex) { return false; }
                }
            }       
        } 
    }     
}
