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
 * Actualizar parametros Out varios params
 * 
 * 
 */
public interface ICenOpeCeiParOutGruUpdateRequest extends Request, IValidable {

	/**
	 * cod_acc_serv
	 * 
	 * @throws InvalidRequest
	 */
	public String getCodAccServ() throws InvalidRequest;

	/**
	 * id_secuencial_elementos
	 * 
	 * Campo id_secuencial_elementos correspondiente a un grupo
	 * 
	 * @throws InvalidRequest
	 */
	public Long getIdSecuencialElementos() throws InvalidRequest;

	/**
	 * lis_par_borra
	 * 
	 * Puede ser usado como condicion de repeticion
	 *  
	 * @throws InvalidRequest
	 */
	public LisParBorra getLisParBorra() throws InvalidRequest;

	/**
	 * lis_par_modi
	 * 
	 * Puede ser usado como condicion de repeticion
	 *  
	 * @throws InvalidRequest
	 */
	public LisParModi getLisParModi() throws InvalidRequest;

	/**
	 * lis_par_nue
	 * 
	 * Puede ser usado como condicion de repeticion
	 *  
	 * @throws InvalidRequest
	 */
	public LisParNue getLisParNue() throws InvalidRequest;

	/**
	 * Top-level node of this request. Simple fields and child lists are appended separately, and
	 * each gets its own starting offset. So simple and complex indexes both count from zero,
	 * independently of each other.
	 */
	public static class __CenOpeCeiParOutGruUpdate__ extends ExchangeStructure {

		private int nInitialSimpleDefinition;
		
		private int nInitialComplexDefinition;

		protected __CenOpeCeiParOutGruUpdate__(String strName,
				boolean bRepeatable, boolean bMandatory) {
			// As elsewhere, mandatory reaches the super before repeatable.
			super(strName, bMandatory, bRepeatable);
			// Both fields carry true and are documented as mandatory. getCodAccServ reads +0 and
			// getIdSecuencialElementos reads +1.
			ExchangeVariable[] simpleDefinitions = { 
					new ExchangeVariable_String("cod_acc_serv", "", true), 
					new ExchangeVariable_Long("id_secuencial_elementos", 
							"Campo id_secuencial_elementos correspondiente a un grupo", true),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			// This order fixes the offsets the getters use: lis_par_borra is +0, lis_par_modi is
			// +1 and lis_par_nue is +2. Inserting a list in the middle shifts every later getter.
			ExchangeStructure[] complexDefinitions = { 
					new LisParBorra(), 
					new LisParModi(), 
					new LisParNue(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		public __CenOpeCeiParOutGruUpdate__() {
			this("CenOpeCeiParOutGruUpdate", false, false);
			// The arranger is installed only after the protected constructor has appended both
			// definition arrays.
			writeArranger(new StructureArrangerNudeImpl(this));
		}		

		/**
		 * lis_par_borra
		 * 
		 * Peticion: condition no
		 * 
		 * @return LisParBorra
		 * @throws InvalidRequest
		 */
		public LisParBorra getLisParBorra() throws InvalidRequest {
			// Each list node is read as a single instance, at index 0.
			return (LisParBorra) readFinalStructureForRead(
					nInitialComplexDefinition + 0).readInstance(0);
		}

		/**
		 * lis_par_modi
		 * 
		 * Peticion: condition no
		 * 
		 * @return LisParModi
		 * @throws InvalidRequest
		 */
		public LisParModi getLisParModi() throws InvalidRequest {
			return (LisParModi) readFinalStructureForRead(
					nInitialComplexDefinition + 1).readInstance(0);
		}

		/**
		 * lis_par_nue
		 * 
		 * Peticion: condition no
		 * 
		 * @return LisParNue
		 * @throws InvalidRequest
		 */
		public LisParNue getLisParNue() throws InvalidRequest {
			return (LisParNue) readFinalStructureForRead(
					nInitialComplexDefinition + 2).readInstance(0);
		}

		/**
		 * cod_acc_serv
		 * 
		 * Peticion: mandatory
		 * Peticion: condition no
		 */
		public String getCodAccServ() throws InvalidRequest {
			return (String) (readFieldValue(
					simpleDefinitions[nInitialSimpleDefinition + 0], false));
		}

		/**
		 * id_secuencial_elementos
		 * 
		 * Peticion: mandatory
		 * Peticion: condition no
		 */
		public Long getIdSecuencialElementos() throws InvalidRequest {
			return (Long) (readFieldValue(
					simpleDefinitions[nInitialSimpleDefinition + 1], false));
		}

	}

	/**
	 * Estructura de interface lis_par_borra
	 */
	public static class LisParBorra extends ExchangeStructure {

		/**
		 * Offset returned by appendComplexDefinitions. The only child, Par, sits at +0.
		 */
		private int nInitialComplexDefinition;

		protected LisParBorra(String strName, boolean bRepeatable,
				boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] definitions = { new Par() };
			nInitialComplexDefinition = appendComplexDefinitions(definitions);
		}

		public LisParBorra() {
			this("lis_par_borra", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}		

		/**
		 * Lista de parametros parametros borrar
		 * 
		 * Puede ser usado como condicion de repeticion
		 */
		public int getParCount() throws InvalidRequest {
			// getPar accepts indexes from 0 to this count minus one.
			return (readFinalStructureForRead(nInitialComplexDefinition + 0)
					.readInstanceCount());
		}

		/**
		 * parametros parametros borrar
		 * 
		 * Peticion: mandatory
		 * Peticion: condition no
		 * 
		 * respuesta: repeatable
		 */
		public Par getPar(int index) throws InvalidRequest {
			// Returns this list's own Par type. The Par classes of the three lists are distinct
			// types with different fields and must not be cast to one another.
			Par current = (Par) readFinalStructureForRead(
					nInitialComplexDefinition + 0).readInstance(index);
			return current;
		}

		/**
		 * Nodo de estructura lista de parametros
		 */
		public static class Par extends ExchangeStructure {

			private int nInitialSimpleDefinition;

			protected Par(String strName, boolean bRepeatable,
					boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				// The delete node holds only the identifier and the lock value, both marked true,
				// at +0 and +1.
				ExchangeVariable[] definitions = {
						new ExchangeVariable_Long("id_par_out", "", true),
						new ExchangeVariable_Long("optimist_lock", "", true), };
				nInitialSimpleDefinition = appendSimpleDefinitions(definitions);
			}

			public Par() {
				// Reaches the super as mandatory true and repeatable true.
				this("par", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			/**
			 * id_par_out
			 * 
			 * Peticion: mandatory
			 * Peticion: condition no
			 */
			public Long getIdParOut() throws InvalidRequest {
				return (Long) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 0], false));
			}

			/**
			 * optimist_lock
			 * 
			 * Peticion: mandatory
			 * Peticion: condition no
			 */
			public Long getOptimistLock() throws InvalidRequest {
				return (Long) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 1], false));
			}

		}
	}

