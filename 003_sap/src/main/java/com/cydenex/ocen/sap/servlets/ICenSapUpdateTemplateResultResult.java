/*
 * Describes a result as a nested exchange structure and gives typed write access to it; no getter
 * is declared here. The root __CenSapUpdateTemplateResult__ holds one CenSapTemplates, which holds
 * six child blocks. Report carries two Long fields, while Config, Block, Item, Columns and
 * TechnicalChars each hold a list of their own Nodo entries with differing Long fields. Every
 * constructor registers its children with the base class and stores the returned start index.
 * Every setter writes at that index plus a fixed position, then calls the matching update method
 * on the same definition.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenSapUpdateTemplateResultResult extends Result, IValidable {

	/**
	 * Implementations receive a filled CenSapTemplates; the nested __CenSapUpdateTemplateResult__
	 * declares a setter with the same signature that stores it under the root.
	 */
	public void setCenSapTemplates(CenSapTemplates cenSapTemplates)
	throws InvalidResult;

	/**
	 * Groups six single child slots, one per block type, in the order they are appended in the
	 * protected constructor.
	 */
	public static class CenSapTemplates extends ExchangeStructure {

		public void setReport(Report report)
		throws InvalidResult {
			// Offset 0 is Report because Report comes first in the constructor's array. setConfig
			// through setTechnicalChars use offsets 1 to 5 in that same order. These six slots
			// take one instance each through writeOnlyInstance, while the Nodo lists below use
			// addInstance and removeInstance.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(report);
			// Every setter pairs its write with an update call on the same definition; keep the
			// two together when adding or changing setters.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void setConfig(Config config)
		throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(config);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
		}

		public void setBlock(Block block)
		throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(block);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
		}

		public void setItem(Item item)
		throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 3).writeOnlyInstance(item);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 3]);
		}

		public void setColumns(Columns columns)
		throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 4).writeOnlyInstance(columns);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 4]);
		}

		public void setTechnicalChars(TechnicalChars technical_chars)
		throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 5).writeOnlyInstance(technical_chars);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 5]);
		}

		/**
		 * Report has no child structures; its two Long fields are written straight into its simple
		 * definitions.
		 */
		public static class Report extends ExchangeStructure {
			public void setIdTemplate(java.lang.Long id_template)
			throws InvalidResult {
				// id_template is at offset 0 and optimist_lock at offset 1, matching the array
				// built in the protected constructor.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_template);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			public void setOptimistLock(java.lang.Long optimist_lock)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			protected Report(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable[] simpleDefinitionsLocal = {
					new ExchangeVariable_Long("id_template", ""),
					new ExchangeVariable_Long("optimist_lock", ""),
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitionsLocal);
			}

			public Report() {
				this("report", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			private int nInitialSimpleDefinition;
		}

		/**
		 * Config wraps one repeatable list of Config.Nodo entries and has no simple fields of its
		 * own.
		 */
		public static class Config extends ExchangeStructure {

			public void addNodo(Nodo nodo)
			throws InvalidResult {
				// Appends nodo to the list kept in Config's only complex definition; each call
				// adds another entry.
				readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(nodo);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}

			public void removeNodo(int nRepeatableIndex)
			throws InvalidResult {
				// nRepeatableIndex picks an existing entry of that same list by position.
				readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nRepeatableIndex);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}

			/**
			 * Config.Nodo is a distinct class from the Nodo types nested in Block, Item, Columns
			 * and TechnicalChars. Each container's addNodo accepts only its own Nodo at compile
			 * time.
			 */
			public static class Nodo extends ExchangeStructure {
				public void setIdTemplateConfigIda(java.lang.Long id_template_config_ida)
				throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_template_config_ida);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}

				public void setIdTemplateConfig(java.lang.Long id_template_config)
				throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], id_template_config);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}

				protected Nodo(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bMandatory, bRepeatable);
					// id_template_config_ida then id_template_config gives offsets 0 and 1 for the
					// two setters above. Swapping them would swap what those setters write.
					ExchangeVariable[] simpleDefinitionsLocal = {
						new ExchangeVariable_Long("id_template_config_ida", ""),
						new ExchangeVariable_Long("id_template_config", ""),
					};
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitionsLocal);
				}

				public Nodo() {
					// Every Nodo is built with ("nodo", true, true) and every container with
					// false, false. The base class receives each pair swapped.
					this("nodo", true, true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}

				private int nInitialSimpleDefinition;
			}

			protected Config(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				// Config registers exactly one child definition, a Nodo, which addNodo and
				// removeNodo both address at offset 0.
				ExchangeStructure[] complexDefinitionsLocal = {
					new Nodo(),
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitionsLocal);
			}

			public Config() {
				this("config", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			private int nInitialComplexDefinition;
		}

		/**
		 * Block holds a list of Block.Nodo entries in the same way that Config holds its list.
		 */
		public static class Block extends ExchangeStructure {

			public void addNodo(Nodo nodo)
			throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(nodo);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}

			public void removeNodo(int nRepeatableIndex)
			throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nRepeatableIndex);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}

			/**
			 * Block.Nodo has the same two fields as the first two of Item.Nodo, id_block_ida and
			 * id_block. The two classes are still separate types and cannot be passed to each
			 * other's container.
			 */
			public static class Nodo extends ExchangeStructure {
				public void setIdBlockIda(java.lang.Long id_block_ida)
				throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_block_ida);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}

				public void setIdBlock(java.lang.Long id_block)
				throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], id_block);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}

				protected Nodo(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bMandatory, bRepeatable);
					ExchangeVariable[] simpleDefinitionsLocal = {
						new ExchangeVariable_Long("id_block_ida", ""),
						new ExchangeVariable_Long("id_block", ""),
					};
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitionsLocal);
				}

				public Nodo() {
					this("nodo", true, true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}

				private int nInitialSimpleDefinition;
			}

			protected Block(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				ExchangeStructure[] complexDefinitionsLocal = {
					new Nodo(),
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitionsLocal);
			}

			public Block() {
				this("block", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			private int nInitialComplexDefinition;
		}

		/**
		 * Item holds a list of Item.Nodo entries, each with four Long fields rather than two.
		 */
		public static class Item extends ExchangeStructure {

			public void addNodo(Nodo nodo)
			throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(nodo);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}

			public void removeNodo(int nRepeatableIndex)
			throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nRepeatableIndex);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}

			public static class Nodo extends ExchangeStructure {
				public void setIdBlockIda(java.lang.Long id_block_ida)
				throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_block_ida);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}

				public void setIdBlock(java.lang.Long id_block)
				throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], id_block);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}

				public void setIdItemIda(java.lang.Long id_item_ida)
				throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], id_item_ida);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}

				public void setIdItem(java.lang.Long id_item)
				throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], id_item);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}

				protected Nodo(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bMandatory, bRepeatable);
					// Item.Nodo repeats Block.Nodo's pair at offsets 0 and 1 and adds id_item_ida
					// and id_item at offsets 2 and 3. setIdItemIda and setIdItem depend on this
					// order.
					ExchangeVariable[] simpleDefinitionsLocal = {
						new ExchangeVariable_Long("id_block_ida", ""),
						new ExchangeVariable_Long("id_block", ""),
						new ExchangeVariable_Long("id_item_ida", ""),
						new ExchangeVariable_Long("id_item", ""),
					};
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitionsLocal);
				}

				public Nodo() {
					this("nodo", true, true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}

				private int nInitialSimpleDefinition;
			}

			protected Item(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				ExchangeStructure[] complexDefinitionsLocal = {
					new Nodo(),
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitionsLocal);
			}

			public Item() {
				this("item", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			private int nInitialComplexDefinition;
		}

		/**
		 * Columns holds a list of Columns.Nodo entries that pair item ids with item column ids.
		 */
		public static class Columns extends ExchangeStructure {

			public void addNodo(Nodo nodo)
			throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(nodo);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}

			public void removeNodo(int nRepeatableIndex)
			throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nRepeatableIndex);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}

			public static class Nodo extends ExchangeStructure {
				public void setIdItemIda(java.lang.Long id_item_ida)
				throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_item_ida);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}

				public void setIdItem(java.lang.Long id_item)
				throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], id_item);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}

				public void setIdItemColumnIda(java.lang.Long id_item_column_ida)
				throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], id_item_column_ida);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}

				public void setIdItemColumn(java.lang.Long id_item_column)
				throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], id_item_column);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}

				protected Nodo(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bMandatory, bRepeatable);
					// Here the id_item pair comes first, at offsets 0 and 1, whereas Item.Nodo
					// keeps it at 2 and 3. Each setter's offset must match its own class's array,
					// not a same-named setter elsewhere.
					ExchangeVariable[] simpleDefinitionsLocal = {
						new ExchangeVariable_Long("id_item_ida", ""),
						new ExchangeVariable_Long("id_item", ""),
						new ExchangeVariable_Long("id_item_column_ida", ""),
						new ExchangeVariable_Long("id_item_column", ""),
					};
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitionsLocal);
				}

				public Nodo() {
					this("nodo", true, true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}

				private int nInitialSimpleDefinition;
			}

			protected Columns(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				ExchangeStructure[] complexDefinitionsLocal = {
					new Nodo(),
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitionsLocal);
			}

			public Columns() {
				this("columns", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			private int nInitialComplexDefinition;
		}

		/**
		 * TechnicalChars holds a list of TechnicalChars.Nodo entries that pair item ids with
		 * technical characteristic ids.
		 */
		public static class TechnicalChars extends ExchangeStructure {

			public void addNodo(Nodo nodo)
			throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(nodo);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}

			public void removeNodo(int nRepeatableIndex)
			throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nRepeatableIndex);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}

			public static class Nodo extends ExchangeStructure {
				public void setIdItemIda(java.lang.Long id_item_ida)
				throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_item_ida);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}

				public void setIdItem(java.lang.Long id_item)
				throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], id_item);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}

				public void setIdTecCharIda(java.lang.Long id_tec_char_ida)
				throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], id_tec_char_ida);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}

				public void setIdTecChar(java.lang.Long id_tec_char)
				throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], id_tec_char);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}

				protected Nodo(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bMandatory, bRepeatable);
					// This array has the same first two fields as Columns.Nodo; id_tec_char_ida
					// and id_tec_char take offsets 2 and 3.
					ExchangeVariable[] simpleDefinitionsLocal = {
						new ExchangeVariable_Long("id_item_ida", ""),
						new ExchangeVariable_Long("id_item", ""),
						new ExchangeVariable_Long("id_tec_char_ida", ""),
						new ExchangeVariable_Long("id_tec_char", ""),
					};
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitionsLocal);
				}

				public Nodo() {
					this("nodo", true, true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}

				private int nInitialSimpleDefinition;
			}

			protected TechnicalChars(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				ExchangeStructure[] complexDefinitionsLocal = {
					new Nodo(),
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitionsLocal);
			}

			public TechnicalChars() {
				this("technical_chars", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			private int nInitialComplexDefinition;
		}

		protected CenSapTemplates(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			// The array order fixes the six offsets the setters above use: Report 0, Config 1,
			// Block 2, Item 3, Columns 4, TechnicalChars 5. If appendComplexDefinitions returned
			// 2, setColumns would address complexDefinitions[6].
			ExchangeStructure[] complexDefinitionsLocal = {
				new Report(),
				new Config(),
				new Block(),
				new Item(),
				new Columns(),
				new TechnicalChars(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitionsLocal);
		}

		public CenSapTemplates() {
			this("CenSapTemplates", false, false);
			// The arranger is set only after the delegated constructor has registered all six
			// children.
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		private int nInitialComplexDefinition;
	}

	/**
	 * Constructing the root also builds a CenSapTemplates, its six children and one Nodo
	 * definition inside each of the five list containers.
	 */
	public static class __CenSapUpdateTemplateResult__ extends ExchangeStructure {

		public void setCenSapTemplates(CenSapTemplates CenSapTemplates)
		throws InvalidResult {
			// The root's only complex definition is CenSapTemplates, so this setter always writes
			// at offset 0.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(CenSapTemplates);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		protected __CenSapUpdateTemplateResult__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitionsLocal = {
				new CenSapTemplates(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitionsLocal);
		}

		public __CenSapUpdateTemplateResult__() {
			this("CenSapUpdateTemplateResult", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		private int nInitialComplexDefinition;
	}

}
