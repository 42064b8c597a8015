/*
 * Declares, as a tree of ExchangeStructure3 definitions, a request named
 * CenSapInsertTemplateRequest whose one CenSapTemplates child groups a single report record and
 * seven sections of repeatable nodo records built from typed Long, String and Double variables.
 * Each structure's protected constructor registers its children or variables in a fixed array and
 * keeps the start index that the append call returns. Typed getters then read at that start index
 * plus a constant offset, so the array order and the offsets must change together. Public
 * no-argument constructors supply the element name and flags, then attach a
 * StructureArrangerNudeImpl2 to the finished instance. Callers descend from getCenSapTemplates
 * through the section getters to getNodo(n), and every exists method turns a null result or an
 * InvalidRequest into false.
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
 * Request contract for this exchange. getCenSapTemplates may throw InvalidRequest, while
 * existsCenSapTemplates reports the same lookup only as a boolean, so callers can test for
 * presence before reading. The nested classes below are members of an interface, so the language
 * makes them implicitly public and static, and they can be created without any outer instance.
 */
public interface ICenSapInsertTemplateRequestRequest extends Request, IValidable {
	public CenSapTemplates getCenSapTemplates() throws InvalidRequest;
	public boolean existsCenSapTemplates();

	/**
	 * Root structure of the request tree. It holds exactly one complex child, a CenSapTemplates
	 * definition, and no simple variables of its own. It offers methods with the same signatures
	 * as the two interface methods above, so a caller holding this structure can reach the
	 * templates section directly.
	 */
	public class __CenSapInsertTemplateRequest__ extends ExchangeStructure3 {
		/**
		 * Start index of this structure's complex definitions, as returned by
		 * appendComplexDefinitions. Getters add a fixed offset to it; here the only child sits at
		 * offset 0.
		 */
		private int nInitialComplexDefinition;

		/**
		 * Builds the definition skeleton. The superclass gets the name and the repeatable and
		 * mandatory flags first, and only then are the child definitions appended. The returned
		 * start index must be stored before any getter runs, because every getter depends on it.
		 */
		protected __CenSapInsertTemplateRequest__(String strName,
				boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// A fresh CenSapTemplates is created here as the definition template for the child.
			// Its own public constructor runs in full, arranger included, so building one root
			// builds the whole definition tree below it.
			ExchangeStructure[] structures = new ExchangeStructure[] {
					new CenSapTemplates() };
			nInitialComplexDefinition = appendComplexDefinitions(structures);
		}