	/**
	 * Estructura de interface lis_par_modi
	 */
	public static class LisParModi extends ExchangeStructure {

		private int nInitialComplexDefinition;

		protected LisParModi(String strName, boolean bRepeatable,
				boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] definitions = { new Par() };
			// Offset for the single Par child, read at +0 by getParCount and getPar.
			nInitialComplexDefinition = appendComplexDefinitions(definitions);
		}

		public LisParModi() {
			this("lis_par_modi", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}		

		/**
		 * Lista de parametros parametros modificar
		 * 
		 * Puede ser usado como condicion de repeticion
		 */
		public int getParCount() throws InvalidRequest {
			return (readFinalStructureForRead(nInitialComplexDefinition + 0)
					.readInstanceCount());
		}

		/**
		 * parametros parametros modificar
		 * 
		 * Peticion: mandatory
		 * Peticion: condition no
		 * 
		 * respuesta: repeatable
		 */
		public Par getPar(int index) throws InvalidRequest {
			Par current = (Par) readFinalStructureForRead(
					nInitialComplexDefinition + 0).readInstance(index);
			return current;
		}

		/**
		 * Nodo de estructura lista de parametros
		 */
		public static class Par extends ExchangeStructure {

			private int nInitialSimpleDefinition;

			protected Par(String strName, boolean bRepeatable,
					boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				// Thirteen fields, read by position from +0 (id_par_out) to +12 (cod_med_dia). The
				// same names from id_par_gen onward appear in the new-parameter Par two places
				// earlier, because that node has no id_par_out or optimist_lock: cod_med_dia is
				// +12 here and +10 there. Only id_par_out, optimist_lock and id_par_tip_mas are
				// built with true. The dependencies among cod_unidad, id_par_loc, cod_unidad_cos,
				// cod_for_med_dia and cod_med_dia are written only in the description strings.
				// None of those fields carries the true flag.
				ExchangeVariable[] definitions = {
						new ExchangeVariable_Long("id_par_out", "", true),
						new ExchangeVariable_Long("optimist_lock", "", true),
						new ExchangeVariable_Long("id_par_gen", ", se inserta en CENOPE_CEI_PAR_GEN"),
						new ExchangeVariable_String("cod_par_gen", ""),
						new ExchangeVariable_String("des_par_gen", ""),
						new ExchangeVariable_Long("id_par_tip_mas", "", true),
						new ExchangeVariable_Long("cod_unidad", "en dependencia del valor de id_par_tip_mas"),
						new ExchangeVariable_Long("id_par_loc", "en dependencia del valor de id_par_tip_mas"),
						new ExchangeVariable_Boolean("flg_con_otr_par_out", ""),
						new ExchangeVariable_Long("id_par_out_cos", ""),
						new ExchangeVariable_Long("cod_unidad_cos", "en dependencia del valor de id_par_out_cos"),
						new ExchangeVariable_Long("cod_for_med_dia", "Este nodo trae valor si cod_med_dia tiene valor"),
						new ExchangeVariable_Long("cod_med_dia", "Este nodo trae valor si cod_for_med_dia tiene valor"), };
				nInitialSimpleDefinition = appendSimpleDefinitions(definitions);
			}

			public Par() {
				this("par", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			/**
			 * id_par_out
			 * 
			 * Peticion: mandatory
			 * Peticion: condition no
			 */
			public Long getIdParOut() throws InvalidRequest {
				// Unlike the new-parameter node, the modify node starts with the existing
				// identifier and its lock value.
				return (Long) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 0], false));
			}

			/**
			 * optimist_lock
			 * 
			 * Peticion: mandatory
			 * Peticion: condition no
			 */
			public Long getOptimistLock() throws InvalidRequest {
				return (Long) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 1], false));
			}

			/**
			 * id_par_gen
			 * 
			 * Peticion: condition no
			 */
			public Long getIdParGen() throws InvalidRequest {
				// id_par_gen is +2 here but +0 in the new-parameter node.
				return (Long) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 2], false));
			}

			/**
			 * cod_par_gen
			 * 
			 * Peticion: condition no
			 */
			public String getCodParGen() throws InvalidRequest {
				return (String) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 3], false));
			}

			/**
			 * des_par_gen
			 * 
			 * Peticion: condition no
			 */
			public String getDesParGen() throws InvalidRequest {
				return (String) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 4], false));
			}

			/**
			 * id_par_tip_mas
			 * 
			 * Peticion: mandatory
			 * Peticion: condition no
			 */
			public Long getIdParTipMas() throws InvalidRequest {
				// id_par_tip_mas is +5 here but +3 in the new-parameter node.
				return (Long) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 5], false));
			}

			/**
			 * cod_unidad
			 * 
			 * Peticion: condition no
			 */
			public Long getCodUnidad() throws InvalidRequest {
				return (Long) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 6], false));
			}

			/**
			 * id_par_loc
			 * 
			 * Peticion: condition no
			 */
			public Long getIdParLoc() throws InvalidRequest {
				return (Long) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 7], false));
			}

			/**
			 * flg_con_otr_par_out
			 * 
			 * Peticion: condition no
			 */
			public Boolean getFlgConOtrParOut() throws InvalidRequest {
				return (Boolean) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 8], false));
			}

			/**
			 * id_par_out_cos
			 * 
			 * Peticion: condition no
			 */
			public Long getIdParOutCos() throws InvalidRequest {
				return (Long) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 9], false));
			}

			/**
			 * cod_unidad_cos
			 * 
			 * Peticion: condition no
			 */
			public Long getCodUnidadCos() throws InvalidRequest {
				return (Long) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 10], false));
			}

			/**
			 * cod_for_med_dia
			 * 
			 * Peticion: condition no
			 */
			public Long getCodForMedDia() throws InvalidRequest {
				return (Long) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 11], false));
			}

			/**
			 * cod_med_dia
			 * 
			 * Peticion: condition no
			 */
			public Long getCodMedDia() throws InvalidRequest {
				// The last field, at +12. Adding a field after it needs no change to the existing
				// getters.
				return (Long) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 12], false));
			}

		}
	}

	/**
	 * Estructura de interface lis_par_nue
	 */
	public static class LisParNue extends ExchangeStructure {

		private int nInitialComplexDefinition;

		protected LisParNue(String strName, boolean bRepeatable,
				boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] definitions = { new Par() };
			// Offset for the single Par child, read at +0 by getParCount and getPar.
			nInitialComplexDefinition = appendComplexDefinitions(definitions);
		}

		public LisParNue() {
			this("lis_par_nue", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}		

		/**
		 * Lista de parametros parametros nuevos
		 * 
		 * Puede ser usado como condicion de repeticion
		 */
		public int getParCount() throws InvalidRequest {
			// A count of zero means no new parameters. getPar is then given no valid index.
			return (readFinalStructureForRead(nInitialComplexDefinition + 0)
					.readInstanceCount());
		}

		/**
		 * parametros parametros nuevos
		 * 
		 * Peticion: mandatory
		 * Peticion: condition no
		 * 
		 * respuesta: repeatable
		 */
		public Par getPar(int index) throws InvalidRequest {
			Par current = (Par) readFinalStructureForRead(
					nInitialComplexDefinition + 0).readInstance(index);
			return current;
		}

		/**
		 * Nodo de estructura lista de parametros
		 */
		public static class Par extends ExchangeStructure {

			private int nInitialSimpleDefinition;

			protected Par(String strName, boolean bRepeatable,
					boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				// Eleven fields, read from +0 to +10. Only id_par_tip_mas is built with true. Keep
				// this order matched to the getters below, not to the modify node, whose indexes
				// are two higher for the same names.
				ExchangeVariable[] definitions = {
						new ExchangeVariable_Long("id_par_gen", ", se inserta en CENOPE_CEI_PAR_GEN"),
						new ExchangeVariable_String("cod_par_gen", ""),
						new ExchangeVariable_String("des_par_gen", ""),
						new ExchangeVariable_Long("id_par_tip_mas", "", true),
						new ExchangeVariable_Long("cod_unidad", "en dependencia del valor de id_par_tip_mas"),
						new ExchangeVariable_Long("id_par_loc", "en dependencia del valor de id_par_tip_mas"),
						new ExchangeVariable_Boolean("flg_con_otr_par_out", ""),
						new ExchangeVariable_Long("id_par_out_cos", ""),
						new ExchangeVariable_Long("cod_unidad_cos", "en dependencia del valor de id_par_out_cos"),
						new ExchangeVariable_Long("cod_for_med_dia", "Este nodo trae valor si cod_med_dia tiene valor"),
						new ExchangeVariable_Long("cod_med_dia", "Este nodo trae valor si cod_for_med_dia tiene valor"), };
				nInitialSimpleDefinition = appendSimpleDefinitions(definitions);
			}

			public Par() {
				this("par", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			/**
			 * id_par_gen
			 * 
			 * Peticion: condition no
			 */
			public Long getIdParGen() throws InvalidRequest {
				return (Long) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 0], false));
			}

			/**
			 * cod_par_gen
			 * 
			 * Peticion: condition no
			 */
			public String getCodParGen() throws InvalidRequest {
				return (String) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 1], false));
			}

			/**
			 * des_par_gen
			 * 
			 * Peticion: condition no
			 */
			public String getDesParGen() throws InvalidRequest {
				return (String) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 2], false));
			}

			/**
			 * id_par_tip_mas
			 * 
			 * Peticion: mandatory
			 * Peticion: condition no
			 */
			public Long getIdParTipMas() throws InvalidRequest {
				// +3 here, +5 in the modify node.
				return (Long) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 3], false));
			}

			/**
			 * cod_unidad
			 * 
			 * Peticion: condition no
			 */
			public Long getCodUnidad() throws InvalidRequest {
				return (Long) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 4], false));
			}

			/**
			 * id_par_loc
			 * 
			 * Peticion: condition no
			 */
			public Long getIdParLoc() throws InvalidRequest {
				return (Long) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 5], false));
			}

			/**
			 * flg_con_otr_par_out
			 * 
			 * Peticion: condition no
			 */
			public Boolean getFlgConOtrParOut() throws InvalidRequest {
				return (Boolean) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 6], false));
			}

			/**
			 * id_par_out_cos
			 * 
			 * Peticion: condition no
			 */
			public Long getIdParOutCos() throws InvalidRequest {
				return (Long) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 7], false));
			}

			/**
			 * cod_unidad_cos
			 * 
			 * Peticion: condition no
			 */
			public Long getCodUnidadCos() throws InvalidRequest {
				return (Long) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 8], false));
			}

			/**
			 * cod_for_med_dia
			 * 
			 * Peticion: condition no
			 */
			public Long getCodForMedDia() throws InvalidRequest {
				return (Long) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 9], false));
			}

			/**
			 * cod_med_dia
			 * 
			 * Peticion: condition no
			 */
			public Long getCodMedDia() throws InvalidRequest {
				// The last field, at +10, matching the final entry of the definitions array.
				return (Long) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 10], false));
			}

		}
	}
}
