/*
 * Builds the reply of the CenOpeBloqueos exchange as a tree of exchange structures. The root
 * __CenOpeBloqueos__ holds one Central, and that Central holds a list of Datos rows with six
 * simple fields each. Each Datos is filled through its setters and added to a Central with
 * addDatos, and the Central is then passed to the root's setCentral. Each structure registers its
 * children in its constructor and keeps the offset it gets back. Every setter addresses its
 * definition as that offset plus a fixed position, so the definition arrays and the setter indexes
 * must change together.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeBloqueosResult extends Result, IValidable {

	/**
	 * <p> Sets the Central.</p>
	 * @param vCentral
	 */
	void setCentral(Central vCentral)
		throws InvalidResult;
	

	/**
	 * <p>Root exchange structure for the exchange class 'CenOpeBloqueos'.</p>
	 */
	class __CenOpeBloqueos__ extends ExchangeStructure3 {

		/**
		 * Offset returned by appendComplexDefinitions for the Central definition. The setter adds
		 * position 0 to it, because only one child is registered.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeBloqueos__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure vDefinitions[] = { 
					new Central(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(vDefinitions);
		}

		public __CenOpeBloqueos__() {
			this("CenOpeBloqueos", false, false);
			// Only the public constructor installs the arranger, so code using the protected
			// constructor gets none unless it calls writeArranger itself.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
	
		/**
		 * <p> Sets the Central.</p>
		 * @param vCentral
		 */
		public void setCentral(Central vCentral)
			throws InvalidResult {
			// Writes vCentral as the only instance of the Central slot, then calls
			// updateComplexStructure on that same definition, so a change to the slot index must
			// be made on both lines.
			readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(vCentral);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

	}

	public class Central extends ExchangeStructure3 {

		private int nInitialComplexDefinition;

		protected Central(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure vDefinitions[] = { 
					new Datos(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(vDefinitions);
		}

		public Central() {
			this("Central", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
	
		/**
		 * <p> Adds a Datos to this structure.</p>
		 */
		public void addDatos(Datos vDatos)
				throws InvalidResult {
			// Appends vDatos to the Datos slot, then calls updateComplexStructure on it, in the
			// same write-then-update order as setCentral.
			readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(vDatos);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		/**
		 * <p> Remove the Datos with the nIndex index from the Datos.</p>
		 * @param nIndex
		 */
		public void removeDatos(int nIndex)
				throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nIndex);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		public static class Datos extends ExchangeStructure3 {

			private int nInitialSimpleDefinition;

			protected Datos(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				// Setters depend on this order: position 0 is id_cenope_bloqueo_entidades and
				// position 5 is optimist_lock_entidad. Here optimist_lock_mensual comes before
				// optimist_lock_entidad, the reverse of the Datos read in the request, so index
				// constants cannot be copied between the two.
				ExchangeVariable vDefinitions[] = { 
					new ExchangeVariable_Long("id_cenope_bloqueo_entidades", "Identificador de registro", true),
					new ExchangeVariable_Long("id_cenope_bloqueo_mensual", "Identificador de registro", true),
					new ExchangeVariable_Long("cod_exito", "Resultado de la petición de bloqueo", true),
					new ExchangeVariable_String("des_exito", "Descripcion del resultado de la petición de bloqueo"),
					new ExchangeVariable_Long("optimist_lock_mensual", "Optimist", true),
					new ExchangeVariable_Long("optimist_lock_entidad", "Optimist", true),
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(vDefinitions);
			}

			public Datos() {
				// Unlike Central and the root, Datos is built with bRepeatable and bMandatory both
				// true.
				this("Datos", true, true);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
	
			/**
			 * <p> Sets the IdCenopeBloqueoEntidades.</p>
			 * @param vIdCenopeBloqueoEntidades
			 */
			public void setIdCenopeBloqueoEntidades(long vIdCenopeBloqueoEntidades)
				throws InvalidResult {
				// The primitive is boxed into a Long, so this setter can never write null. For
				// example, setIdCenopeBloqueoEntidades(7) writes Long 7 at offset+0.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],new Long(vIdCenopeBloqueoEntidades));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
			}

			/**
			 * <p> Sets the IdCenopeBloqueoMensual.</p>
			 * @param vIdCenopeBloqueoMensual
			 */
			public void setIdCenopeBloqueoMensual(long vIdCenopeBloqueoMensual)
				throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],new Long(vIdCenopeBloqueoMensual));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
			}

			/**
			 * <p> Sets the CodExito.</p>
			 * @param vCodExito
			 */
			public void setCodExito(long vCodExito)
				throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],new Long(vCodExito));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
			}

			/**
			 * <p> Sets the DesExito.</p>
			 * @param vDesExito
			 */
			public void setDesExito(String vDesExito)
				throws InvalidResult {
				// Unlike the numeric setters, the String is passed on as given, so a null argument
				// reaches writeFieldValueObj. des_exito is also the only definition here built
				// without the trailing true.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3],vDesExito);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
			}

			/**
			 * <p> Sets the OptimistLockMensual.</p>
			 * @param vOptimistLockMensual
			 */
			public void setOptimistLockMensual(long vOptimistLockMensual)
				throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4],new Long(vOptimistLockMensual));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
			}

			/**
			 * <p> Sets the OptimistLockEntidad.</p>
			 * @param vOptimistLockEntidad
			 */
			public void setOptimistLockEntidad(long vOptimistLockEntidad)
				throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+5],new Long(vOptimistLockEntidad));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+5]);
			}

		}

	}

}