		/**
		 * Public entry point. The call to this(...) must be the first statement in Java, so
		 * writeArranger can only run afterwards. By then the child definitions are already
		 * appended, and the arranger is handed a fully defined structure. The root is neither
		 * repeatable nor mandatory.
		 */
		public __CenSapInsertTemplateRequest__() {
			this("CenSapInsertTemplateRequest", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Reads complex definition 0 and takes instance 0 of it. Index 0 is enough because the
		 * CenSapTemplates definition was created with bRepeatable false, so only one instance is
		 * expected. The cast to CenSapTemplates matches the type appended at that offset.
		 */
		public CenSapTemplates getCenSapTemplates() throws InvalidRequest {
			return (CenSapTemplates) readFinalStructureForRead(
					nInitialComplexDefinition + 0).readInstance(0);
		}

		/**
		 * Presence test built on the getter. A null instance and an InvalidRequest both give
		 * false. Any other exception, including a ClassCastException from the getter's cast, is
		 * not caught and reaches the caller.
		 */
		public boolean existsCenSapTemplates() {
			try {
				return getCenSapTemplates() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}

	}

	/**
	 * Container for every section of a template: one report record and seven list-style sections.
	 * It keeps no field values of its own. It only stores the start index of its eight complex
	 * definitions and hands out typed views of them.
	 */
	public class CenSapTemplates extends ExchangeStructure3 {
		/**
		 * Start index of the eight section definitions. Each section getter adds its position in
		 * the constructor's array, from 0 to 7.
		 */
		private int nInitialComplexDefinition;

		protected CenSapTemplates(String strName, boolean bRepeatable,
				boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// The order here fixes the getter offsets: Report 0, Config 1, Block 2, Item 3,
			// Columns 4, TechnicalChars 5, TechnicalCharsGraphic 6, Owners 7. If this array is
			// reordered or an entry is inserted without changing the matching constants, the
			// getters will cast the wrong structure.
			ExchangeStructure[] structures = new ExchangeStructure[] {
					new Report(), new Config(), new Block(), new Item(),
					new Columns(), new TechnicalChars(),
					new TechnicalCharsGraphic(), new Owners() };
			// appendComplexDefinitions returns the position where this batch begins. If earlier
			// definitions already existed, a value of 3 for example would put Block at 3 + 2 = 5.
			// That is why the getters always add to this stored value rather than using bare
			// constants.
			nInitialComplexDefinition = appendComplexDefinitions(structures);
		}

		/**
		 * The element name is "CenSapTemplates", and the container is neither repeatable nor
		 * mandatory. The arranger is attached only after the eight sections are registered, for
		 * the same ordering reason as in the root.
		 */
		public CenSapTemplates() {
			this("CenSapTemplates", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Offset 0 selects the Report definition. readInstance(0) takes its single instance,
		 * because Report is built as non-repeatable.
		 */
		public Report getReport() throws InvalidRequest {
			return (Report) readFinalStructureForRead(
					nInitialComplexDefinition + 0).readInstance(0);
		}

		/**
		 * Gives false when the report record is absent or the lookup throws InvalidRequest. The
		 * same wrapper pattern repeats for every section below.
		 */
		public boolean existsReport() {
			try {
				return getReport() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}

		/**
		 * Offset 1 selects Config. The getter returns the section wrapper itself; its nodo entries
		 * are reached through Config.getNodo(n).
		 */
		public Config getConfig() throws InvalidRequest {
			return (Config) readFinalStructureForRead(
					nInitialComplexDefinition + 1).readInstance(0);
		}

		public boolean existsConfig() {
			try {
				return getConfig() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}

		/**
		 * Offset 2 selects Block, the third entry in the constructor's array.
		 */
		public Block getBlock() throws InvalidRequest {
			return (Block) readFinalStructureForRead(
					nInitialComplexDefinition + 2).readInstance(0);
		}

		public boolean existsBlock() {
			try {
				return getBlock() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}

		/**
		 * Offset 3 selects Item. Item's nodo records carry the widest set of variables in this
		 * tree, twenty-five in all.
		 */
		public Item getItem() throws InvalidRequest {
			return (Item) readFinalStructureForRead(
					nInitialComplexDefinition + 3).readInstance(0);
		}

		public boolean existsItem() {
			try {
				return getItem() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}

		/**
		 * Offset 4 selects Columns, whose nodo records include the only Double-typed variables
		 * here.
		 */
		public Columns getColumns() throws InvalidRequest {
			return (Columns) readFinalStructureForRead(
					nInitialComplexDefinition + 4).readInstance(0);
		}

		public boolean existsColumns() {
			try {
				return getColumns() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}

		/**
		 * Offset 5 selects TechnicalChars. It is a different class from TechnicalCharsGraphic at
		 * offset 6, even though their records share their first four variables.
		 */
		public TechnicalChars getTechnicalChars() throws InvalidRequest {
			return (TechnicalChars) readFinalStructureForRead(
					nInitialComplexDefinition + 5).readInstance(0);
		}

		public boolean existsTechnicalChars() {
			try {
				return getTechnicalChars() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}

		/**
		 * Offset 6 selects TechnicalCharsGraphic, the seventh entry in the constructor's array.
		 */
		public TechnicalCharsGraphic getTechnicalCharsGraphic()
				throws InvalidRequest {
			return (TechnicalCharsGraphic) readFinalStructureForRead(
					nInitialComplexDefinition + 6).readInstance(0);
		}

		public boolean existsTechnicalCharsGraphic() {
			try {
				return getTechnicalCharsGraphic() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}

		/**
		 * Offset 7, the last entry, selects Owners. Adding a ninth section would need offset 8 and
		 * a new array entry at the end.
		 */
		public Owners getOwners() throws InvalidRequest {
			return (Owners) readFinalStructureForRead(
					nInitialComplexDefinition + 7).readInstance(0);
		}

		/**
		 * Only checks that the Owners wrapper exists. It says nothing about whether any owner nodo
		 * is present; use Owners.existsNodo for that.
		 */
		public boolean existsOwners() {
			try {
				return getOwners() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}

		/**
		 * Single, non-repeatable record of scalar template attributes. It has no child structures,
		 * so it tracks a simple-definition start index instead of a complex one.
		 */
		public static class Report extends ExchangeStructure3 {
			/**
			 * Start index into the inherited simpleDefinitions array, where this record's seven
			 * variables begin.
			 */
			private int nInitialSimpleDefinition;

			protected Report(String strName, boolean bRepeatable,
					boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				// Seven variables in fixed order: name at offset 0, then id_type_template 1,
				// id_node 2, id_subtype_template 3, id_logo 4, f_protected 5, optimist_lock 6.
				// Only name is a String; the other six are Long, and each getter's cast must match
				// the type declared here.
				ExchangeVariable[] variables = new ExchangeVariable[] {
						new ExchangeVariable_String("name", "", true),
						new ExchangeVariable_Long("id_type_template", "", true),
						new ExchangeVariable_Long("id_node", "", true),
						new ExchangeVariable_Long("id_subtype_template", "",
								true),
						new ExchangeVariable_Long("id_logo", "", true),
						new ExchangeVariable_Long("f_protected", "", true),
						new ExchangeVariable_Long("optimist_lock", "", true) };
				// appendSimpleDefinitions returns where these seven entries start in
				// simpleDefinitions. With a start of 0, getOptimistLock reads
				// simpleDefinitions[6].
				nInitialSimpleDefinition = appendSimpleDefinitions(variables);
			}

			/**
			 * The element name is "report", in lower case, unlike the container's
			 * "CenSapTemplates".
			 */
			public Report() {
				this("report", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Looks up the definition at start + 0 and passes it to readFieldValue with false as
			 * the second argument. The result is cast to String because the variable at that
			 * position is an ExchangeVariable_String.
			 */
			public String getName() throws InvalidRequest {
				return (String) readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}

			/**
			 * A field counts as present only when readFieldValue returns non-null and no
			 * InvalidRequest is raised. Every exists method for a simple field in this tree
			 * follows the same rule.
			 */
			public boolean existsName() {
				try {
					return getName() != null;
				} catch (InvalidRequest e) {
					return false;
				}
			}

			/**
			 * Offset 1, cast to Long to match the ExchangeVariable_Long registered second.
			 */
			public Long getIdTypeTemplate() throws InvalidRequest {
				return (Long) readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}

			public boolean existsIdTypeTemplate() {
				try {
					return getIdTypeTemplate() != null;
				} catch (InvalidRequest e) {
					return false;
				}
			}

			public Long getIdNode() throws InvalidRequest {
				return (Long) readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 2], false);
			}

			public boolean existsIdNode() {
				try {
					return getIdNode() != null;
				} catch (InvalidRequest e) {
					return false;
				}
			}

			/**
			 * Offset 3 is id_subtype_template. It sits between id_node and id_logo, so its getter
			 * uses + 3 rather than following the alphabetical order of the getters.
			 */
			public Long getIdSubtypeTemplate() throws InvalidRequest {
				return (Long) readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 3], false);
			}

			public boolean existsIdSubtypeTemplate() {
				try {
					return getIdSubtypeTemplate() != null;
				} catch (InvalidRequest e) {
					return false;
				}
			}

			public Long getIdLogo() throws InvalidRequest {
				return (Long) readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 4], false);
			}

			public boolean existsIdLogo() {
				try {
					return getIdLogo() != null;
				} catch (InvalidRequest e) {
					return false;
				}
			}

			/**
			 * Offset 5, a Long value, returned as stored and with no conversion to boolean.
			 */
			public Long getFProtected() throws InvalidRequest {
				return (Long) readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 5], false);
			}

			public boolean existsFProtected() {
				try {
					return getFProtected() != null;
				} catch (InvalidRequest e) {
					return false;
				}
			}

			/**
			 * Offset 6 is the last Report variable. Any variable appended after it would take
			 * offset 7.
			 */
			public Long getOptimistLock() throws InvalidRequest {
				return (Long) readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 6], false);
			}

			public boolean existsOptimistLock() {
				try {
					return getOptimistLock() != null;
				} catch (InvalidRequest e) {
					return false;
				}
			}

		}

		/**
		 * Section wrapper holding a list of Config.Nodo records. It is not repeatable itself; its
		 * single child definition is the repeatable nodo.
		 */
		public static class Config extends ExchangeStructure3 {
			private int nInitialComplexDefinition;

			protected Config(String strName, boolean bRepeatable,
					boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeStructure[] structures = new ExchangeStructure[] { new Nodo() };
				nInitialComplexDefinition = appendComplexDefinitions(structures);
			}

			public Config() {
				this("config", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Count of nodo instances under complex definition start + 0. Iterate getNodo(n) for n
			 * from 0 to this count minus 1.
			 */
			public int getNodoCount() throws InvalidRequest {
				return readFinalStructureForRead(
						nInitialComplexDefinition + 0).readInstanceCount();
			}

			/**
			 * Returns the n-th nodo, cast to this class's own nested Nodo. The code here does no
			 * range check on n, so out-of-range handling is left to readInstance.
			 */
			public Nodo getNodo(int n) throws InvalidRequest {
				return (Nodo) readFinalStructureForRead(
						nInitialComplexDefinition + 0).readInstance(n);
			}

			/**
			 * Presence here means at least one nodo. A count of 0 or an InvalidRequest gives
			 * false, unlike the single-record wrappers, which compare with null.
			 */
			public boolean existsNodo() {
				try {
					return getNodoCount() > 0;
				} catch (InvalidRequest e) {
					return false;
				}
			}

			/**
			 * One configuration entry. Each section declares its own nested Nodo class, so
			 * Config.Nodo cannot be cast to Block.Nodo or to any other section's record, even
			 * though all of them use the element name "nodo".
			 */
			public static class Nodo extends ExchangeStructure3 {
				private int nInitialSimpleDefinition;

				protected Nodo(String strName, boolean bRepeatable,
						boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);
					// Five variables: id_template_config_ida 0 (Long), name 1, text_element 2 and
					// charact_code 3 (String), order 4 (Long).
					ExchangeVariable[] variables = new ExchangeVariable[] {
							new ExchangeVariable_Long(
									"id_template_config_ida", ""),
							new ExchangeVariable_String("name", "", true),
							new ExchangeVariable_String("text_element", ""),
							new ExchangeVariable_String("charact_code", ""),
							new ExchangeVariable_Long("order", "") };
					nInitialSimpleDefinition = appendSimpleDefinitions(variables);
				}

				/**
				 * Passes true for bRepeatable. That is what lets a Config hold many of these
				 * records and makes getNodoCount meaningful.
				 */
				public Nodo() {
					this("nodo", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				/**
				 * Offset 0, cast to Long.
				 */
				public Long getIdTemplateConfigIda() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 0],
							false);
				}

				public boolean existsIdTemplateConfigIda() {
					try {
						return getIdTemplateConfigIda() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public String getName() throws InvalidRequest {
					return (String) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 1],
							false);
				}

				public boolean existsName() {
					try {
						return getName() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public String getTextElement() throws InvalidRequest {
					return (String) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 2],
							false);
				}

				public boolean existsTextElement() {
					try {
						return getTextElement() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				/**
				 * Offset 3, the charact_code String.
				 */
				public String getCharactCode() throws InvalidRequest {
					return (String) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 3],
							false);
				}

				public boolean existsCharactCode() {
					try {
						return getCharactCode() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				/**
				 * Offset 4 is the last Config.Nodo variable, read as a Long.
				 */
				public Long getOrder() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 4],
							false);
				}

				public boolean existsOrder() {
					try {
						return getOrder() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

			}

		}

		/**
		 * Section wrapper for a list of Block.Nodo records. Its structure matches Config's: one
		 * repeatable child at complex offset 0.
		 */
		public static class Block extends ExchangeStructure3 {
			private int nInitialComplexDefinition;

			protected Block(String strName, boolean bRepeatable,
					boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeStructure[] structures = new ExchangeStructure[] { new Nodo() };
				nInitialComplexDefinition = appendComplexDefinitions(structures);
			}

			public Block() {
				this("block", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Same counting rule as Config: definition start + 0, then its instance count.
			 */
			public int getNodoCount() throws InvalidRequest {
				return readFinalStructureForRead(
						nInitialComplexDefinition + 0).readInstanceCount();
			}

			/**
			 * No bounds check here; n should come from the range 0 to getNodoCount() - 1.
			 */
			public Nodo getNodo(int n) throws InvalidRequest {
				return (Nodo) readFinalStructureForRead(
						nInitialComplexDefinition + 0).readInstance(n);
			}

			public boolean existsNodo() {
				try {
					return getNodoCount() > 0;
				} catch (InvalidRequest e) {
					return false;
				}
			}

			/**
			 * One block entry with eleven variables. Both id_block_ida and id_parent are Long, so
			 * a block can carry the id of another block as its parent.
			 */
			public static class Nodo extends ExchangeStructure3 {
				private int nInitialSimpleDefinition;

				protected Nodo(String strName, boolean bRepeatable,
						boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);
					// Order: id_block_ida 0, id_parent 1, name 2, order 3, new_page 4, nom_struct
					// to nom_struct5 at 5 to 9, repeat_register 10. For example, getNomStruct3
					// reads start + 7.
					ExchangeVariable[] variables = new ExchangeVariable[] {
							new ExchangeVariable_Long("id_block_ida", "", true),
							new ExchangeVariable_Long("id_parent", ""),
							new ExchangeVariable_String("name", "", true),
							new ExchangeVariable_Long("order", "", true),
							new ExchangeVariable_Long("new_page", ""),
							new ExchangeVariable_String("nom_struct", ""),
							new ExchangeVariable_String("nom_struct2", ""),
							new ExchangeVariable_String("nom_struct3", ""),
							new ExchangeVariable_String("nom_struct4", ""),
							new ExchangeVariable_String("nom_struct5", ""),
							new ExchangeVariable_Long("repeat_register", "",
									true) };
					nInitialSimpleDefinition = appendSimpleDefinitions(variables);
				}

				/**
				 * Repeatable with the element name "nodo", like every Nodo in this tree.
				 */
				public Nodo() {
					this("nodo", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public Long getIdBlockIda() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 0],
							false);
				}

				public boolean existsIdBlockIda() {
					try {
						return getIdBlockIda() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				/**
				 * Offset 1, a Long; null when no parent value is present.
				 */
				public Long getIdParent() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 1],
							false);
				}

				public boolean existsIdParent() {
					try {
						return getIdParent() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public String getName() throws InvalidRequest {
					return (String) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 2],
							false);
				}

				public boolean existsName() {
					try {
						return getName() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public Long getOrder() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 3],
							false);
				}

				public boolean existsOrder() {
					try {
						return getOrder() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public Long getNewPage() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 4],
							false);
				}

				public boolean existsNewPage() {
					try {
						return getNewPage() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				/**
				 * Offsets 5 to 9 hold the five nom_struct strings in order. Their getters differ
				 * only in the constant added to the start index.
				 */
				public String getNomStruct() throws InvalidRequest {
					return (String) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 5],
							false);
				}

				public boolean existsNomStruct() {
					try {
						return getNomStruct() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public String getNomStruct2() throws InvalidRequest {
					return (String) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 6],
							false);
				}

				public boolean existsNomStruct2() {
					try {
						return getNomStruct2() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public String getNomStruct3() throws InvalidRequest {
					return (String) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 7],
							false);
				}

				public boolean existsNomStruct3() {
					try {
						return getNomStruct3() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public String getNomStruct4() throws InvalidRequest {
					return (String) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 8],
							false);
				}

				public boolean existsNomStruct4() {
					try {
						return getNomStruct4() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public String getNomStruct5() throws InvalidRequest {
					return (String) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 9],
							false);
				}

				public boolean existsNomStruct5() {
					try {
						return getNomStruct5() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				/**
				 * Offset 10, the final Block.Nodo variable, read as a Long.
				 */
				public Long getRepeatRegister() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 10],
							false);
				}

				public boolean existsRepeatRegister() {
					try {
						return getRepeatRegister() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

			}

		}

		/**
		 * Section wrapper for the list of Item.Nodo records, registered at offset 3 in
		 * CenSapTemplates.
		 */
		public static class Item extends ExchangeStructure3 {
			private int nInitialComplexDefinition;

			protected Item(String strName, boolean bRepeatable,
					boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeStructure[] structures = new ExchangeStructure[] { new Nodo() };
				nInitialComplexDefinition = appendComplexDefinitions(structures);
			}

			public Item() {
				this("item", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Count of Item.Nodo instances, from definition start + 0.
			 */
			public int getNodoCount() throws InvalidRequest {
				return readFinalStructureForRead(
						nInitialComplexDefinition + 0).readInstanceCount();
			}

			public Nodo getNodo(int n) throws InvalidRequest {
				return (Nodo) readFinalStructureForRead(
						nInitialComplexDefinition + 0).readInstance(n);
			}

			public boolean existsNodo() {
				try {
					return getNodoCount() > 0;
				} catch (InvalidRequest e) {
					return false;
				}
			}

			/**
			 * One report item, and the largest record in the tree with twenty-five variables. It
			 * carries id_block_ida, as Block.Nodo does.
			 */
			public static class Nodo extends ExchangeStructure3 {
				private int nInitialSimpleDefinition;

				protected Nodo(String strName, boolean bRepeatable,
						boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);
					// Offsets run from 0 to 24 in array order. id_item_ida 0, id_block_ida 1, name
					// 2, order 3, id_item_type 4, new_page 5, title 6, then text and image fields
					// at 7 to 11, charact_code 12, nom_struct to nom_struct5 at 13 to 17,
					// first_column_type 18, then 19 to 21 for the invaso fields, empty_regs 22,
					// periodo 23, mediciones 24.
					ExchangeVariable[] variables = new ExchangeVariable[] {
							new ExchangeVariable_Long("id_item_ida", "", true),
							new ExchangeVariable_Long("id_block_ida", "", true),
							new ExchangeVariable_String("name", "", true),
							new ExchangeVariable_Long("order", "", true),
							new ExchangeVariable_Long("id_item_type", "", true),
							new ExchangeVariable_Long("new_page", "", true),
							new ExchangeVariable_String("title", "", true),
							new ExchangeVariable_String("text_block", ""),
							new ExchangeVariable_String("text_format", ""),
							new ExchangeVariable_String("image_path", ""),
							new ExchangeVariable_Long("id_image_reference", ""),
							new ExchangeVariable_Long("id_annotation", ""),
							new ExchangeVariable_String("charact_code", ""),
							new ExchangeVariable_String("nom_struct", ""),
							new ExchangeVariable_String("nom_struct2", ""),
							new ExchangeVariable_String("nom_struct3", ""),
							new ExchangeVariable_String("nom_struct4", ""),
							new ExchangeVariable_String("nom_struct5", ""),
							new ExchangeVariable_Long("first_column_type", ""),
							new ExchangeVariable_Long("elem_invaso", ""),
							new ExchangeVariable_String("param_invaso", ""),
							new ExchangeVariable_String("n_decimal_invaso", ""),
							new ExchangeVariable_Long("empty_regs", ""),
							new ExchangeVariable_Long("periodo", ""),
							new ExchangeVariable_Long("mediciones", "") };
					// With a start of 0, getMediciones reads simpleDefinitions[24]. Inserting a
					// variable in the middle of the array shifts every later getter's offset by
					// one.
					nInitialSimpleDefinition = appendSimpleDefinitions(variables);
				}

				public Nodo() {
					this("nodo", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public Long getIdItemIda() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 0],
							false);
				}

				public boolean existsIdItemIda() {
					try {
						return getIdItemIda() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public Long getIdBlockIda() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 1],
							false);
				}

				public boolean existsIdBlockIda() {
					try {
						return getIdBlockIda() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public String getName() throws InvalidRequest {
					return (String) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 2],
							false);
				}

				public boolean existsName() {
					try {
						return getName() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public Long getOrder() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 3],
							false);
				}

				public boolean existsOrder() {
					try {
						return getOrder() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				/**
				 * Offset 4, a Long.
				 */
				public Long getIdItemType() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 4],
							false);
				}

				public boolean existsIdItemType() {
					try {
						return getIdItemType() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public Long getNewPage() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 5],
							false);
				}

				public boolean existsNewPage() {
					try {
						return getNewPage() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public String getTitle() throws InvalidRequest {
					return (String) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 6],
							false);
				}

				public boolean existsTitle() {
					try {
						return getTitle() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public String getTextBlock() throws InvalidRequest {
					return (String) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 7],
							false);
				}

				public boolean existsTextBlock() {
					try {
						return getTextBlock() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public String getTextFormat() throws InvalidRequest {
					return (String) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 8],
							false);
				}

				public boolean existsTextFormat() {
					try {
						return getTextFormat() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				/**
				 * Offset 9, the image_path String.
				 */
				public String getImagePath() throws InvalidRequest {
					return (String) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 9],
							false);
				}

				public boolean existsImagePath() {
					try {
						return getImagePath() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public Long getIdImageReference() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 10],
							false);
				}

				public boolean existsIdImageReference() {
					try {
						return getIdImageReference() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public Long getIdAnnotation() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 11],
							false);
				}

