/*
 * Builds the result side of the CenOpeMassiveChangeTurn exchange as a three-level tree. The root
 * __CenOpeMassiveChangeTurn__ holds one CenOpeTurns, which holds a list of Turns entries with two
 * Long fields each. Each public constructor chains to the protected one, which registers the child
 * definitions, and then installs a StructureArrangerNudeImpl arranger. Constructing the root
 * therefore also constructs a prototype of every level below it. Entries are filled through the
 * Turns setters, added with addTurns, and the container is attached with setCenOpeTurns, the only
 * setter the interface declares.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeMassiveChangeTurnResult extends isf.servlets.Result, isf.servlets.IValidable {
	public abstract void setCenOpeTurns(CenOpeTurns value) throws isf.servlets.InvalidResult;

	public static class __CenOpeMassiveChangeTurn__ extends isf.servlets.ExchangeStructure {
		/**
		 * Start index returned by appendComplexDefinitions; setCenOpeTurns finds the child
		 * CenOpeTurns definition at this index plus 0.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeMassiveChangeTurn__(String strName, boolean bRepeatable, boolean bMandatory) { // bMandatory
			// The superclass receives the mandatory flag before the repeatable one, the reverse of
			// this constructor's parameter order.
			super(strName, bMandatory, bRepeatable);

			isf.servlets.ExchangeStructure[] complexDefinitions = { new CenOpeTurns() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeMassiveChangeTurn__(/* 1NSWRI */) {
			this("CenOpeMassiveChangeTurn", false, false); // rootStructure
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this)); // 1NSWRI
		}

		public void setCenOpeTurns(CenOpeTurns value) throws isf.servlets.InvalidResult { // T_CEN_OPE_TURNS_CEN_OPE_TURNS
			// writeOnlyInstance replaces the single instance instead of appending. The
			// complexDefinitions read on the next line is the inherited array, not the
			// constructor's local of the same name.
			readFinalStructureForWrite(nInitialComplexDefinition + 0/* T_CEN_OPE_TURNS_CEN_OPE_TURNS */).writeOnlyInstance(value);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0/* T_CEN_OPE_TURNS_CEN_OPE_TURNS */]);
		}
	}

	public static class CenOpeTurns extends isf.servlets.ExchangeStructure {
		private int nInitialComplexDefinition;

		protected CenOpeTurns(String strName, boolean bRepeatable, boolean bMandatory) { // bMandatory
			super(strName, bMandatory, bRepeatable);

			isf.servlets.ExchangeStructure[] complexDefinitions = { new Turns() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public CenOpeTurns(/* 1NSWRI */) {
			this("CenOpeTurns", false, false); // rootStructure
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this)); // 1NSWRI
		}

		public void addTurns(Turns value) throws isf.servlets.InvalidResult { // T_CEN_OPE_TURNS_CEN_OPE_TURNS_TURNS
			// Appends to the repeatable Turns list at offset 0, and then refreshes that
			// definition; removeTurns follows the same write-then-update order.
			readFinalStructureForWrite(nInitialComplexDefinition + 0/* T_CEN_OPE_TURNS_CEN_OPE_TURNS_TURNS */).addInstance(value);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0/* T_CEN_OPE_TURNS_CEN_OPE_TURNS_TURNS */]);
		}

		public void removeTurns(int index) throws isf.servlets.InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0/* T_CEN_OPE_TURNS_CEN_OPE_TURNS_TURNS */).removeInstance(index);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0/* T_CEN_OPE_TURNS_CEN_OPE_TURNS_TURNS */]);
		}

		public static class Turns extends isf.servlets.ExchangeStructure {
			private int nInitialSimpleDefinition;

			protected Turns(String strName, boolean bRepeatable, boolean bMandatory) { // bMandatory
				super(strName, bMandatory, bRepeatable);

				// The setter offsets follow this array order: id_rela_usuario_turno is base+0 and
				// optimist_lock is base+1. Inserting an entry ahead of them shifts both setters.
				isf.servlets.ExchangeVariable[] simpleDefinitions = { new isf.servlets.ExchangeVariable_Long("id_rela_usuario_turno", "Id Turn", true) // 1
						, new isf.servlets.ExchangeVariable_Long("optimist_lock", "OPTIMIST_LOCK", true) // 2
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public Turns(/* 1NSWRI */) {
				// Both flags are true, so the swapped order in the protected constructor makes no
				// difference here.
				this("Turns", true, true); // rootStructure
				writeArranger(new isf.servlets.StructureArrangerNudeImpl(this)); // 1NSWRI
			}

			public void setIdRelaUsuarioTurno(java.lang.Long value) throws isf.servlets.InvalidResult { // T_CEN_OPE_TURNS_CEN_OPE_TURNS_TURNS_ID_RELA_USUARIO_TURNO
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0/* T_CEN_OPE_TURNS_CEN_OPE_TURNS_TURNS_ID_RELA_USUARIO_TURNO */], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0/* T_CEN_OPE_TURNS_CEN_OPE_TURNS_TURNS_ID_RELA_USUARIO_TURNO */]);
			}

			public void setOptimistLock(java.lang.Long value) throws isf.servlets.InvalidResult { // T_CEN_OPE_TURNS_CEN_OPE_TURNS_TURNS_OPTIMIST_LOCK
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1/* T_CEN_OPE_TURNS_CEN_OPE_TURNS_TURNS_OPTIMIST_LOCK */], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1/* T_CEN_OPE_TURNS_CEN_OPE_TURNS_TURNS_OPTIMIST_LOCK */]);
			}
		}
	}
}
