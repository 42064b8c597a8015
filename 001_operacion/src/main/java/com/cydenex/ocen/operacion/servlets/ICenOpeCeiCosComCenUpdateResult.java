/*
 * Declares the result side of a service call: the interface lists the setters a servlet uses to
 * fill its reply, and the nested ExchangeStructure classes describe and hold that reply. The top
 * structure carries two simple fields, data_ready and key, plus one nested lis_cos_modi list,
 * whose repeatable cos entries each carry id_cen_cos_com and optimist_lock. Each setter writes its
 * value through the base class and then calls the matching update method on the same definition.
 * Field positions come from offsets returned when definitions are appended, so the array order in
 * each constructor fixes the index each setter uses.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**Result twin interface of servlet com.cydenex.ocen.operacion.servlets.CenOpeCeiCosComCenUpdate */
public interface ICenOpeCeiCosComCenUpdateResult extends Result, IValidable {
       public void setLisCosModi(LisCosModi lis_cos_modi)
       throws InvalidResult;
       public void setDataReady(Boolean data_ready)
       throws InvalidResult;
       public void setKey(String key)
       throws InvalidResult;

      /**
       * Registers its simple fields before its complex one, and keeps a separate offset for each
       * group.
       */
      public static class __CenOpeCeiCosComCenUpdate__ extends ExchangeStructure {
		private int nInitialSimpleDefinition;
		/**
		 * Offset at which this structure's complex definitions begin, as returned by
		 * appendComplexDefinitions; setLisCosModi adds 0 to it.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeCeiCosComCenUpdate__(String strName, boolean bRepeatable, boolean bMandatory) {
			super (strName, bMandatory, bRepeatable);

			/* SimpleDefinitions */
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Boolean("data_ready", "Indicador de si los datos están listos ,true, o no, false")
			,	new ExchangeVariable_String("key", "Contiene la clave que debe usarse en este servicio para la comunicación cliente servidor en la implementación desatendida")
			};
			// The returned offset is added to each setter's index: if it were 3, data_ready would
			// sit at 3 and key at 4, so reordering this array would make setDataReady and setKey
			// write each other's slot.
			this.nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);

			/* ComplexDefinitions */
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
				new LisCosModi()
			};
			this.nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
		}

		public __CenOpeCeiCosComCenUpdate__() {
			this("CenOpeCeiCosComCenUpdate", false, false);
			// Only the public constructor installs an arranger; the protected one just registers
			// the definitions.
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setLisCosModi(LisCosModi lis_cos_modi)
		throws InvalidResult {
			// The nested list is written as the single instance of its slot, then the update is
			// called on the same complex definition.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(lis_cos_modi);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		public void setDataReady(Boolean data_ready)
		throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], data_ready);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
		public void setKey(String key)
		throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], key);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}
      }


      public static class LisCosModi extends ExchangeStructure {
		private int nInitialComplexDefinition;

		protected LisCosModi(String strName, boolean bRepeatable, boolean bMandatory) {
			super (strName, bMandatory, bRepeatable);

			/* ComplexDefinitions */
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
				new Cos()
			};
			this.nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
		}

		public LisCosModi() {
			this("lis_cos_modi", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void addCos(Cos cos)
		throws InvalidResult {
			// addCos and removeCos both act on the one cos slot, so the index given to removeCos
			// refers to entries of that slot.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(cos);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		public void removeCos(int index)
		throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

            /**Instance may appear zero, one or many times*/
            public static class Cos extends ExchangeStructure {
		private int nInitialSimpleDefinition;

		protected Cos(String strName, boolean bRepeatable, boolean bMandatory) {
			super (strName, bMandatory, bRepeatable);

			/* SimpleDefinitions */
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Long("id_cen_cos_com", "", true)
			,	new ExchangeVariable_Long("optimist_lock", "", true)
			};
			// id_cen_cos_com comes first and optimist_lock second, matching the +0 and +1 used by
			// the two setters below.
			this.nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);
		}

		public Cos() {
			this("cos", true, true);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setIdCenCosCom(Long id_cen_cos_com)
		throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_cen_cos_com);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
		public void setOptimistLock(Long optimist_lock)
		throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}
            }

      }


}