				public boolean existsIdAnnotation() {
					try {
						return getIdAnnotation() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public String getCharactCode() throws InvalidRequest {
					return (String) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 12],
							false);
				}

				public boolean existsCharactCode() {
					try {
						return getCharactCode() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public String getNomStruct() throws InvalidRequest {
					return (String) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 13],
							false);
				}

				public boolean existsNomStruct() {
					try {
						return getNomStruct() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public String getNomStruct2() throws InvalidRequest {
					return (String) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 14],
							false);
				}

				public boolean existsNomStruct2() {
					try {
						return getNomStruct2() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public String getNomStruct3() throws InvalidRequest {
					return (String) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 15],
							false);
				}

				public boolean existsNomStruct3() {
					try {
						return getNomStruct3() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public String getNomStruct4() throws InvalidRequest {
					return (String) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 16],
							false);
				}

				public boolean existsNomStruct4() {
					try {
						return getNomStruct4() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public String getNomStruct5() throws InvalidRequest {
					return (String) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 17],
							false);
				}

				public boolean existsNomStruct5() {
					try {
						return getNomStruct5() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public Long getFirstColumnType() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 18],
							false);
				}

				public boolean existsFirstColumnType() {
					try {
						return getFirstColumnType() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				/**
				 * Offset 19, a Long; its neighbours at 20 and 21 are Strings, so the casts
				 * alternate.
				 */
				public Long getElemInvaso() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 19],
							false);
				}

				public boolean existsElemInvaso() {
					try {
						return getElemInvaso() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public String getParamInvaso() throws InvalidRequest {
					return (String) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 20],
							false);
				}

				public boolean existsParamInvaso() {
					try {
						return getParamInvaso() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				/**
				 * Offset 21 is declared as ExchangeVariable_String, so this getter returns the raw
				 * String and parses nothing.
				 */
				public String getNDecimalInvaso() throws InvalidRequest {
					return (String) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 21],
							false);
				}

				public boolean existsNDecimalInvaso() {
					try {
						return getNDecimalInvaso() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public Long getEmptyRegs() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 22],
							false);
				}

				public boolean existsEmptyRegs() {
					try {
						return getEmptyRegs() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public Long getPeriodo() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 23],
							false);
				}

				public boolean existsPeriodo() {
					try {
						return getPeriodo() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				/**
				 * Offset 24, the last Item.Nodo variable.
				 */
				public Long getMediciones() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 24],
							false);
				}

				public boolean existsMediciones() {
					try {
						return getMediciones() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

			}

		}

		/**
		 * Section wrapper for the list of Columns.Nodo records, registered at offset 4 in
		 * CenSapTemplates.
		 */
		public static class Columns extends ExchangeStructure3 {
			private int nInitialComplexDefinition;

			protected Columns(String strName, boolean bRepeatable,
					boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeStructure[] structures = new ExchangeStructure[] { new Nodo() };
				nInitialComplexDefinition = appendComplexDefinitions(structures);
			}

			public Columns() {
				this("columns", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public int getNodoCount() throws InvalidRequest {
				return readFinalStructureForRead(
						nInitialComplexDefinition + 0).readInstanceCount();
			}

			/**
			 * Returns the n-th column record, typed as Columns.Nodo.
			 */
			public Nodo getNodo(int n) throws InvalidRequest {
				return (Nodo) readFinalStructureForRead(
						nInitialComplexDefinition + 0).readInstance(n);
			}

			public boolean existsNodo() {
				try {
					return getNodoCount() > 0;
				} catch (InvalidRequest e) {
					return false;
				}
			}

			/**
			 * One column definition with seventeen variables. It is the only record here that uses
			 * Double values, at offsets 8, 9, 10, 15 and 16.
			 */
			public static class Nodo extends ExchangeStructure3 {
				private int nInitialSimpleDefinition;

				protected Nodo(String strName, boolean bRepeatable,
						boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);
					// Order: id_item_ida 0, id_item_column_ida 1, header 2, measure_code 3,
					// graph_type 4, sentido 5, verso 6, dap 7, num_intervals 8, maximum_value 9,
					// minimum_value 10, reserv_measure 11, n_decimal 12, technical_char 13,
					// id_node 14, max_valore 15, min_valore 16.
					ExchangeVariable[] variables = new ExchangeVariable[] {
							new ExchangeVariable_Long("id_item_ida", "", true),
							new ExchangeVariable_Long("id_item_column_ida", "",
									true), new ExchangeVariable_String("header",
									"", true),
							new ExchangeVariable_String("measure_code", "",
									true), new ExchangeVariable_Long(
									"graph_type", ""),
							new ExchangeVariable_Long("sentido", ""),
							new ExchangeVariable_String("verso", ""),
							new ExchangeVariable_Long("dap", ""),
							new ExchangeVariable_Double("num_intervals", ""),
							new ExchangeVariable_Double("maximum_value", ""),
							new ExchangeVariable_Double("minimum_value", ""),
							new ExchangeVariable_String("reserv_measure", ""),
							new ExchangeVariable_String("n_decimal", ""),
							new ExchangeVariable_String("technical_char", ""),
							new ExchangeVariable_Long("id_node", ""),
							new ExchangeVariable_Double("max_valore", ""),
							new ExchangeVariable_Double("min_valore", "") };
					nInitialSimpleDefinition = appendSimpleDefinitions(variables);
				}

				/**
				 * Repeatable, so one Columns section can list many columns.
				 */
				public Nodo() {
					this("nodo", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public Long getIdItemIda() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 0],
							false);
				}

				public boolean existsIdItemIda() {
					try {
						return getIdItemIda() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public Long getIdItemColumnIda() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 1],
							false);
				}

				public boolean existsIdItemColumnIda() {
					try {
						return getIdItemColumnIda() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public String getHeader() throws InvalidRequest {
					return (String) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 2],
							false);
				}

				public boolean existsHeader() {
					try {
						return getHeader() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public String getMeasureCode() throws InvalidRequest {
					return (String) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 3],
							false);
				}

				public boolean existsMeasureCode() {
					try {
						return getMeasureCode() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public Long getGraphType() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 4],
							false);
				}

				public boolean existsGraphType() {
					try {
						return getGraphType() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public Long getSentido() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 5],
							false);
				}

				public boolean existsSentido() {
					try {
						return getSentido() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public String getVerso() throws InvalidRequest {
					return (String) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 6],
							false);
				}

				public boolean existsVerso() {
					try {
						return getVerso() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public Long getDap() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 7],
							false);
				}

				public boolean existsDap() {
					try {
						return getDap() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				/**
				 * Offset 8, cast to Double because num_intervals is registered as
				 * ExchangeVariable_Double, even though its name suggests a count.
				 */
				public Double getNumIntervals() throws InvalidRequest {
					return (Double) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 8],
							false);
				}

				public boolean existsNumIntervals() {
					try {
						return getNumIntervals() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public Double getMaximumValue() throws InvalidRequest {
					return (Double) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 9],
							false);
				}

				public boolean existsMaximumValue() {
					try {
						return getMaximumValue() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public Double getMinimumValue() throws InvalidRequest {
					return (Double) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 10],
							false);
				}

				public boolean existsMinimumValue() {
					try {
						return getMinimumValue() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public String getReservMeasure() throws InvalidRequest {
					return (String) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 11],
							false);
				}

				public boolean existsReservMeasure() {
					try {
						return getReservMeasure() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				/**
				 * Offset 12 is a String, so the value comes back as text.
				 */
				public String getNDecimal() throws InvalidRequest {
					return (String) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 12],
							false);
				}

				public boolean existsNDecimal() {
					try {
						return getNDecimal() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public String getTechnicalChar() throws InvalidRequest {
					return (String) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 13],
							false);
				}

				public boolean existsTechnicalChar() {
					try {
						return getTechnicalChar() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public Long getIdNode() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 14],
							false);
				}

				public boolean existsIdNode() {
					try {
						return getIdNode() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public Double getMaxValore() throws InvalidRequest {
					return (Double) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 15],
							false);
				}

				public boolean existsMaxValore() {
					try {
						return getMaxValore() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				/**
				 * Offset 16, the final Double and the last Columns.Nodo variable.
				 */
				public Double getMinValore() throws InvalidRequest {
					return (Double) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 16],
							false);
				}

				public boolean existsMinValore() {
					try {
						return getMinValore() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

			}

		}

		/**
		 * Section wrapper for the list of TechnicalChars.Nodo records, registered at offset 5 in
		 * CenSapTemplates.
		 */
		public static class TechnicalChars extends ExchangeStructure3 {
			private int nInitialComplexDefinition;

			protected TechnicalChars(String strName, boolean bRepeatable,
					boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeStructure[] structures = new ExchangeStructure[] { new Nodo() };
				nInitialComplexDefinition = appendComplexDefinitions(structures);
			}

			public TechnicalChars() {
				this("technical_chars", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Count of TechnicalChars.Nodo instances.
			 */
			public int getNodoCount() throws InvalidRequest {
				return readFinalStructureForRead(
						nInitialComplexDefinition + 0).readInstanceCount();
			}

			public Nodo getNodo(int n) throws InvalidRequest {
				return (Nodo) readFinalStructureForRead(
						nInitialComplexDefinition + 0).readInstance(n);
			}

			public boolean existsNodo() {
				try {
					return getNodoCount() > 0;
				} catch (InvalidRequest e) {
					return false;
				}
			}

			/**
			 * One technical characteristic record with six variables.
			 */
			public static class Nodo extends ExchangeStructure3 {
				private int nInitialSimpleDefinition;

				protected Nodo(String strName, boolean bRepeatable,
						boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);
					// Order: id_item_ida 0, id_tec_char_ida 1, cod_caracteristica 2 (String),
					// id_node 3, orden 4, unit 5 (String).
					ExchangeVariable[] variables = new ExchangeVariable[] {
							new ExchangeVariable_Long("id_item_ida", "", true),
							new ExchangeVariable_Long("id_tec_char_ida", "",
									true), new ExchangeVariable_String(
									"cod_caracteristica", "", true),
							new ExchangeVariable_Long("id_node", ""),
							new ExchangeVariable_Long("orden", ""),
							new ExchangeVariable_String("unit", "") };
					nInitialSimpleDefinition = appendSimpleDefinitions(variables);
				}

				public Nodo() {
					this("nodo", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public Long getIdItemIda() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 0],
							false);
				}

				public boolean existsIdItemIda() {
					try {
						return getIdItemIda() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public Long getIdTecCharIda() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 1],
							false);
				}

				public boolean existsIdTecCharIda() {
					try {
						return getIdTecCharIda() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public String getCodCaracteristica() throws InvalidRequest {
					return (String) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 2],
							false);
				}

				public boolean existsCodCaracteristica() {
					try {
						return getCodCaracteristica() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public Long getIdNode() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 3],
							false);
				}

				public boolean existsIdNode() {
					try {
						return getIdNode() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				/**
				 * Offset 4 is orden, a Long. This record does not use the name "order" found in
				 * the other records.
				 */
				public Long getOrden() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 4],
							false);
				}

				public boolean existsOrden() {
					try {
						return getOrden() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				/**
				 * Offset 5, the last variable, read as a String.
				 */
				public String getUnit() throws InvalidRequest {
					return (String) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 5],
							false);
				}

				public boolean existsUnit() {
					try {
						return getUnit() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

			}

		}

		/**
		 * Section wrapper for the list of TechnicalCharsGraphic.Nodo records, registered at offset
		 * 6.
		 */
		public static class TechnicalCharsGraphic extends ExchangeStructure3 {
			private int nInitialComplexDefinition;

			protected TechnicalCharsGraphic(String strName,
					boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeStructure[] structures = new ExchangeStructure[] { new Nodo() };
				nInitialComplexDefinition = appendComplexDefinitions(structures);
			}

			public TechnicalCharsGraphic() {
				this("technical_chars_graphic", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public int getNodoCount() throws InvalidRequest {
				return readFinalStructureForRead(
						nInitialComplexDefinition + 0).readInstanceCount();
			}

			/**
			 * Returns the n-th record, typed as this section's own Nodo class.
			 */
			public Nodo getNodo(int n) throws InvalidRequest {
				return (Nodo) readFinalStructureForRead(
						nInitialComplexDefinition + 0).readInstance(n);
			}

			public boolean existsNodo() {
				try {
					return getNodoCount() > 0;
				} catch (InvalidRequest e) {
					return false;
				}
			}

			/**
			 * Four-variable record. Its first four offsets match TechnicalChars.Nodo, but it has
			 * no orden or unit, and the two classes are not interchangeable.
			 */
			public static class Nodo extends ExchangeStructure3 {
				private int nInitialSimpleDefinition;

				protected Nodo(String strName, boolean bRepeatable,
						boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);
					// Order: id_item_ida 0, id_tec_char_ida 1, cod_caracteristica 2, id_node 3.
					ExchangeVariable[] variables = new ExchangeVariable[] {
							new ExchangeVariable_Long("id_item_ida", "", true),
							new ExchangeVariable_Long("id_tec_char_ida", "",
									true), new ExchangeVariable_String(
									"cod_caracteristica", "", true),
							new ExchangeVariable_Long("id_node", "") };
					nInitialSimpleDefinition = appendSimpleDefinitions(variables);
				}

				public Nodo() {
					this("nodo", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public Long getIdItemIda() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 0],
							false);
				}

				public boolean existsIdItemIda() {
					try {
						return getIdItemIda() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public Long getIdTecCharIda() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 1],
							false);
				}

				public boolean existsIdTecCharIda() {
					try {
						return getIdTecCharIda() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				public String getCodCaracteristica() throws InvalidRequest {
					return (String) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 2],
							false);
				}

				public boolean existsCodCaracteristica() {
					try {
						return getCodCaracteristica() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

				/**
				 * Offset 3 is the last variable here; there is no offset 4 or 5 as in
				 * TechnicalChars.Nodo.
				 */
				public Long getIdNode() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 3],
							false);
				}

				public boolean existsIdNode() {
					try {
						return getIdNode() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

			}

		}

		/**
		 * Section wrapper for the list of Owners.Nodo records, registered at offset 7, the last
		 * entry in CenSapTemplates.
		 */
		public static class Owners extends ExchangeStructure3 {
			private int nInitialComplexDefinition;

			protected Owners(String strName, boolean bRepeatable,
					boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeStructure[] structures = new ExchangeStructure[] { new Nodo() };
				nInitialComplexDefinition = appendComplexDefinitions(structures);
			}

			public Owners() {
				this("owners", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Number of owner entries. Zero when the section has no nodo records.
			 */
			public int getNodoCount() throws InvalidRequest {
				return readFinalStructureForRead(
						nInitialComplexDefinition + 0).readInstanceCount();
			}

			public Nodo getNodo(int n) throws InvalidRequest {
				return (Nodo) readFinalStructureForRead(
						nInitialComplexDefinition + 0).readInstance(n);
			}

			public boolean existsNodo() {
				try {
					return getNodoCount() > 0;
				} catch (InvalidRequest e) {
					return false;
				}
			}

			/**
			 * Smallest record in the tree: a single Long variable.
			 */
			public static class Nodo extends ExchangeStructure3 {
				private int nInitialSimpleDefinition;

				protected Nodo(String strName, boolean bRepeatable,
						boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);
					// Only one variable, so its getter uses offset 0.
					ExchangeVariable[] variables = new ExchangeVariable[] { new ExchangeVariable_Long(
							"user_id", "") };
					nInitialSimpleDefinition = appendSimpleDefinitions(variables);
				}

				public Nodo() {
					this("nodo", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				/**
				 * Reads user_id at start + 0 and casts it to Long. existsUserId gives false when
				 * it is null or the read throws InvalidRequest.
				 */
				public Long getUserId() throws InvalidRequest {
					return (Long) readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 0],
							false);
				}

				public boolean existsUserId() {
					try {
						return getUserId() != null;
					} catch (InvalidRequest e) {
						return false;
					}
				}

			}

		}

	}

}
