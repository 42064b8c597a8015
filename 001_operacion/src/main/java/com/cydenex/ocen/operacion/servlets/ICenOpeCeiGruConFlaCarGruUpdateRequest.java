package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Contains the information set by the application sending the request and received by the application receiving it. <br>
 * It is used for the communication between both applications through the net.
 */
public interface ICenOpeCeiGruConFlaCarGruUpdateRequest extends Request,IValidable {
	/**
	 * Gets the value of the field Campo ID_SECUENCIAL_ELEMENTOS. Se corresponderá con un elemento con nivel igual o superior a GRUPO <br>
	 * 
	 * @return value of the field
	 * @throws InvalidRequest
	 */
	public Long getIdSecuencialElementos() throws InvalidRequest;
	/**
	 * Gets the value of the field Tipo de grupo que se desea analizar. Sólo tiene sentido si id_secuencial_elementos es de nivel superior a GRUPO <br>
	 * 
	 * @return value of the field
	 * @throws InvalidRequest
	 */
	public String getCodTipGru() throws InvalidRequest;
	/**
	 * Gets the value of the field id_con: se tomará la Configuración Vigente para cada grupo <br>
	 * 
	 * @return value of the field
	 * @throws InvalidRequest
	 */
	public Long getIdCon() throws InvalidRequest;
	/**
	 * Gets the value of the field Indicador de si se desea actualizar el campo FLG_PAR_INP_VIG_CAR <br>
	 * 
	 * @return value of the field
	 * @throws InvalidRequest
	 */
	public Boolean getActFlgParInpVigCar() throws InvalidRequest;
	/**
	 * Gets the value of the field Indicador de si se desea actualizar el campo FLG_GRA_VIG_CAR <br>
	 * 
	 * @return value of the field
	 * @throws InvalidRequest
	 */
	public Boolean getActFlgGraVigCar() throws InvalidRequest;
	/**
	 * Gets the value of the field Campo ID_GRA_FAM correspondiente a la familia de Gráficas que se desea analizar. Este campo es obligatorio si act_flg_gra_vig_car el igual a TRUE <br>
	 * 
	 * @return value of the field
	 * @throws InvalidRequest
	 */
	public Long getIdGraFam() throws InvalidRequest;
	/**
	 * Root structure of the request: six simple fields and no nested lists.
	 */
	public class __CenOpeCeiGruConFlaCarGruUpdate__ extends ExchangeStructure {
		/**
		 * Base index from appendSimpleDefinitions; the getters read offsets +0 to +5 in the order
		 * of aSimpleDef.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Gets the value of the field Campo ID_SECUENCIAL_ELEMENTOS. Se corresponderá con un elemento con nivel igual o superior a GRUPO <br>
		 * 
		 * @return value of the field
		 * @throws InvalidRequest
		 */
		public Long getIdSecuencialElementos() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false);
		}
		/**
		 * Gets the value of the field Tipo de grupo que se desea analizar. Sólo tiene sentido si id_secuencial_elementos es de nivel superior a GRUPO <br>
		 * 
		 * @return value of the field
		 * @throws InvalidRequest
		 */
		public String getCodTipGru() throws InvalidRequest {
			// cod_tip_gru, id_con and id_gra_fam are built without the trailing true argument; the
			// other three fields pass it.
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false);
		}
		/**
		 * Gets the value of the field id_con: se tomará la Configuración Vigente para cada grupo <br>
		 * 
		 * @return value of the field
		 * @throws InvalidRequest
		 */
		public Long getIdCon() throws InvalidRequest {
			// id_con is built as ExchangeVariable_Long, so the cast is to Long.
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],false);
		}
		/**
		 * Gets the value of the field Indicador de si se desea actualizar el campo FLG_PAR_INP_VIG_CAR <br>
		 * 
		 * @return value of the field
		 * @throws InvalidRequest
		 */
		public Boolean getActFlgParInpVigCar() throws InvalidRequest {
			return (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3],false);
		}
		/**
		 * Gets the value of the field Indicador de si se desea actualizar el campo FLG_GRA_VIG_CAR <br>
		 * 
		 * @return value of the field
		 * @throws InvalidRequest
		 */
		public Boolean getActFlgGraVigCar() throws InvalidRequest {
			return (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4],false);
		}
		/**
		 * Gets the value of the field Campo ID_GRA_FAM correspondiente a la familia de Gráficas que se desea analizar. Este campo es obligatorio si act_flg_gra_vig_car el igual a TRUE <br>
		 * 
		 * @return value of the field
		 * @throws InvalidRequest
		 */
		public Long getIdGraFam() throws InvalidRequest {
			// Its description makes it required when act_flg_gra_vig_car is TRUE. This getter does
			// not check that dependency, so the caller must.
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5],false);
		}
		protected __CenOpeCeiGruConFlaCarGruUpdate__(String name,boolean isOptional,boolean isRepetitive){
			// isRepetitive goes before isOptional, the reverse of this constructor's parameter
			// order.
			super(name,isRepetitive,isOptional);
			// The order here fixes the offsets: id_secuencial_elementos +0, cod_tip_gru +1, id_con
			// +2, act_flg_par_inp_vig_car +3, act_flg_gra_vig_car +4, id_gra_fam +5.
			ExchangeVariable[] aSimpleDef={
				new ExchangeVariable_Long("id_secuencial_elementos","Campo ID_SECUENCIAL_ELEMENTOS. Se corresponderá con un elemento con nivel igual o superior a GRUPO",true),
				new ExchangeVariable_String("cod_tip_gru","Tipo de grupo que se desea analizar. Sólo tiene sentido si id_secuencial_elementos es de nivel superior a GRUPO"),
				new ExchangeVariable_Long("id_con","se tomará la Configuración Vigente para cada grupo"),
				new ExchangeVariable_Boolean("act_flg_par_inp_vig_car","Indicador de si se desea actualizar el campo FLG_PAR_INP_VIG_CAR",true),
				new ExchangeVariable_Boolean("act_flg_gra_vig_car","el campo FLG_GRA_VIG_CAR",true),
				new ExchangeVariable_Long("id_gra_fam","Campo ID_GRA_FAM correspondiente a la familia de Gráficas que se desea analizar. Este campo es obligatorio si act_flg_gra_vig_car el igual a TRUE"),
			};
			nInitialSimpleDefinition=appendSimpleDefinitions(aSimpleDef);
		}
		/**
		 * Constructor
		 * Creates an empty structure CenOpeCeiGruConFlaCarGruUpdate with no occurrence
		 */
		public __CenOpeCeiGruConFlaCarGruUpdate__(){
			// The root is neither optional nor repetitive.
			this("CenOpeCeiGruConFlaCarGruUpdate",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	}
}
