/*
 * Describes, as nested ExchangeStructure classes, the tree a template-insert result is written
 * into. The root __CenSapInsertTemplateResult__ holds one CenSapTemplates, which holds single
 * Report, Config, Block, Item, Columns and TechnicalChars parts; all but Report hold repeatable
 * Nodo entries of Long id fields. Each constructor registers its child definitions with
 * appendComplexDefinitions or appendSimpleDefinitions and keeps the returned start index. Every
 * setter then writes at that index plus the child's position in the local array and calls the
 * matching update method.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Besides what Result and IValidable declare, implementations add only setCenSapTemplates, which
 * receives the CenSapTemplates tree built from the nested classes below.
 */
public interface ICenSapInsertTemplateResultResult extends Result, IValidable {

	public void setCenSapTemplates(CenSapTemplates cenSapTemplates)
	throws InvalidResult;

	/**
	 * CenSapTemplates holds six single children, and their order in the constructor's array fixes
	 * the offsets 0 to 5 used by the setters.
	 */
	public static class CenSapTemplates extends ExchangeStructure {

		public void setReport(Report report)
		throws InvalidResult {
			// readFinalStructureForWrite picks the slot at offset 0 and hands report to
			// writeOnlyInstance. The update then runs on
			// complexDefinitions[nInitialComplexDefinition]; with a start index of 3, that is
			// complexDefinitions[3].
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(report);
			// The update must use the same offset as the write above; a mismatch would refresh a
			// different child.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void setConfig(Config config)
		throws InvalidResult {
			// Offset 1 is Config, the second entry in the constructor's array.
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
			// Offset 5 is TechnicalChars, the last entry of the array in the CenSapTemplates
			// constructor. A new child added there needs a setter using the next offset.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 5]);
		}

		/**
		 * Report has two Long fields and no children, and its public constructor passes false for
		 * both the repeatable and the mandatory arguments.
		 */
		public static class Report extends ExchangeStructure {
			public void setIdTemplate(java.lang.Long id_template)
			throws InvalidResult {
				// Uses the simple-definition offset, not the complex one: index 0 is id_template,
				// as it is listed first in the constructor.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_template);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			public void setOptimistLock(java.lang.Long optimist_lock)
			throws InvalidResult {
				// Index 1 is optimist_lock.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			protected Report(String strName, boolean bRepeatable, boolean bMandatory) {
				// super receives the mandatory flag before the repeatable flag, the reverse of
				// this constructor's parameter order.
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable[] simpleDefinitionsLocal = {
					new ExchangeVariable_Long("id_template", ""),
					new ExchangeVariable_Long("optimist_lock", ""),
				};
				// Stores where these two definitions begin, so the setters stay correct whatever
				// was appended before them.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitionsLocal);
			}

			public Report() {
				// Chains to the protected constructor first, so the definitions exist before the
				// arranger is attached.
				this("report", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			/**
			 * Declared after the constructors but assigned in them; having no initialiser, it
			 * keeps the value appendSimpleDefinitions returned.
			 */
			private int nInitialSimpleDefinition;
		}

		/**
		 * Config keeps a list of Nodo entries that are added, and removed by index, each pairing
		 * id_template_config_ida with id_template_config.
		 */
		public static class Config extends ExchangeStructure {

			public void addNodo(Nodo nodo)
			throws InvalidResult {
				// addInstance adds another Nodo to the repeatable child at offset 0, whereas the
				// single children above use writeOnlyInstance.
				readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(nodo);
				// Refreshes the list definition after the addition, as every mutator here does.
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}

			public void removeNodo(int nRepeatableIndex)
			throws InvalidResult {
				// No bounds check is made here; nRepeatableIndex goes straight to removeInstance.
				readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nRepeatableIndex);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}

			/**
			 * This Nodo is a distinct type from the Nodo classes of Block, Item, Columns and
			 * TechnicalChars, so only a Config.Nodo is accepted by addNodo here.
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
					ExchangeVariable[] simpleDefinitionsLocal = {
						new ExchangeVariable_Long("id_template_config_ida", ""),
						new ExchangeVariable_Long("id_template_config", ""),
					};
					// Start index for id_template_config_ida (+0) and id_template_config (+1).
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitionsLocal);
				}

				public Nodo() {
					// Passes true for both repeatable and mandatory, unlike the false, false of
					// the enclosing structures.
					this("nodo", true, true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}

				private int nInitialSimpleDefinition;
			}

			protected Config(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				// The one Nodo listed here defines the child at offset 0 that addNodo and
				// removeNodo use.
				ExchangeStructure[] complexDefinitionsLocal = {
					new Nodo(),
				};
				// Keeps the start of this structure's complex definitions; addNodo and removeNodo
				// add 0 to it.
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitionsLocal);
			}

			public Config() {
				this("config", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			private int nInitialComplexDefinition;
		}

		/**
		 * Block keeps Nodo entries of id_block_ida and id_block, handled the same way as Config's.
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
			 * Block.Nodo has the same two-field layout as Config.Nodo but different field names.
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
		 * Item's Nodo carries four Long fields: the block id pair followed by the item id pair.
		 */
		public static class Item extends ExchangeStructure {

			public void addNodo(Nodo nodo)
			throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(nodo);
				// Only an Item.Nodo is accepted here; Block.Nodo has the same first two fields but
				// is a different type.
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}

			public void removeNodo(int nRepeatableIndex)
			throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nRepeatableIndex);
				// Removal refreshes the definition just as adding does.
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
					// Offset 2 is id_item_ida because it is the third entry of the local array;
					// reordering that array would shift which setter writes which field.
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
					ExchangeVariable[] simpleDefinitionsLocal = {
						new ExchangeVariable_Long("id_block_ida", ""),
						new ExchangeVariable_Long("id_block", ""),
						new ExchangeVariable_Long("id_item_ida", ""),
						new ExchangeVariable_Long("id_item", ""),
					};
					// With a start index of 0, setIdBlockIda, setIdBlock, setIdItemIda and
					// setIdItem write simpleDefinitions 0, 1, 2 and 3.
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
		 * Columns' Nodo links an item id pair to an item-column id pair, four Long fields in all.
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
					// Offset 3, the last of the four, is id_item_column.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}

				protected Nodo(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bMandatory, bRepeatable);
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
		 * TechnicalChars' Nodo pairs the item ids with id_tec_char_ida and id_tec_char.
		 */
		public static class TechnicalChars extends ExchangeStructure {

			public void addNodo(Nodo nodo)
			throws InvalidResult {
				// Adds a TechnicalChars.Nodo with the same add-then-update order as the other
				// lists.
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

		/**
		 * The order in this array fixes each setter's offset: Report 0, Config 1, Block 2, Item 3,
		 * Columns 4, TechnicalChars 5.
		 */
		protected CenSapTemplates(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitionsLocal = {
				new Report(),
				new Config(),
				new Block(),
				new Item(),
				new Columns(),
				new TechnicalChars(),
			};
			// Start index of the six children; the setters above add 0 to 5 to it.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitionsLocal);
		}

		public CenSapTemplates() {
			this("CenSapTemplates", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		private int nInitialComplexDefinition;
	}

	/**
	 * The root structure, named CenSapInsertTemplateResult, whose only child is one
	 * CenSapTemplates at offset 0.
	 */
	public static class __CenSapInsertTemplateResult__ extends ExchangeStructure {

		public void setCenSapTemplates(CenSapTemplates CenSapTemplates)
		throws InvalidResult {
			// Same single-child write as CenSapTemplates.setReport, here for the whole templates
			// tree.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(CenSapTemplates);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		protected __CenSapInsertTemplateResult__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitionsLocal = {
				new CenSapTemplates(),
			};
			// Start index for the single CenSapTemplates child.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitionsLocal);
		}

		public __CenSapInsertTemplateResult__() {
			// Like every non-Nodo structure here, it is built with repeatable and mandatory false
			// and given its own StructureArrangerNudeImpl.
			this("CenSapInsertTemplateResult", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		private int nInitialComplexDefinition;
	}

}
