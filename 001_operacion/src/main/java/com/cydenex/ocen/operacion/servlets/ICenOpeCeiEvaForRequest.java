/*
 * Describes the request of a formula-evaluation call as a tree of nested exchange structures and
 * offers read-only getters over it. The tree runs from the root to a single lis_for list, then to
 * repeatable form entries, each with cod_for, cod_mas and one lis_par_pen list, and finally to
 * repeatable par_pen pairs of par and valor. Each protected constructor registers its child
 * definitions with appendSimpleDefinitions or appendComplexDefinitions and keeps the start index
 * that call returns. The public constructor fixes the element name and installs a
 * StructureArrangerNudeImpl. Getters reach a child at that start index plus a fixed position, so
 * positions must follow the order of the definition arrays.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeCeiEvaForRequest extends Request, IValidable {

	/**
	 * Has the same signature as getLisFor on the root structure below and returns the single
	 * lis_for list.
	 */
	LisFor getLisFor() throws InvalidRequest;

	public static class __CenOpeCeiEvaFor__ extends ExchangeStructure {

		/**
		 * Start index returned by appendComplexDefinitions; the only child, LisFor, sits at this
		 * index plus 0.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeCeiEvaFor__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = {
				new LisFor()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeCeiEvaFor__() {
			this("CenOpeCeiEvaFor", false, false);
			// The protected constructor installs no arranger; only this public one calls
			// writeArranger.
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public LisFor getLisFor() throws InvalidRequest {
			// lis_for is a single occurrence, so this getter always takes the instance at position
			// 0 and casts it to LisFor.
			return (LisFor) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

	} // end class __CenOpeCeiEvaFor__

	public static class LisFor extends ExchangeStructure {

		private int nInitialComplexDefinition;

		protected LisFor(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = {
				new Form()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public LisFor() {
			this("lis_for", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**
		 * Use with getForm to walk the list: a count of 3 means positions 0, 1 and 2, with 0 being
		 * the same first position the single-instance getters read.
		 */
		public int getFormCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public Form getForm(int n) throws InvalidRequest {
			return (Form) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
		}

		public static class Form extends ExchangeStructure {

			private int nInitialSimpleDefinition;
			private int nInitialComplexDefinition;

			/**
			 * Simple and complex definitions keep separate start indexes, so cod_for is simple
			 * start+0, cod_mas is simple start+1, and lis_par_pen is complex start+0.
			 */
			protected Form(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("cod_for", "", true),
					new ExchangeVariable_String("cod_mas", "", true)
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				ExchangeStructure[] complexDefinitions = {
					new LisParPen()
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

			public Form() {
				// Both flags are true here, so form is declared repeatable and mandatory, unlike
				// its false/false parents.
				this("form", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			public LisParPen getLisParPen() throws InvalidRequest {
				return (LisParPen) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
			}

			public Long getCodFor() throws InvalidRequest {
				// simpleDefinitions here is the inherited array, not the constructor's local array
				// of the same name, which goes out of scope once it has been appended.
				return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}

			public String getCodMas() throws InvalidRequest {
				return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}

			public static class LisParPen extends ExchangeStructure {

				private int nInitialComplexDefinition;

				protected LisParPen(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bMandatory, bRepeatable);
					ExchangeStructure[] complexDefinitions = {
						new ParPen()
					};
					nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
				}

				public LisParPen() {
					this("lis_par_pen", false, false);
					writeArranger(new StructureArrangerNudeImpl(this));
				}

				/**
				 * Count of par_pen pairs inside this form; pair it with getParPen(n) to read them.
				 */
				public int getParPenCount() throws InvalidRequest {
					return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
				}

				public ParPen getParPen(int n) throws InvalidRequest {
					return (ParPen) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
				}

				public static class ParPen extends ExchangeStructure {

					private int nInitialSimpleDefinition;

					protected ParPen(String strName, boolean bRepeatable, boolean bMandatory) {
						super(strName, bMandatory, bRepeatable);
						// The descriptions say par matches a global constant with a fixed prefix,
						// and that a DateTime valor comes as YYYY-MM-DD HH:MM:SS. Both are
						// declared as ExchangeVariable_String, so that value reaches getValor as
						// text.
						ExchangeVariable[] simpleDefinitions = {
							new ExchangeVariable_String("par", "Identificador del parámetro pendiente. Coincide con el valor de una constante de CENBDT_GLOBAL_CTE con prefijo OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_", true),
							new ExchangeVariable_String("valor", "Valor real del parámetro especificado en el nodo par. Si par es de tipo DateTime, el formato será YYYY-MM-DD HH:MM:SS", true)
						};
						nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
					}

					public ParPen() {
						this("par_pen", true, true);
						writeArranger(new StructureArrangerNudeImpl(this));
					}

					public String getPar() throws InvalidRequest {
						return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
					}

					public String getValor() throws InvalidRequest {
						return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
					}

				} // end class ParPen

			} // end class LisParPen

		} // end class Form

	} // end class LisFor

}
