/*
 * Builds the response of CenOpeIngeConfigInfSitGru: an Informe block with the configuration id and
 * lock value, and a DatosHoras block that collects NodoHora entries, each with an hour id and lock
 * value. Callers create the nested structures, fill them with setters, then attach them to the
 * root through setInforme and setDatosHoras. Every write, whether through
 * readFinalStructureForWrite or writeFieldValueObj, is followed by an update call on the same
 * definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;

/**
 * Exposes only the two root setters; the nested field setters are reached through the concrete
 * nested classes.
 */
public interface ICenOpeIngeConfigInfSitGruResult extends isf.servlets.Result,isf.servlets.IValidable{

	/*** Sets the Informe present in the Result*/
	public void setInforme(com.cydenex.ocen.operacion.servlets.ICenOpeIngeConfigInfSitGruResult.Informe Informe) throws isf.servlets.InvalidResult;

	/*** Sets the DatosHoras present in the Result*/
	public void setDatosHoras(com.cydenex.ocen.operacion.servlets.ICenOpeIngeConfigInfSitGruResult.DatosHoras DatosHoras) throws isf.servlets.InvalidResult;


	public static class __CenOpeIngeConfigInfSitGru__ extends isf.servlets.ExchangeStructure{

		private int nInitialComplexDefinition;

		protected __CenOpeIngeConfigInfSitGru__(String strName, boolean bRepeatable, boolean bMandatory){
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] ess={
				new Informe(),
				new DatosHoras(),
			};
			// Informe lands at offset 0 and DatosHoras at offset 1; the setters below index by
			// that order.
			nInitialComplexDefinition = appendComplexDefinitions(ess);
		}// initialiser

		public __CenOpeIngeConfigInfSitGru__(){
			this("CenOpeIngeConfigInfSitGru", false, false);
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}// initialiser

		public void setInforme(com.cydenex.ocen.operacion.servlets.ICenOpeIngeConfigInfSitGruResult.Informe Informe) throws isf.servlets.InvalidResult{
			// Stores the given Informe as the single instance at offset 0, then calls
			// updateComplexStructure on the same definition; both steps must use the same offset.
			this.readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(Informe);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void setDatosHoras(com.cydenex.ocen.operacion.servlets.ICenOpeIngeConfigInfSitGruResult.DatosHoras DatosHoras) throws isf.servlets.InvalidResult{
			this.readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(DatosHoras);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
		}

	}// __CenOpeIngeConfigInfSitGru__

	public class Informe extends isf.servlets.ExchangeStructure{

		protected Informe(String strName, boolean bRepeatable, boolean bMandatory){

			super(strName, bMandatory, bRepeatable);

			// Both fields are flagged true; offset 0 holds the configuration id and offset 1 the
			// lock value, matching the two setters below.
			isf.servlets.ExchangeVariable[] evs={
				new isf.servlets.ExchangeVariable_Long("id_inge_config_informe", ""
					,true
				),
				new isf.servlets.ExchangeVariable_Long("optimist_lock", ""
					,true
				),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(evs);
		}// initialiser

		private int nInitialSimpleDefinition;

		public Informe(){
			this("Informe", true, false);
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}// initialiser

		public void setIdIngeConfigInforme(long id_inge_config_informe) throws isf.servlets.InvalidResult{
			// Boxed into a Long because writeFieldValueObj takes an object; the update call after
			// it targets the same definition.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new java.lang.Long(id_inge_config_informe));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}// set<field-id/>

		public void setOptimistLock(long optimist_lock) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new java.lang.Long(optimist_lock));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}// set<field-id/>

	}// Informe

	/**
	 * Has no simple fields, only the NodoHora list registered at complex offset 0.
	 */
	public class DatosHoras extends isf.servlets.ExchangeStructure{

		protected DatosHoras(String strName, boolean bRepeatable, boolean bMandatory){

			super(strName, bMandatory, bRepeatable);

			isf.servlets.ExchangeStructure[] ess={
				new NodoHora(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(ess);
		}// initialiser

		private int nInitialComplexDefinition;

		public DatosHoras(){
			this("DatosHoras", false, false);
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}// initialiser

		public void addNodoHora(com.cydenex.ocen.operacion.servlets.ICenOpeIngeConfigInfSitGruResult.DatosHoras.NodoHora NodoHora) throws isf.servlets.InvalidResult{
			// Appends one entry to the list; two calls give two instances, and removeNodoHora
			// later takes the zero-based position of one of them.
			this.readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(NodoHora);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeNodoHora(int nIndex) throws isf.servlets.InvalidResult{
			this.readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * Static, so each entry is created alone with new NodoHora(), filled through its setters
		 * and then handed to addNodoHora.
		 */
		public static class NodoHora extends isf.servlets.ExchangeStructure{

			protected NodoHora(String strName, boolean bRepeatable, boolean bMandatory){

				super(strName, bMandatory, bRepeatable);

				isf.servlets.ExchangeVariable[] evs={
					new isf.servlets.ExchangeVariable_Long("id_inge_config_inf_hora", ""
						,true
					),
					new isf.servlets.ExchangeVariable_Long("optimist_lock", ""
						,true
					),
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(evs);
			}// initialiser

			private int nInitialSimpleDefinition;

			public NodoHora(){
				this("NodoHora", true, true);
				this.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}// initialiser

			public void setIdIngeConfigInfHora(long id_inge_config_inf_hora) throws isf.servlets.InvalidResult{
				// Offset 0 is the hour id and offset 1 the lock value, in the order of the
				// constructor's array.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new java.lang.Long(id_inge_config_inf_hora));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}// set<field-id/>

			public void setOptimistLock(long optimist_lock) throws isf.servlets.InvalidResult{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new java.lang.Long(optimist_lock));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}// set<field-id/>

		}// NodoHora

	}// DatosHoras

}//ICenOpeIngeConfigInfSitGruResult
