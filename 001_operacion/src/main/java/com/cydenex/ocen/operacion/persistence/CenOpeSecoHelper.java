package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.CenOpeSortDateMeasures;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Static persistence routines for sequences (seco), their plan and execution actions,
 * dependencies, popups and event log entries. All work runs on the caller's connection, and a
 * false or null return means a step did not complete.
 */
public class CenOpeSecoHelper {
	
	/**
	 * Validation modes for validateData.
	 */
	public static final int ALTA_SECO = 1;
	public static final int MODIF_SECO = 2;
	public static final int ALTA_ACCION_SECO = 3;
	
 	/**
 	 * Sequence states. The action states below reuse the same codes and add pending and
 	 * not-performed.
 	 */
 	public static final java.lang.String STATUS_PLAN = "PL";
 	public static final java.lang.String STATUS_EJEC = "EJ";
 	public static final java.lang.String STATUS_FIN = "FI";
 	public static final java.lang.String STATUS_ABORT = "AB";

 	public static final java.lang.String STATUS_A_PLAN = "PL";
 	public static final java.lang.String STATUS_A_EJEC = "EJ";
 	public static final java.lang.String STATUS_A_FIN = "FI";
 	public static final java.lang.String STATUS_A_ABORT = "AB";
 	public static final java.lang.String STATUS_A_PEND = "PE";
 	public static final java.lang.String STATUS_A_SINREALIZAR = "SR";
 	/**
 	 * Milestone action type. It selects the end-time based message.
 	 */
 	public static final java.lang.String TIPO_HITO = "HI";

 	/**
 	 * Metodo de consulta para la existencia del registro Secuencia
 	 */
 	public static CenopeSecoSecuencias existSeco(Connection conn, long lcod) throws SQLException {
	 	CenopeSecoSecuencias sec = CenopeSecoSecuencias.read(conn, lcod);
	 	return sec;
 	}

 	/**
 	 * Metodo de consulta para la existencia del registro Configuracion Secuencia
 	 */
 	public static CenopeSecoConfigSec existConfSeco(Connection conn, long lcod) throws SQLException {
	 	CenopeSecoConfigSec confSeco = CenopeSecoConfigSec.read(conn, lcod);
	 	return confSeco;
 	}

 	/**
 	 * Metodo de consulta para la existencia del registro Acciones
 	 */
 	public static CenopeSecoAcciones existAction(Connection conn, long lcod) throws SQLException {
	 	CenopeSecoAcciones acc = CenopeSecoAcciones.read(conn, lcod);
	 	return acc;
 	}

 	/**
 	 * Metodo de consulta para la existencia del registro Posicion ejecutada accion
 	 */
 	public static CenopeSecoRelEjecAcc existRelEjecAccSeco(Connection conn, long lcod) throws SQLException {
	 	CenopeSecoRelEjecAcc relEjecAccSeco = CenopeSecoRelEjecAcc.read(conn, lcod);
	 	return relEjecAccSeco;
 	}

 	/**
 	 * Metodo de consulta para la existencia del registro Relacion Acciones Secuencia
 	 * planificada
 	 */
 	public static CenopeSecoRelPlanAcc existActionSeco(Connection conn, long lcodSeco, long lcodAction) throws SQLException {
 		CenopeSecoRelPlanAcc salida = null;

	 	// The read takes the action id first and the sequence id second, which is the reverse of
	 	// this method's parameter order.
	 	salida = CenopeSecoRelPlanAcc.read(conn, lcodAction, lcodSeco);
	 	return salida;
 	}

 	/**
 	 * Metodo de consulta para la existencia del registro Relacion Acciones Secuencia
 	 */
 	public static CenopeSecoRelEjecAcc existActionSecoExecuted(Connection conn, long lcodSeco, long lcodAction) throws SQLException {
 		// Several execution rows can exist for one action in one plan. The subquery keeps only the
 		// one with the highest id, which is the most recent.
 		String where = new String("ID_SECO_ACCIONES = ");
 		where = where + lcodAction + " AND ID_SECO_SEC_PLAN = " + lcodSeco + " AND " +
 				" ID_SECO_REL_EJEC_ACC = (SELECT MAX(ID_SECO_REL_EJEC_ACC) FROM CENOPE_SECO_REL_EJEC_ACC WHERE " +
 				" ID_SECO_ACCIONES = " + lcodAction + " AND ID_SECO_SEC_PLAN = " + lcodSeco + ")";

 		Vector vResul = CenopeSecoRelEjecAcc.search(conn, where, "");
 		if(vResul != null && vResul.size() > 0)
 			return (CenopeSecoRelEjecAcc)vResul.elementAt(0);
 		return null;
 	}

 	/**
 	 * Metodo de consulta para la existencia del registro Modelo acciones Secuencia
 	 */
 	public static CenopeSecoAccion existActionModel(Connection conn, long lcod) throws SQLException {
	 	CenopeSecoAccion	acc = CenopeSecoAccion.read(conn, lcod);
	 	return acc;
 	}

	/**
	 * Este metodo inserta un objeto de tipo secuencia en la base de datos
	 * @param conn Conexion con la base de datos
	 * @param entrada Objeto con los datos de la seco
	 * @return CenopeSecoSecuencias Objeto de tipo secuencia
	 */
	public static CenopeSecoSecuencias insertSeco(Connection conn, CenOpeSecoData entrada) throws SQLException {
		boolean booRet = false;
		CenopeSecoSecuencias salida = new CenopeSecoSecuencias();

		salida.setCodUsuarioAct(entrada.getCodUsuarioAct());
		salida.setFecHorActExtended(entrada.getFecHorAct());
		salida.setIdSecoConfigSec(entrada.getIdSecoConfigSec());

		// CodEstado must be non-null here. The null and empty check further down runs only after
		// this comparison.
		if(entrada.getCodEstado().compareTo(CenOpeSecoHelper.STATUS_PLAN) == 0) {
			if(entrada.getFecHorIniPTs() != null) {
				salida.setFecHorIniPTs(entrada.getFecHorIniPTs());
			}
			else {
				salida.setNullFecHorIniPTs();
			}

			if(entrada.getFecHorFinPTs() != null) {
				salida.setFecHorFinPTs(entrada.getFecHorFinPTs());
			}
			else {
				salida.setNullFecHorFinPTs();
			}

			salida.setNullFecHorIniETs();
			salida.setNullFecHorFinETs();
		}
		else {
			// Outside the planning state the actual start is taken from the planned start. It is
			// also written back into entrada, because insertRelSecoActionPlanDefault reads
			// entrada.getFecHorIniETs() as the start of the first action.
			if(entrada.getFecHorIniPTs() != null) {
				salida.setFecHorIniPTs(entrada.getFecHorIniPTs());
				salida.setFecHorIniETs(entrada.getFecHorIniPTs());
				entrada.setFecHorIniETs(entrada.getFecHorIniPTs());
			}
			else {
				salida.setNullFecHorIniPTs();
				salida.setNullFecHorIniETs();
			}

			// The actual end is always left null on insert; only a planned end is kept.
			if(entrada.getFecHorFinPTs() != null) {
				salida.setFecHorFinPTs(entrada.getFecHorFinPTs());
				salida.setNullFecHorFinETs();
			}
			else {
				salida.setNullFecHorFinPTs();
				salida.setNullFecHorFinETs();
			}
		}

		if((entrada.getCodEstado() == null) || (entrada.getCodEstado().compareTo("") == 0))
			salida.setNullCodEstado();
		else
			salida.setCodEstado(entrada.getCodEstado());

		if((entrada.getDesNombre() == null) ||(entrada.getDesNombre().compareTo("") == 0))
			salida.setNullDesNombre();
		else
			salida.setDesNombre(entrada.getDesNombre());

		if((entrada.getCodNodoAsociado() == null) || (entrada.getCodNodoAsociado().compareTo("") == 0))
			salida.setNullCodNodoAsociado();
		else
			salida.setCodNodoAsociado(entrada.getCodNodoAsociado());


		if((entrada.getCodTipoSecuencia() == null) || (entrada.getCodTipoSecuencia().compareTo("") == 0))
			salida.setNullCodTipoSecuencia();
		else
			salida.setCodTipoSecuencia(entrada.getCodTipoSecuencia());

		// The id must be assigned before the insert. It is copied into entrada afterwards so that
		// the relation and dependency inserts that follow point at this sequence.
		salida.newId(conn);
		booRet = salida.insert(conn);
		if(!booRet)
			return null;

		//Se pone el id_seco_sec_plan en el bean de entrada
		entrada.setIdSecoSecPlan(salida.getIdSecoSecPlan());

		return salida;
	}

	/**
	 * Este metodo inserta un objeto de tipo relacion secuencia accion en la base de datos
	 * @param conn Conexion con la base de datos
	 * @param entrada Objeto con los datos de la seco
	 * @return boolean Indica si se ha insertado correctamente el registro o no
	 */
	public static boolean insertRelSecoActionPlan(Connection conn, CenOpeSecoData entrada, ResourceBundle errorBundle, CenOpeRqHeaderData header) throws SQLException, GcgcCorruptedRegisterException, BusinessRuleException {
		boolean booRet = false;
		CenOpeSecoData._ActionData data = null;
		CenopeSecoAcciones accionReg = null;
		CenopeSecoRelPlanAcc relAccionSeco = null;
		Vector vAcciones = entrada.getAcciones();
		if(vAcciones == null)
			return false;
		int iTam = vAcciones.size();
		// Only the planning state inserts plan relations. In any other state nothing is written
		// and the method still returns true. A null action list returns false.
		if(entrada.getCodEstado().compareTo(CenOpeSecoHelper.STATUS_PLAN) == 0) {
			for(int a = 0; a < iTam; a++) {
				data = (CenOpeSecoData._ActionData)vAcciones.elementAt(a);
				relAccionSeco = new CenopeSecoRelPlanAcc();

				//Si solo vienen campos de la tabla relSecoAccion hay que insertar el registro
				if(data.getIdSecoAcciones() == 0) {
					accionReg = insertAction(conn, data, entrada.getCodUsuarioAct(), entrada.getFecHorAct(), errorBundle, header);
				}
				else {
					// An action that already exists is not linked again as it stands. Its current
					// plan relation is deleted, the action is copied under a new id, and the
					// deleted relation object is then reused to insert a link to the copy.
					accionReg = existAction(conn, data.getIdSecoAcciones());
					if(accionReg == null)
						return false;
					
					// Borrar del relacion plan
					relAccionSeco = CenopeSecoRelPlanAcc.read(conn, accionReg.getIdSecoAcciones(), entrada.getIdSecoSecPlan());
					booRet = relAccionSeco.delete(conn);
					
					accionReg = insertActionCopy(conn, data, accionReg, entrada.getCodUsuarioAct(), entrada.getFecHorAct(), errorBundle, header);
					if(accionReg == null)
						return false;
				}

				relAccionSeco.setCodUsuarioAct(entrada.getCodUsuarioAct());
				relAccionSeco.setFecHorActExtended(entrada.getFecHorAct());
				relAccionSeco.setIdSecoAcciones(accionReg.getIdSecoAcciones());
				relAccionSeco.setIdSecoSecPlan(entrada.getIdSecoSecPlan());

				if(data.getFecHorIniTs() != null)
					relAccionSeco.setFecHorIniTs(data.getFecHorIniTs());
				else
					relAccionSeco.setNullFecHorIniTs();

				if(data.getFecHorFinTs() != null)
					relAccionSeco.setFecHorFinTs(data.getFecHorFinTs());
				else
					relAccionSeco.setNullFecHorFinTs();

				if(data.getFecHorTmdiTs() != null)
					relAccionSeco.setFecHorTmdiTs(data.getFecHorTmdiTs());
				else
					relAccionSeco.setNullFecHorTmdiTs();

				relAccionSeco.setNumMinDuracion(data.getNumMinDuracion());
				relAccionSeco.setNumOrden(data.getNumOrden());

				if((data.getDesComentario() == null) || (data.getDesComentario().compareTo("") == 0))
					relAccionSeco.setNullDesComentario();
				else
					relAccionSeco.setDesComentario(data.getDesComentario());

				booRet = relAccionSeco.insert(conn);
				if(!booRet)
					return false;
			}//for(int a = 0; a < iTam; a++)
		}//if(entrada.getCodEstado().compareTo(CenOpeSecoHelper.STATUS_PLAN) == 0)

		return true;
	}
	
	/**
	 * Este metodo inserta un objeto de tipo relacion secuencia accion en la base de datos
	 * @param conn Conexion con la base de datos
	 * @param entrada Objeto con los datos de la seco
	 * @return boolean Indica si se ha insertado correctamente el registro o no
	 */
	public static boolean insertRelSecoActionPlanBis(Connection conn, CenOpeSecoData entrada, ResourceBundle errorBundle, CenOpeRqHeaderData header) throws SQLException, BusinessRuleException {
		boolean booRet = false;
		CenOpeSecoData._ActionData data = null;
		CenopeSecoAcciones accionReg = null;
		CenopeSecoRelPlanAcc relAccionSeco = null;
		Vector vAcciones = entrada.getAcciones();
		if(vAcciones == null)
			return false;
		int iTam = vAcciones.size();
		if(entrada.getCodEstado().compareTo(CenOpeSecoHelper.STATUS_PLAN) == 0) {
			for(int a = 0; a < iTam; a++) {
				data = (CenOpeSecoData._ActionData)vAcciones.elementAt(a);

				//Si solo vienen campos de la tabla relSecoAccion hay que insertar el registro
				if(data.getIdSecoAcciones() == 0) {
					accionReg = insertAction(conn, data, entrada.getCodUsuarioAct(), entrada.getFecHorAct(), errorBundle, header);
				}
				else {
					accionReg = existAction(conn, data.getIdSecoAcciones());
				}

				if(accionReg == null)
					return false;

				relAccionSeco = new CenopeSecoRelPlanAcc();

				relAccionSeco.setCodUsuarioAct(entrada.getCodUsuarioAct());
				relAccionSeco.setFecHorActExtended(entrada.getFecHorAct());
				// This relies on insertAction having written the new id back into data, so it
				// holds for both branches above.
				relAccionSeco.setIdSecoAcciones(data.getIdSecoAcciones());
				relAccionSeco.setIdSecoSecPlan(entrada.getIdSecoSecPlan());

				if(data.getFecHorIniTs() != null)
					relAccionSeco.setFecHorIniTs(data.getFecHorIniTs());
				else
					relAccionSeco.setNullFecHorIniTs();

				if(data.getFecHorFinTs() != null)
					relAccionSeco.setFecHorFinTs(data.getFecHorFinTs());
				else
					relAccionSeco.setNullFecHorFinTs();

				if(data.getFecHorTmdiTs() != null)
					relAccionSeco.setFecHorTmdiTs(data.getFecHorTmdiTs());
				else
					relAccionSeco.setNullFecHorTmdiTs();

				relAccionSeco.setNumMinDuracion(data.getNumMinDuracion());
				relAccionSeco.setNumOrden(data.getNumOrden());

				if((data.getDesComentario() == null) || (data.getDesComentario().compareTo("") == 0))
					relAccionSeco.setNullDesComentario();
				else
					relAccionSeco.setDesComentario(data.getDesComentario());

				booRet = relAccionSeco.insert(conn);
				if(!booRet)
					return false;
			}//for(int a = 0; a < iTam; a++)
		}//if(entrada.getCodEstado().compareTo(CenOpeSecoHelper.STATUS_PLAN) == 0)

		return true;
	}	

	/**
	 * Este método inserta el plan asociado a la seco, el plan se coge por defecto desde
	 * el plan reflejado en la configuración de la seco, es decir, a partir del Id de
	 * configuración de la seco se saca el plan que debería de ejecutarse por defecto.
	 * @param conn Conexion con la base de datos
	 * @param entrada Objeto con los datos de la seco
	 * @return boolean Indica si se ha insertado correctamente el plan o no.
	 */
	public static boolean insertRelSecoActionPlanDefault(Connection conn, CenOpeSecoData entrada) throws SQLException {
		Vector acciones = null;
		int iTam = 0;
		CenopeSecoRelConfigAcc accionRegConf = null;
		CenopeSecoRelPlanAcc relAccionSeco = null;
		String order = new String("NUM_ORDEN");
		Timestamp tsIndice = null;
		Timestamp tsRef = null;
		String where = new String("ID_SECO_CONFIG_SEC = ");
		where = where + entrada.getIdSecoConfigSec();

		acciones = CenopeSecoRelConfigAcc.search(conn, where, order);

		if(acciones == null)
			return false;

		iTam = acciones.size();
		// Each action starts where the previous one ended, and every end is measured from the
		// fixed sequence start held in tsRef. NumMinTdi is therefore an offset from the sequence
		// start, not a length. For example, with a start of 08:00, an action with 30 runs from
		// 08:00 to 08:30, and a following action with 90 runs from 08:30 to 09:30.
		tsIndice = new Timestamp(entrada.getFecHorIniETs().getTime());
		tsRef = new Timestamp(tsIndice.getTime());

		for(int a = 0; a < iTam; a++) {
			boolean booRet = false;

			accionRegConf = (CenopeSecoRelConfigAcc)acciones.elementAt(a);
			relAccionSeco = new CenopeSecoRelPlanAcc();

			relAccionSeco.setCodUsuarioAct(entrada.getCodUsuarioAct());
			relAccionSeco.setFecHorActExtended(entrada.getFecHorAct());
			relAccionSeco.setIdSecoAcciones(accionRegConf.getIdSecoAcciones());
			relAccionSeco.setIdSecoSecPlan(entrada.getIdSecoSecPlan());
			relAccionSeco.setFecHorIniTs(new Timestamp(tsIndice.getTime()));

			tsIndice = new Timestamp(tsRef.getTime() + (accionRegConf.getNumMinTdi() * 60 * 1000));
			relAccionSeco.setFecHorFinTs(tsIndice);

			// Tmdi is set only when a non-zero minute count is configured; a zero leaves the field
			// untouched. The value is also measured from the sequence start, for example 45
			// minutes from 08:00 gives 08:45.
			if(accionRegConf.getNumMinTmdi() != 0)
				relAccionSeco.setFecHorTmdiTs(new Timestamp(tsRef.getTime() + (accionRegConf.getNumMinTmdi() * 60 * 1000)));
			
			relAccionSeco.setNumMinDuracion(accionRegConf.getNumMinDuracion());
			relAccionSeco.setNumOrden(accionRegConf.getNumOrden());
			
			if((accionRegConf.getDesComentario() == null) || (accionRegConf.getDesComentario().compareTo("") == 0))
				relAccionSeco.setNullDesComentario();
			else
				relAccionSeco.setDesComentario(accionRegConf.getDesComentario());
			
			booRet = relAccionSeco.insert(conn);
			if(!booRet)
				return false;

			// The configured dependencies of each action are copied right after that action's
			// relation row is inserted.
			booRet = insertDependencesDefault(conn, entrada, relAccionSeco.getIdSecoAcciones());
			if(!booRet)
				return false;
		}

		return true;
 	}

	/**
	 * Este método inserta las acciones de ejecución de la seco a partir de las
	 * acciones de su plan, todas ellas en estado pendiente.
	 * @param conn Conexion con la base de datos
	 * @param entrada Objeto con los datos de la seco
	 * @return boolean Indica si se han insertado correctamente las acciones o no.
	 */
	public static boolean insertRelSecoActionExecutedDefault(Connection conn, CenopeSecoSecuencias entrada) throws SQLException {
		boolean booRet = false;
		Vector acciones = null;
		int iTam = 0;
		CenopeSecoRelPlanAcc accionRegPlan = null;
		CenopeSecoRelEjecAcc relAccionSeco = null;
		String where = new String("ID_SECO_SEC_PLAN = ");
		where = where + entrada.getIdSecoSecPlan();

		acciones = CenopeSecoRelPlanAcc.search(conn, where, "");

		if(acciones == null)
			return false;

		iTam = acciones.size();
		// Every plan action gets an execution row in the pending state, carrying the plan start as
		// its planned start. An empty plan returns false, because booRet is never set.
		for(int a = 0; a < iTam; a++) {
			accionRegPlan = (CenopeSecoRelPlanAcc)acciones.elementAt(a);
			relAccionSeco = new CenopeSecoRelEjecAcc();

			relAccionSeco.setCodUsuarioAct(entrada.getCodUsuarioAct());
			relAccionSeco.setFecHorActExtended(entrada.getFecHorAct());
			relAccionSeco.setIdSecoAcciones(accionRegPlan.getIdSecoAcciones());
			relAccionSeco.setIdSecoSecPlan(entrada.getIdSecoSecPlan());
			relAccionSeco.setFecHorIniPlanTs(accionRegPlan.getFecHorIniTs());
			relAccionSeco.setCodEstado(CenOpeSecoHelper.STATUS_A_PEND);

			relAccionSeco.newId(conn);

			booRet = relAccionSeco.insert(conn);
			if(!booRet)
				return false;
		}

		return booRet;
 	}

	/**
	 * Este método inserta las dependencias de un objeto.
	 * Las dependencias se aplican a una acción, y dicha dependencia debe estar ligada
	 * a una acción que esté incluida dentro del plan, para ello existe un id único de
	 * acción dentro del plan al que se añade la dependencia, se consulta en el plan si
	 * esa acción tiene ese id y se marca dicho id como dependiente, añadiendo
	 * un tipo de modalidad.
	 * @param conn Conexión con la base de datos
	 * @param entrada Objeto con los datos de la seco
	 * @param lCodAccSec Acción que se debe tratar
	 * @return boolean Indica si se ha insertado correctamente la dependencia o no
	 */
	private static boolean insertDependencesDefault(Connection conn, CenOpeSecoData entrada, long lCodAccSec) throws SQLException {
		boolean booRet = false;
		CenopeSecoDepConfig depConfig = null;
		CenopeSecoDepPlan dependence = null;
		String where = new String("ID_SECO_ACCIONES = ");
		where = where + lCodAccSec;
		Vector vDep = CenopeSecoDepConfig.search(conn, where, "");
		int iTam = 0;
        
		// A null search result means there are no configured dependencies, which is not an error.
		if(vDep == null)
			return true;
			
		iTam = vDep.size();
		
		for(int a = 0; a < iTam; a++) {
			depConfig = (CenopeSecoDepConfig)vDep.elementAt(a);
			dependence = new CenopeSecoDepPlan();
			
			dependence.setCodUsuarioAct(entrada.getCodUsuarioAct());
			dependence.setFecHorActExtended(entrada.getFecHorAct());
			// The plan dependency id is taken from the configuration dependency id.
			dependence.setIdSecoDepPlan(depConfig.getIdSecoDepConfig());
			dependence.setIdSecoAcciones(depConfig.getIdSecoAcciones());
			dependence.setCodTipoModalidad(depConfig.getCodTipoModalidad());
			dependence.setIdSecoSecPlan(entrada.getIdSecoSecPlan());
			
			booRet = dependence.insert(conn);
			if(!booRet)
				return false;
        }//for(int a = 0; a < iTam; a++)
        
		return true;
	}
	
	/**
	 * Este método inserta una acción, dicha acción se coge del modelo de acciones,
	 * es decir se clona un registro en esta tabla a partir de los datos del modelo.
	 * De esta acción se saca un id que será utilizado para añadir esta acción a la SECO.
	 * 
	 * @param conn Conexión con la base de datos
	 * @param data Datos de la Acción recibida desde el cliente
	 * @param usuario Usuario que solicita la opereación
	 * @param fecha Fecha de actualización del registro
	 * @return CenopeSecoAcciones Acción insertada en el plan de ejecución
	 */
	private static CenopeSecoAcciones insertAction(Connection conn, CenOpeSecoData._ActionData data, String usuario, Date fecha, ResourceBundle errorBundle, CenOpeRqHeaderData header) throws SQLException, BusinessRuleException {
		boolean booRet = false;
		CenopeSecoAccion acc = null;
		CenopeSecoAcciones accionReg = null;

		acc = existActionModel(conn, data.getIdSecoAccion());
		if(acc == null)
			return null;
 
		accionReg = new CenopeSecoAcciones();
		
	    //	Formulas de inicio y fin
	    if(data.getFormData1() != null) {
		    // Insertar f&oacute;rmula
		    CenOpeComunFormulaData formulaData = data.getFormData1();
		    long idComunFormula = CenOpeComunFormulaHelper.insertFormula(header,
		    														   	 formulaData,
		    														   	 errorBundle);
		    // Asociar al registro
		    accionReg.setIdComunFormulaI(idComunFormula);			
	    }
	    if(data.getFormData2() != null) {
		    // Insertar f&oacute;rmula
		    CenOpeComunFormulaData formulaData = data.getFormData2();							   
		    long idComunFormula = CenOpeComunFormulaHelper.insertFormula(header,
		    														   	 formulaData,
		    														   	 errorBundle);
		    // Asociar al registro
		    accionReg.setIdComunFormulaF(idComunFormula);					
	    }

		accionReg.setIdSecoAccion(data.getIdSecoAccion());
		accionReg.setCodUsuarioAct(usuario);
		accionReg.setFecHorActExtended(fecha);
		
		if((data.getCodActFisico() == null) || (data.getCodActFisico().compareTo("") == 0))
			accionReg.setNullCodActFisico();
		else
			accionReg.setCodActFisico(data.getCodActFisico());

		if((data.getCodTipoAccion() == null) || (data.getCodTipoAccion().compareTo("") == 0))
			accionReg.setNullCodTipoAccion();
		else
			accionReg.setCodTipoAccion(data.getCodTipoAccion());

		if((data.getCodTipoGeneracion() == null) || (data.getCodTipoGeneracion().compareTo("") == 0))
			accionReg.setNullCodTipoGeneracion();
		else
			accionReg.setCodTipoGeneracion(data.getCodTipoGeneracion());

		if(data.getIndAparicion())
			accionReg.setIndAparicion(true);
		else
			accionReg.setIndAparicion(false);

		if(data.getIndRelatorio())
			accionReg.setIndRelatorio(true);
		else
			accionReg.setIndRelatorio(false);
			
		if(data.getIndAviso())			
			accionReg.setIndAviso(true);
		else
			accionReg.setIndAviso(false);

		accionReg.newId(conn);
		booRet = accionReg.insert(conn);
		// The new id is written back into the client data. findDependence and the dependency
		// inserts look actions up through these ids.
		data.setIdSecoAcciones(accionReg.getIdSecoAcciones());

		return accionReg;
	}	

	/**
	 * Este método inserta una acción, dicha acción se coge del modelo de acciones,
	 * es decir se clona un registro en esta tabla a partir de los datos del modelo.
	 * De esta acción se saca un id que será utilizado para añadir esta acción a la SECO.
	 * 
	 * @param conn Conexión con la base de datos
	 * @param data Datos de la Acción recibida desde el cliente
	 * @param usuario Usuario que solicita la opereación
	 * @param fecha Fecha de actualización del registro
	 * @return CenopeSecoAcciones Acción insertada en el plan de ejecución
	 */
	private static CenopeSecoAcciones insertActionCopy(Connection conn, CenOpeSecoData._ActionData data, CenopeSecoAcciones accion, String usuario, Date fecha, ResourceBundle errorBundle, CenOpeRqHeaderData header) throws SQLException, BusinessRuleException {
		boolean booRet = false;
		CenopeSecoAccion acc = null;
		CenopeSecoAcciones accionReg = null;

		acc = existActionModel(conn, data.getIdSecoAccion());
		if(acc == null)
			return null;
 
		// The copy keeps the fields of the existing action, and the request values below override
		// them. newId further down gives the copy its own id, so the original row stays as it is.
		accionReg =  accion.copy();
		
	    //	Formulas de inicio y fin
	    if(data.getFormData1() != null) {
		    // Insertar f&oacute;rmula
		    CenOpeComunFormulaData formulaData = data.getFormData1();
		    long idComunFormula = CenOpeComunFormulaHelper.insertFormula(header,
		    														   	 formulaData,
		    														   	 errorBundle);
		    // Asociar al registro
		    accionReg.setIdComunFormulaI(idComunFormula);			
	    }
	    if(data.getFormData2() != null) {
		    // Insertar f&oacute;rmula
		    CenOpeComunFormulaData formulaData = data.getFormData2();							   
		    long idComunFormula = CenOpeComunFormulaHelper.insertFormula(header,
		    														   	 formulaData,
		    														   	 errorBundle);
		    // Asociar al registro
		    accionReg.setIdComunFormulaF(idComunFormula);					
	    }

		accionReg.setIdSecoAccion(data.getIdSecoAccion());
		accionReg.setCodUsuarioAct(usuario);
		accionReg.setFecHorActExtended(fecha);
		
		if((data.getCodActFisico() == null) || (data.getCodActFisico().compareTo("") == 0))
			accionReg.setNullCodActFisico();
		else
			accionReg.setCodActFisico(data.getCodActFisico());

		if((data.getCodTipoAccion() == null) || (data.getCodTipoAccion().compareTo("") == 0))
			accionReg.setNullCodTipoAccion();
		else
			accionReg.setCodTipoAccion(data.getCodTipoAccion());

		if((data.getCodTipoGeneracion() == null) || (data.getCodTipoGeneracion().compareTo("") == 0))
			accionReg.setNullCodTipoGeneracion();
		else
			accionReg.setCodTipoGeneracion(data.getCodTipoGeneracion());

		if(data.getIndAparicion())
			accionReg.setIndAparicion(true);
		else
			accionReg.setIndAparicion(false);

		if(data.getIndRelatorio())
			accionReg.setIndRelatorio(true);
		else
			accionReg.setIndRelatorio(false);
			
		if(data.getIndAviso())			
			accionReg.setIndAviso(true);
		else
			accionReg.setIndAviso(false);

		accionReg.newId(conn);
		booRet = accionReg.insert(conn);
		data.setIdSecoAcciones(accionReg.getIdSecoAcciones());

		return accionReg;
	}
	
	
	/**
	 * Este método inserta las dependencias de un objeto.
	 * Las dependencias se aplican a una acción, y dicha dependencia debe estar ligada
	 * a una acción que esté incluida dentro del plan, para ello existe un id único de
	 * acción dentro del plan al que se añade la dependencia, se consulta en el plan si
	 * esa acción tiene ese id y se marca dicho id como dependiente, añadiendo
	 * un tipo de modalidad.
	 * @param conn Conexión con la base de datos
	 * @param entrada Objeto con los datos de la seco
	 * @return boolean Indica si se ha insertado correctamente la dependencia o no
	 */
	public static boolean insertDependencesAction(Connection conn, CenOpeSecoData entrada) throws SQLException {
		boolean booRet = false;
		CenOpeSecoData._ActionDependenceData datDep = null;
		CenOpeSecoData._ActionData data = null;
		Vector vDependences =null;
		Vector vAcciones=null;
		CenopeSecoDepPlan dependence = null;
		long lIdSecoAccionesAux = 0;

		vAcciones = entrada.getAcciones();
		if(vAcciones == null)
			return false;
		int iTam = vAcciones.size();
		int iTamDep = 0;

		for(int a = 0; a < iTam; a++) {
			data = (CenOpeSecoData._ActionData)vAcciones.elementAt(a);
			vDependences = data.getDependences();

			if(vDependences != null && (vDependences.size() > 0)) {
				iTamDep = vDependences.size();
				for(int s = 0; s < iTamDep; s++) {
					datDep = (CenOpeSecoData._ActionDependenceData)vDependences.elementAt(s);
					lIdSecoAccionesAux = findDependence(datDep.getNumOrdenDep(), vAcciones, entrada.getIdSecoSecPlan(), conn);
					if(lIdSecoAccionesAux != -1) {
						dependence = new CenopeSecoDepPlan();
						
						dependence.setCodUsuarioAct(entrada.getCodUsuarioAct());
						dependence.setFecHorActExtended(entrada.getFecHorAct());
						// In a plan dependency, IdSecoDepPlan holds the dependent action and
						// IdSecoAcciones holds the action it depends on, found by its order
						// number. Action ids must already be known, so this runs after the actions
						// have been inserted.
						dependence.setIdSecoDepPlan(data.getIdSecoAcciones());
						dependence.setIdSecoAcciones(lIdSecoAccionesAux);
						
						// An empty or null modality leaves the field unset.
						if((datDep.getCodTipoModalidad() != null) && (datDep.getCodTipoModalidad().compareTo("") != 0))
							dependence.setCodTipoModalidad(datDep.getCodTipoModalidad());
						
						dependence.setIdSecoSecPlan(entrada.getIdSecoSecPlan());
						booRet = dependence.insert(conn);
						if(!booRet)
							return false;
					}//if(lIdSecoAccionesAux != -1)
	            }//for(int s = 0; s < iTamDep; s++)
			}//if(vDependences != null && (vDependences.size() > 0))
        }//for(int a = 0; a < iTam; a++)

		return true;
	}

	/**
	 * El método busca un orden en el vector de acciones recibido. Si no lo
	 * encuentra en dicho vector, lo busca entre las acciones del plan de la
	 * seco guardadas en la base de datos.
	 * @param lOrden Número de orden que se busca.
	 * @param vLista Lista donde buscar el orden.
	 * @param lIdSecoSecPlan id Auxiliar de la seco
	 * @param conn Conexión con la base de datos
	 * @return long Id de la acción correspondiente al orden.
	 */
	public static long findDependence(long lOrden, Vector vLista, long lIdSecoSecPlan, Connection conn) throws SQLException {
		int iTam = vLista.size();
		CenOpeSecoData._ActionData data = null;

		// The received list is searched first, so orders sent in the same request take precedence
		// over stored ones. An entry not yet inserted still has id 0.
		for(int a = 0; a < iTam; a++) {
			data = (CenOpeSecoData._ActionData)vLista.elementAt(a);

			if(data.getNumOrden() == lOrden)
				return data.getIdSecoAcciones();
		}

		// This is reached only when the order is not in the list. The first stored plan row with
		// that order supplies the id.
		String sWhere = " ID_SECO_SEC_PLAN = " + lIdSecoSecPlan + " AND NUM_ORDEN = " + lOrden;
		Vector vRela = new Vector();
		vRela = CenopeSecoRelPlanAcc.search(conn, sWhere, "");
		if(vRela == null || vRela.size() == 0)
			return -1;
		CenopeSecoRelPlanAcc relPlanAcc = (CenopeSecoRelPlanAcc)vRela.elementAt(0);
		return relPlanAcc.getIdSecoAcciones();
	}
	

	/**
	 * Este método chequea las dependencias correspondiente al orden.
	 * En la acción hay una dependencia con un número de orden, y dicho
	 * número de orden debe existir en la lista de acciones.
	 * Las acciones aparecen puestas por orden de aparición, por lo que
	 * habrá que buscar el número de orden que se busca y comprobar que
	 * las selecciones y deselecciones mandadas desde el cliente son correctas
	 * para la secuencia indicada.
	 * Para ello en el vector de entrada hay datos como la fecha y hora de
	 * inicio planificado y fecha y hora de fin planificado, por lo que se
	 * comprobarán todas las dependencias en función de los datos recibidos
	 * desde el cliente dependiendo del tipo de modalidad
	 * @param ent Acción cuya dependencia se comprueba
	 * @param vLista Lista de acciones
	 * @param tipo tipo de modalidad de la dependencia
	 * @param lOrden Orden asociado a la dependencia
	 * @return boolean Indica si el tipo de modalidad es correcto
	 */
	public static boolean verifyDependences(CenOpeSecoData._ActionData ent, Vector vLista, String tipo, long lOrden) {
		int iTam = vLista.size();
		CenOpeSecoData._ActionData data = null;

		// A null or empty modality, an unknown modality code, and an order missing from the list
		// all pass the check.
		if(tipo == null || tipo.compareTo("") == 0)
			return true;

		for(int a = 0; a < iTam; a++) {
			data = (CenOpeSecoData._ActionData)vLista.elementAt(a);
			if(data.getNumOrden() == lOrden) {
				// FC: the action may start at the end of the other action or later.
				if(tipo.compareTo("FC") == 0) {
					if(ent.getFecHorIniTs().compareTo(data.getFecHorFinTs()) < 0)
						return false;
				}
				else if(tipo.compareTo("CC") == 0) {
					if(ent.getFecHorIniTs().compareTo(data.getFecHorIniTs()) <= 0)
						return false;
				}
				else if(tipo.compareTo("FF") == 0) {
					if(ent.getFecHorFinTs().compareTo(data.getFecHorFinTs()) <= 0)
						return false;
				}
				else if(tipo.compareTo("CF") == 0) {
					if(ent.getFecHorFinTs().compareTo(data.getFecHorIniTs()) < 0)
						return false;
				}
				
			}//if(data.getNumOrden() == lOrden)
		}//for(int a = 0; a < iTam; a++)

		return true;
	}

	/**
	 * Este método borra un objeto de tipo secuencia.
	 * @param conn Conexión con la BDUA
	 * @param data Datos recibidos desde el cliente.
	 * @param registroDb Datos recibidos de la BDUA antes de asignarse los nuevos números
	 * 					 de orden.
	 * @return boolean Indica si la secuencia ha sido borrada
	 */
	public static boolean deleteSeco(Connection conn, CenOpeSecoData._SequencesData data, CenopeSecoSecuencias registroDb) throws GcgcCorruptedRegisterException, SQLException {
		boolean booRet = false;

		// Dependencies and plan relations are removed before the sequence row that they refer to.
		// The delete uses the optimistic lock sent by the client.
		if(deleteRegistersAssociated(conn, registroDb)) {
			registroDb.setOptimistLock(data.getOptimistLock());
			booRet = registroDb.delete(conn);
		}

		return booRet;
	}

	/**
	 * Este método se encarga de borrar las relaciones entre las acciones
	 * y el plan asociado a la seco. Cuando la secuencia es borrada primero
	 * hay que borrar los registros que afecten a las relaciones entre las
	 * acciones y la seco.
	 * Las relaciones vienen reflejadas por las relaciones entre las tablas
	 * CenopeSecoRelPlanAcc y CenopeSecoDepPlan.
	 *
	 * @param conn Conexión con la BDUA
	 * @param registroDb Tipo de datos precderivados de CenopeSecoSecuencias de
	 * 					 la que se quiere borrar todas sus relaciones.
	 * @return boolean Indica si las relaciones han sido eliminadas o no
	 */
	public static boolean deleteRegistersAssociated(Connection conn, CenopeSecoSecuencias registroDb) throws GcgcCorruptedRegisterException, SQLException {
		int iCont = 0;
		int iTam = 0;
		CenopeSecoDepPlan regDep = null;
		CenopeSecoRelPlanAcc regRel = null;
		Vector vListaRel = null;
		Vector vListaDep = null;
		String where = new String("ID_SECO_SEC_PLAN = ");
		where = where + registroDb.getIdSecoSecPlan();

		// Dependency rows are deleted before plan relations. The delete results are not looked at,
		// and the method always returns true.
		vListaDep = CenopeSecoDepPlan.search(conn, where, "");

		if(vListaDep != null)
			iTam = vListaDep.size();
		
		for(iCont = 0; iCont < iTam; iCont++) {
			regDep = (CenopeSecoDepPlan)vListaDep.elementAt(iCont);
			regDep.delete(conn);
		}

		iTam = 0;
		vListaRel = CenopeSecoRelPlanAcc.search(conn, where, "");

		if(vListaRel != null)
			iTam = vListaRel.size();

		for(iCont = 0; iCont < iTam; iCont++) {
			regRel = (CenopeSecoRelPlanAcc)vListaRel.elementAt(iCont);
			regRel.delete(conn);
		}

		return true;
	}
	
	/**
	 * Método de actualización de la secuencia
	 */
	public static CenopeSecoSecuencias updateSeco(Connection conn, CenOpeSecoData entrada, CenopeSecoSecuencias salida) throws GcgcCorruptedRegisterException, SQLException {
	    boolean booRet = false;

		if(salida == null)
		 	return null;

		//Datos generales de la secuencia
		salida.setCodUsuarioAct(entrada.getCodUsuarioAct());
		salida.setFecHorActExtended(entrada.getFecHorAct());
		salida.setOptimistLock(entrada.getOptimistLock());

		if(entrada.getFecHorIniPTs() != null) {
			salida.setFecHorIniPTs(entrada.getFecHorIniPTs());
		}
		else {
			salida.setNullFecHorIniPTs();
		}

		if(entrada.getFecHorFinPTs() != null) {
			salida.setFecHorFinPTs(entrada.getFecHorFinPTs());
		}
		else {
			salida.setNullFecHorFinPTs();
		}

		// Saving the plan clears both actual timestamps of the sequence.
		salida.setNullFecHorIniETs();
		salida.setNullFecHorFinETs();

		if((entrada.getCodEstado() == null) || (entrada.getCodEstado().compareTo("") == 0))
			salida.setNullCodEstado();
		else
			salida.setCodEstado(entrada.getCodEstado());

		if((entrada.getDesNombre() == null) ||(entrada.getDesNombre().compareTo("") == 0))
			salida.setNullDesNombre();
		else
			salida.setDesNombre(entrada.getDesNombre());

		if((entrada.getCodTipoSecuencia() == null) || (entrada.getCodTipoSecuencia().compareTo("") == 0))
			salida.setNullCodTipoSecuencia();
		else
			salida.setCodTipoSecuencia(entrada.getCodTipoSecuencia());

		booRet = salida.update(conn);
		if(!booRet)
			return null;

		//Se borran las acciones que se quieren borrar
		long idSecoSecPlan = entrada.getIdSecoSecPlan();
		Vector vAccionesDelete = entrada.getAccionesDelete();
		int accionesSize = 0;
		CenopeSecoRelPlanAcc relPlanDb = null;
		
		if (vAccionesDelete != null)
			accionesSize = vAccionesDelete.size();
		
		for (int i = 0; i < accionesSize; i++) {
			CenOpeSecoData._ActionDeleteData actionDelete = (CenOpeSecoData._ActionDeleteData) vAccionesDelete.elementAt(i);
			
			// Each plan relation is located by action and plan id, and is deleted under the
			// optimistic lock the client received for it.
			relPlanDb = new CenopeSecoRelPlanAcc();
			relPlanDb.setIdSecoAcciones(actionDelete.getIdSecoAcciones());
			relPlanDb.setIdSecoSecPlan(idSecoSecPlan);
			//Se asigna el optimistic lock recibido para el registro a borrar
			relPlanDb.setOptimistLock(actionDelete.getOptimistLock());
			relPlanDb.delete(conn);
		}

		//Se borran las dependencias que existen en la bd
		CenopeSecoDepPlan regDep = null;
		Vector vListaDep = null;
		String sWhere = "";
		Vector vAcciones = entrada.getAcciones();
		accionesSize = 0;
		CenopeSecoDepPlan depPlan = null;

		if (vAcciones != null)
			accionesSize = vAcciones.size();

		for(int i = 0; i < accionesSize; i++) {
			CenOpeSecoData._ActionData accion = (CenOpeSecoData._ActionData) entrada.getAcciones().elementAt(i);
			Vector dependencias = accion.getDependences();
			// An action with a null dependence list keeps its stored dependency rows.
			if (dependencias == null)
				continue;

			// Only the rows where this action is the dependent one are removed.
			sWhere = "ID_SECO_SEC_PLAN = " + idSecoSecPlan + " AND ID_SECO_DEP_PLAN = " + accion.getIdSecoAcciones();
			vListaDep = CenopeSecoDepPlan.search(conn, sWhere, "");
			for(int j = 0; j < vListaDep.size(); j++) {
				regDep = (CenopeSecoDepPlan)vListaDep.elementAt(j);
				regDep.delete(conn);
			}
		}

		return salida;
	}

	/**
	 * Método de modificación del estado de la secuencia
	 */
	public static CenopeSecoSecuencias changeStatusSeco(Connection conn, CenOpeSecoData entrada, CenopeSecoSecuencias salida) throws GcgcCorruptedRegisterException, SQLException {
	    boolean booRet = false;
		if(salida == null)
		 	return null;
					
		//Datos generales de la secuencia
		salida.setCodUsuarioAct(entrada.getCodUsuarioAct());
		salida.setFecHorActExtended(entrada.getFecHorAct());
		salida.setOptimistLock(entrada.getOptimistLock());
		
		// A null or empty state returns null without updating the row.
		if((entrada.getCodEstado() == null) || (entrada.getCodEstado().compareTo("") == 0)) {
			return null;
		}
		else {
			salida.setCodEstado(entrada.getCodEstado());

			// For the finished and aborted states, the incoming actual start field carries the end
			// moment. For every other state it sets the actual start.
			if((entrada.getCodEstado().compareTo(CenOpeSecoHelper.STATUS_FIN) == 0) ||
				(entrada.getCodEstado().compareTo(CenOpeSecoHelper.STATUS_ABORT) == 0)) {
				if(entrada.getFecHorIniETs() != null) {
					salida.setFecHorFinETs(entrada.getFecHorIniETs());
				}
			}
			else {
				if(entrada.getFecHorIniETs() != null) {
					long tiempo = salida.getFecHorFinPTs().getTime() - salida.getFecHorIniPTs().getTime();
					salida.setFecHorIniETs(entrada.getFecHorIniETs());
				}
			}

			booRet = salida.update(conn);
			if(!booRet)
				return null;
		}

		return salida;
	}

	/**
	 * Método de modificación del estado de la SECO
	 */
	public static boolean executeSeco(Connection conn, CenopeSecoSecuencias entrada) throws SQLException, GcgcCorruptedRegisterException {
		boolean booRet = false;
		if(entrada == null)
			return false;

		Vector acciones = null;
		int iTam = 0;
		CenopeSecoRelPlanAcc accionRegPlan = null;
		CenopeSecoRelEjecAcc relAccionSeco = null;
		// The offset is the actual start minus the planned start of the sequence, and every plan
		// row is shifted by it. For example, a planned start of 10:00 with an actual start of
		// 10:15 gives 900000 ms, so an action planned for 10:30 becomes 10:45. Each plan row must
		// carry start and end timestamps, because both are shifted through getTime(); an unset
		// Tmdi is left unset.
		long tiempo = entrada.getFecHorIniETs().getTime() - entrada.getFecHorIniPTs().getTime();
		String where = new String("ID_SECO_SEC_PLAN = ");
		where = where + entrada.getIdSecoSecPlan();

		acciones = CenopeSecoRelPlanAcc.search(conn, where, "");

		if(acciones == null)
			return false;

		iTam = acciones.size();
		for(int a = 0; a < iTam; a++) {
			accionRegPlan = (CenopeSecoRelPlanAcc)acciones.elementAt(a);
			relAccionSeco = new CenopeSecoRelEjecAcc();

			relAccionSeco.setCodUsuarioAct(entrada.getCodUsuarioAct());
			relAccionSeco.setFecHorActExtended(entrada.getFecHorAct());
			relAccionSeco.setIdSecoAcciones(accionRegPlan.getIdSecoAcciones());
			relAccionSeco.setIdSecoSecPlan(entrada.getIdSecoSecPlan());
			relAccionSeco.setCodEstado(CenOpeSecoHelper.STATUS_A_PEND);
			relAccionSeco.setNullFecHorIniTs();
			relAccionSeco.setNullFecHorFinTs();
			relAccionSeco.setFecHorIniPlanTs(new Timestamp(accionRegPlan.getFecHorIniTs().getTime() + tiempo));

			relAccionSeco.setNullDesComentario();
			if(accionRegPlan.getFecHorTmdiTs() != null) {
				relAccionSeco.setFecHorTmdiTs(new Timestamp(accionRegPlan.getFecHorTmdiTs().getTime() + tiempo));

				accionRegPlan.setFecHorTmdiTs(new Timestamp(accionRegPlan.getFecHorTmdiTs().getTime() + tiempo));
			}
			accionRegPlan.setFecHorIniTs(new Timestamp(accionRegPlan.getFecHorIniTs().getTime() + tiempo));
			accionRegPlan.setFecHorFinTs(new Timestamp(accionRegPlan.getFecHorFinTs().getTime() + tiempo));
			accionRegPlan.update(conn);

			relAccionSeco.newId(conn);
			booRet = relAccionSeco.insert(conn);
			if(!booRet)
				return false;
		}
		
		// The planned length must be taken before the planned start is overwritten on the next
		// line. The planned end is then rebuilt so that the length stays the same. For example,
		// 10:00 to 12:00 with an actual start of 10:15 becomes 10:15 to 12:15.
		long intervalo = entrada.getFecHorFinPTs().getTime() - entrada.getFecHorIniPTs().getTime();
		entrada.setFecHorIniPTs(new Timestamp(entrada.getFecHorIniETs().getTime()));
		entrada.setFecHorFinPTs(new Timestamp(entrada.getFecHorIniETs().getTime() + intervalo));
		entrada.update(conn);

		// This returns the result of the last insert. An empty plan returns false even though the
		// sequence dates above have still been moved and updated.
		return booRet;
	}

	/**
	 * Método de Abort del estado de la SECO
	 */
	public static boolean abortActionsSeco(Connection conn, CenopeSecoSecuencias entrada) throws BusinessRuleException, GcgcCorruptedRegisterException, SQLException {
		boolean booRet = true;

		if(entrada == null)
			return false;

		Vector acciones = null;
		int iTam = 0;
		CenopeSecoRelEjecAcc relAccionSeco = null;
		String where = new String("ID_SECO_SEC_PLAN = ");
		where = where + entrada.getIdSecoSecPlan() + " AND COD_ESTADO = '" + CenOpeSecoHelper.STATUS_A_EJEC + "'";

		acciones = CenopeSecoRelEjecAcc.search(conn, where, "");
		iTam = acciones.size();
		for(int a = 0; a < iTam; a++) {
			relAccionSeco = (CenopeSecoRelEjecAcc)acciones.elementAt(a);
			relAccionSeco.setCodUsuarioAct(entrada.getCodUsuarioAct());
			relAccionSeco.setFecHorActExtended(entrada.getFecHorAct());
			relAccionSeco.setCodEstado(CenOpeSecoHelper.STATUS_A_ABORT);
			relAccionSeco.setFecHorFinTs(entrada.getFecHorFinETs());

			booRet = relAccionSeco.update(conn);
			if(!booRet)
				return false;
		}

		where = new String("ID_SECO_SEC_PLAN = ");
		where = where + entrada.getIdSecoSecPlan() + " AND COD_ESTADO = '" + CenOpeSecoHelper.STATUS_A_PEND + "'";

		acciones = CenopeSecoRelEjecAcc.search(conn, where, "");
		iTam = acciones.size();
		for(int a = 0; a < iTam; a++) {
			relAccionSeco = (CenopeSecoRelEjecAcc)acciones.elementAt(a);
			booRet = relAccionSeco.delete(conn);
			if(!booRet)
				return false;
		}

		return booRet;
	}

	/**
	 * Método de fin del estado de la SECO
	 */
	public static boolean finActionsSeco(Connection conn, CenopeSecoSecuencias entrada) throws BusinessRuleException, GcgcCorruptedRegisterException, SQLException {
		boolean booRet = true;

		if(entrada == null)
			return false;

		Vector acciones = null;
		int iTam = 0;
		CenopeSecoRelEjecAcc relAccionSeco = null;
		String where = new String("ID_SECO_SEC_PLAN = ");
		where = where + entrada.getIdSecoSecPlan() + " AND COD_ESTADO = '" + CenOpeSecoHelper.STATUS_A_EJEC + "'";

		acciones = CenopeSecoRelEjecAcc.search(conn, where, "");
		iTam = acciones.size();
		for(int a = 0; a < iTam; a++) {
			relAccionSeco = (CenopeSecoRelEjecAcc)acciones.elementAt(a);
			relAccionSeco.setCodUsuarioAct(entrada.getCodUsuarioAct());
			relAccionSeco.setFecHorActExtended(entrada.getFecHorAct());
			relAccionSeco.setCodEstado(CenOpeSecoHelper.STATUS_A_FIN);
			relAccionSeco.setFecHorFinTs(entrada.getFecHorFinETs());

			booRet = relAccionSeco.update(conn);
			if(!booRet)
				return false;
		}
	
		where = new String("ID_SECO_SEC_PLAN = ");
		where = where + entrada.getIdSecoSecPlan() + " AND COD_ESTADO = '" + CenOpeSecoHelper.STATUS_A_PEND + "'";

		acciones = null;
		acciones = CenopeSecoRelEjecAcc.search(conn, where, "");
		iTam = acciones.size();
		for(int a = 0; a < iTam; a++) {
			relAccionSeco = (CenopeSecoRelEjecAcc)acciones.elementAt(a);
			booRet = relAccionSeco.delete(conn);
			if(!booRet)
				return false;
		}

		return booRet;
	}

	/**
	 * Este metodo inserta un objeto de tipo acción ejecución en la base de datos
	 * @param conn Conexion con la base de datos
	 * @param entrada Objeto con los datos de la seco
	 * @return boolean Indica si se ha insertado correctamente o no
	 */
	public static boolean insertActionSeco(Connection conn, CenOpeSecoData entrada, CenOpeRqHeaderData dataH, String nombre_sec, ResourceBundle errorBundle) throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException {
		boolean booRet = false;
		boolean bExisteVacio = false;
		CenOpeSecoData._ActionData data = null;
		CenopeSecoRelEjecAcc relAccionSeco = null;
		CenopeSecoRelEjecAcc copyData = null;
		CenopeSecoAcciones accion = null;
		CenopeSecoAccion accionDB = null;
		String sDesAccion = null;
		String sMensaje = null;
		Timestamp tsFecha = null;
		CenopeSecoRelPlanAcc relPlanAcc = null;
		Vector vAcciones = entrada.getAcciones();

		if(vAcciones == null)
			return false;

		int iTam = vAcciones.size();
		for(int a = 0; a < iTam; a++) {
			data = (CenOpeSecoData._ActionData)vAcciones.elementAt(a);

			//Si solo vienen campos de la tabla relSecoAccion hay que insertar el registro
			if(data.getIdSecoAcciones() == 0) {
				accion = insertAction(conn, data, entrada.getCodUsuarioAct(), entrada.getFecHorAct(), errorBundle, dataH);
				if(accion == null)
					return false;

				relAccionSeco = new CenopeSecoRelEjecAcc();
				
				relAccionSeco.setCodUsuarioAct(entrada.getCodUsuarioAct());
				relAccionSeco.setFecHorActExtended(entrada.getFecHorAct());
				relAccionSeco.setIdSecoAcciones(accion.getIdSecoAcciones());
				relAccionSeco.setIdSecoSecPlan(entrada.getIdSecoSecPlan());

				// A pending row carries no actual timestamps, whatever the client sent.
				if(data.getCodEstado().compareTo(CenOpeSecoHelper.STATUS_A_PEND) != 0) {
					if(data.getFecHorIniTs() != null) {
						relAccionSeco.setFecHorIniTs(data.getFecHorIniTs());
						relAccionSeco.setFecHorIniTs(data.getFecHorIniTs());
					}
					else
						relAccionSeco.setNullFecHorIniTs();

					if(data.getFecHorFinTs() != null) {
						relAccionSeco.setFecHorFinTs(data.getFecHorFinTs());
						relAccionSeco.setFecHorFinTs(data.getFecHorFinTs());
					}
					else
						relAccionSeco.setNullFecHorFinTs();
				}
				else {
					relAccionSeco.setNullFecHorIniTs();
					relAccionSeco.setNullFecHorFinTs();
				}

				relAccionSeco.setCodEstado(data.getCodEstado());
				
				if((data.getDesComentario() == null) || (data.getDesComentario().compareTo("") == 0))
					relAccionSeco.setNullDesComentario();
				else
					relAccionSeco.setDesComentario(data.getDesComentario());

				if(data.getFecHorIniTs() != null)
					relAccionSeco.setFecHorIniPlanTs(data.getFecHorIniTs());
				else
					relAccionSeco.setNullFecHorIniPlanTs();

				relAccionSeco.newId(conn);
				booRet = relAccionSeco.insert(conn);
				if(!booRet)
					return false;
			}
			else {
				accion = existAction(conn, data.getIdSecoAcciones());
				if(accion == null)
					return false;

				copyData = existActionSecoExecuted(conn, entrada.getIdSecoSecPlan(), data.getIdSecoAcciones());
				if(copyData == null)
					return false;

				relAccionSeco = copyData.copy();
				// A started execution row may only be followed by another one when the action
				// allows reappearance (IndAparicion). Otherwise the whole call stops with false.
				if(relAccionSeco.getFecHorIniTs() != null && !accion.getIndAparicion())
					return false;
				
				if(relAccionSeco.getFecHorIniTs() == null)
					bExisteVacio = true;
				else
					bExisteVacio = false;

				relAccionSeco.setCodUsuarioAct(entrada.getCodUsuarioAct());
				relAccionSeco.setFecHorActExtended(entrada.getFecHorAct());
				if(data.getCodEstado().compareTo(CenOpeSecoHelper.STATUS_A_PEND) != 0) {
					if(data.getFecHorIniTs() != null)
						relAccionSeco.setFecHorIniTs(data.getFecHorIniTs());
					else
						relAccionSeco.setNullFecHorIniTs();

					if(data.getFecHorFinTs() != null)
						relAccionSeco.setFecHorFinTs(data.getFecHorFinTs());
					else
						relAccionSeco.setNullFecHorFinTs();
				}
				else {
					relAccionSeco.setNullFecHorIniTs();
					relAccionSeco.setNullFecHorFinTs();
				}
				
				relAccionSeco.setCodEstado(data.getCodEstado());
					
				if((data.getDesComentario() == null) || (data.getDesComentario().compareTo("") == 0))
					relAccionSeco.setNullDesComentario();
				else
					relAccionSeco.setDesComentario(data.getDesComentario());

				// A row that has never started is completed in place under the client's optimistic
				// lock. A row that already started gets a new execution row with a new id, whose
				// planned start is the received start.
				if(bExisteVacio) {
					relAccionSeco.setOptimistLock(data.getOptimistLock());
					booRet = relAccionSeco.update(conn);
				}
				else {
					if(data.getFecHorIniTs() != null)
						relAccionSeco.setFecHorIniPlanTs(data.getFecHorIniTs());
					else
						relAccionSeco.setNullFecHorIniPlanTs();

					relAccionSeco.newId(conn);
					booRet = relAccionSeco.insert(conn);
				}

				if(!booRet)
					return false;
			}

			// A message is built only when the action notifies (IndAviso) or records to the event
			// log (IndRelatorio). Milestones use their end time, finished actions use their end
			// time, and running actions use their start time.
			if (accion.getIndAviso() || accion.getIndRelatorio()) {
				sMensaje = null;
				tsFecha = null;
				accionDB = CenopeSecoAccion.read(conn,data.getIdSecoAccion());
				if (accionDB == null)
					sDesAccion = "";
				else
					sDesAccion = accionDB.getDesAccion();

				if (accion.getCodTipoAccion().equals(CenOpeSecoHelper.TIPO_HITO)) {
					String sdata = "";
					if (data.getFecHorFinTs() != null) {
						// Timestamp.toString gives "yyyy-mm-dd hh:mm:ss.fffffffff". These
						// substrings pick "-mm-", "yyyy", " hh:mm" and "dd", so sdata reads
						// "dd-mm-yyyy hh:mm".
						String smonth = data.getFecHorFinTs().toString().substring(4, 8);
						String syear = data.getFecHorFinTs().toString().substring(0, 4);
						String stime = data.getFecHorFinTs().toString().substring(10, 16);
						String sday = data.getFecHorFinTs().toString().substring(8, 10);
						sdata = sday + smonth + syear + stime;
					}
					Object[] errores = {
						"'" + sDesAccion + "'",
						"'" + nombre_sec + "'",
						sdata
					};
					sMensaje = ((CenOpeResourceBundle)errorBundle).getString("MessageExecutedHiPopup", errores);
					// The milestone branch needs a non-null end time to build the popup date.
					tsFecha = new Timestamp(data.getFecHorFinTs().getTime());
				}
				else {
					if (data.getCodEstado().equals(CenOpeSecoHelper.STATUS_A_FIN)) {
						String sdata = "";
						if (data.getFecHorFinTs() != null) {
							String smonth = data.getFecHorFinTs().toString().substring(4, 8);
							String syear = data.getFecHorFinTs().toString().substring(0, 4);
							String stime = data.getFecHorFinTs().toString().substring(10, 16);
							String sday = data.getFecHorFinTs().toString().substring(8, 10);
							sdata = sday + smonth + syear + stime;
						}
						Object[] errores = {
							"'" + sDesAccion + "'",
							"'" + nombre_sec + "'",
							sdata
						};
						sMensaje = ((CenOpeResourceBundle)errorBundle).getString("MessageExecutedPopup", errores);
						tsFecha = new Timestamp(data.getFecHorFinTs().getTime());
					}
					else {
						if (data.getCodEstado().equals(CenOpeSecoHelper.STATUS_A_EJEC)) {
							String sdata = "";
							if (data.getFecHorIniTs() != null) {
								String smonth = data.getFecHorIniTs().toString().substring(4, 8);
								String syear = data.getFecHorIniTs().toString().substring(0, 4);
								String stime = data.getFecHorIniTs().toString().substring(10, 16);
								String sday = data.getFecHorIniTs().toString().substring(8, 10);
								sdata = sday + smonth + syear + stime;
							}
							Object[] errores = {
								"'" + sDesAccion + "'",
								"'" + nombre_sec + "'",
								sdata
							};
							sMensaje = ((CenOpeResourceBundle)errorBundle).getString("MessageInitExecutedPopup", errores);
							tsFecha = new Timestamp(data.getFecHorIniTs().getTime());
						}
					}
				}

				// The same message text feeds both the popup and the event log entry.
				if (accion.getIndAviso() && sMensaje != null)
					insertMessagePopup(conn, entrada, dataH, data, sMensaje, tsFecha);

				if (accion.getIndRelatorio())
					insertRegisterEventLog(conn, relAccionSeco, accion, entrada, dataH, sMensaje);
			}
		}

		return true;
	}

	/**
	 * Este metodo inserta un objeto de tipo acción ejecución en la base de datos
	 * @param conn Conexion con la base de datos
	 * @param entrada Objeto con los datos de la seco
	 * @return boolean Indica si se ha insertado correctamente o no
	 */
	public static boolean insertActionSecoBackground(Connection conn, CenOpeSecoData entrada, CenOpeRqHeaderData dataH, String nombre_sec, String sIni) throws GcgcCorruptedRegisterException, SQLException, BusinessRuleException, GcqsQuerySystemException {
		boolean booRet = false;
		boolean bExisteVacio = false;
		CenOpeSecoData._ActionData data = null;
		CenopeSecoRelEjecAcc relAccionSeco = null;
		CenopeSecoRelEjecAcc copyData = null;
		CenopeSecoAcciones accion = null;
		Vector vAcciones = entrada.getAcciones();

		if(vAcciones == null)
			return false;

		int iTam = vAcciones.size();
		for(int a = 0; a < iTam; a++) {
			data = (CenOpeSecoData._ActionData)vAcciones.elementAt(a);

			// Background updates only handle actions that already exist. There is no creation path
			// here and no notification.
			accion = existAction(conn, data.getIdSecoAcciones());
			if(accion == null)
				return false;

			copyData = existActionSecoExecuted(conn, entrada.getIdSecoSecPlan(), data.getIdSecoAcciones());
			if(copyData == null)
				return false;

			relAccionSeco = copyData.copy();
			if(relAccionSeco.getFecHorIniTs() != null && !accion.getIndAparicion())
				return false;

			if(relAccionSeco.getFecHorIniTs() == null)
				bExisteVacio = true;
			else {
				// In end mode, a row that started but has no end yet still counts as open, so it
				// is updated in place instead of getting a new row.
				if(sIni.compareTo(CenOpeSortDateMeasures._FIN) == 0) {
					if(relAccionSeco.getFecHorFinTs() == null)
						bExisteVacio = true;
					else
						bExisteVacio = false;
				}
				else {
					bExisteVacio = false;
				}
			}

			relAccionSeco.setCodUsuarioAct(entrada.getCodUsuarioAct());
			relAccionSeco.setFecHorActExtended(entrada.getFecHorAct());
			if(data.getCodEstado().compareTo(CenOpeSecoHelper.STATUS_A_PEND) != 0) {
				if(data.getFecHorIniTs() != null)
					relAccionSeco.setFecHorIniTs(data.getFecHorIniTs());
				else
					relAccionSeco.setNullFecHorIniTs();

				if(data.getFecHorFinTs() != null)
					relAccionSeco.setFecHorFinTs(data.getFecHorFinTs());
				else
					relAccionSeco.setNullFecHorFinTs();
			}
			else {
				relAccionSeco.setNullFecHorIniTs();
				relAccionSeco.setNullFecHorFinTs();
			}
				
			relAccionSeco.setCodEstado(data.getCodEstado());
			
			if((data.getDesComentario() == null) || (data.getDesComentario().compareTo("") == 0))
				relAccionSeco.setNullDesComentario();
			else
				relAccionSeco.setDesComentario(data.getDesComentario());

			if(bExisteVacio) {
				relAccionSeco.setOptimistLock(data.getOptimistLock());
				booRet = relAccionSeco.update(conn);
			}
			else {
				if(data.getFecHorIniTs() != null)
					relAccionSeco.setFecHorIniPlanTs(data.getFecHorIniTs());
				else
					relAccionSeco.setNullFecHorIniPlanTs();

				relAccionSeco.newId(conn);
				booRet = relAccionSeco.insert(conn);
			}

			if(!booRet)
				return false;
		}

		return true;
	}
	
	/**
	 * Este metodo inserta un popup en la base de datos
	 * @param conn Conexion con la base de datos
	 * @param entrada Secuencia con los datos principales
	 * @param header Cabecera con los datos principales
	 * @param data Objeto con los datos de la seco
	 * @param sMensaje Mensaje tipo
	 * @param tsFecha Fecha concreta
 	 */
	public static void insertMessagePopup(Connection conn, CenOpeSecoData entrada, CenOpeRqHeaderData header, CenOpeSecoData._ActionData data, String sMensaje, Timestamp tsFecha) throws SQLException, GcqsQuerySystemException, BusinessRuleException {
		// The message is also stored on the action data, so it travels back with the request.
		data.setDesPopup(sMensaje);

		CenopeComunPopup popup = new CenopeComunPopup();
		popup.setDesMensaje(sMensaje);
		// Popups are grouped by module code, which is "SECO" followed by the sequence's node.
		popup.setCodModulo("SECO" + entrada.getCodNodoAsociado());
		popup.setFecHorActualTs(tsFecha);
		popup.setCodUsuarioAct(entrada.getCodUsuarioAct());
		// The popup's event time is the action moment, while its update time comes from the system
		// date through the header.
		popup.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
		popup.newId(conn);
			
		popup.insert(conn);
	}

	/**
	 * Este metodo valida los datos introducidos por el usuario
	 * @param entrada Objeto con los datos de la seco
	 * @param accion Numero de accion con la que se realizara la validacion
	 * @param seco Secuencia
	 * @return isValid Indica si los datos son o no validos
	 */
	public static boolean validateData(CenOpeSecoData entrada, int accion, CenopeSecoSecuencias seco) {
		int iTamDep = 0;
		int iTam = 0;
		Vector vDependences = null;
		Vector vAcciones = null;
		long lIdSecoAccionesAux = 0;
		CenOpeSecoData._ActionDependenceData datDep = null;
		CenOpeSecoData._ActionData data = null;

		// Planned start and end of the sequence may be equal; only a start after the end is
		// rejected.
		if(accion == ALTA_SECO || accion == MODIF_SECO) {
			if(entrada.getFecHorIniPTs() != null && entrada.getFecHorFinPTs() != null) {
				if(entrada.getFecHorIniPTs().compareTo(entrada.getFecHorFinPTs()) > 0)
					return false;
			}
		}

		if(accion == ALTA_SECO || accion == MODIF_SECO || accion == ALTA_ACCION_SECO) {
			vAcciones = entrada.getAcciones();
			// For all three validation modes a null action list is invalid. Any other mode code
			// passes.
			if(vAcciones == null)
				return false;

			iTam = vAcciones.size();
			for(int a = 0; a < iTam; a++) {
				data = (CenOpeSecoData._ActionData)vAcciones.elementAt(a);
				
				if(data.getFecHorIniTs() != null && data.getFecHorFinTs() != null) {
				    if(data.getFecHorIniTs().compareTo(data.getFecHorFinTs()) > 0)
						return false;	
                }
                
                if(accion != ALTA_ACCION_SECO) {
					// Tmdi may not fall before the action start.
					if(data.getFecHorTmdiTs() != null && data.getFecHorIniTs() != null) {
						if(data.getFecHorIniTs().compareTo(data.getFecHorTmdiTs()) > 0)
							return false;
					}

					vDependences = data.getDependences();
					if(vDependences != null && (vDependences.size() > 0)) {
						iTamDep = vDependences.size();
						for(int s = 0; s < iTamDep; s++) {
							datDep = (CenOpeSecoData._ActionDependenceData)vDependences.elementAt(s);
							if(!verifyDependences(data, vAcciones, datDep.getCodTipoModalidad(), datDep.getNumOrdenDep()))
								return false;
			            }
					}
				}
				else if(data.getFecHorIniTs().compareTo(seco.getFecHorIniETs()) < 0) {
					//Si se añade una acción se comprueba que su fecha de inicio no sea menor que la fecha de
					//inicio real, si lo fuera no se permite.
					return false;
				}
			}
		}

		return true;
	}


	/**
	 * Este metodo inserta un registro sco en el log de eventos
	 * @param conn Conexion con la base de datos
	 * @param accEj Accion ejecutada
	 * @param entrada Objeto con los datos de la seco
	 * @param data Cabecera con los datos principales
	 * @param sDesPopup Mensaje del popup que se ha creado
	 */
	public static void insertRegisterEventLog(Connection conn, CenopeSecoRelEjecAcc accEj, CenopeSecoAcciones accion, CenOpeSecoData entrada, CenOpeRqHeaderData data, String sDesPopup) throws IllegalArgumentException, SQLException, BusinessRuleException, GcqsQuerySystemException {
		CenOpeRelaApuntesData relaApuntes = new CenOpeRelaApuntesData();

		relaApuntes.setCodTipoApunte("SCA");
		relaApuntes.setCodInstalacion(entrada.getCodNodoAsociado());
		relaApuntes.setIdRelaEstados(9L);

		// A running action logs its start as both the start and end of the entry. Any other state
		// logs its end, or the update time when it has no end.
		if(accEj.getCodEstado().equals(CenOpeSecoHelper.STATUS_A_EJEC)) {
			relaApuntes.setFecHorIniExtended(new java.sql.Date(accEj.getFecHorIniTs().getTime()));
			relaApuntes.setFecHorFinExtended(new java.sql.Date(accEj.getFecHorIniTs().getTime()));
		}
		else if(accEj.getFecHorFinTs() != null) {
			relaApuntes.setFecHorIniExtended(new java.sql.Date(accEj.getFecHorFinTs().getTime()));
			relaApuntes.setFecHorFinExtended(new java.sql.Date(accEj.getFecHorFinTs().getTime()));
		}
		else {
			relaApuntes.setFecHorIniExtended(entrada.getFecHorAct());
			relaApuntes.setFecHorFinExtended(entrada.getFecHorAct());
		}

		relaApuntes.setFecHorApunteExtended(entrada.getFecHorAct());
		relaApuntes.setCodUsuario(entrada.getCodUsuarioAct());
		// The action comment is used when no popup message was built.
		if((sDesPopup == null) || (sDesPopup.equals("")))
			relaApuntes.setDesApunte(accEj.getDesComentario());
		else
			relaApuntes.setDesApunte(sDesPopup);
		relaApuntes.setIdApunteAux(accEj.getIdSecoSecPlan());

		CenOpeRelaHelper helper = new CenOpeRelaHelper();
		helper.insertRelaApuntes(data, relaApuntes);
	}
	
	/**
	 * Este metodo actualiza la informacion de una accion de ejecucion
	 * @param conn Conexion con la base de datos
	 * @param entrada Objeto con los datos de la seco
	 * @return boolean Indica si se ha insertado correctamente o no
	 */
	public static boolean updateActionSeco(Connection conn, CenOpeSecoData entrada, CenOpeRqHeaderData dataH, String nombre_sec, ResourceBundle errorBundle) throws GcgcCorruptedRegisterException, SQLException, BusinessRuleException, GcqsQuerySystemException {
		boolean booCambio = false;
		CenOpeSecoData._ActionData data = null;
		CenopeSecoRelEjecAcc relAccionSeco = null;
		CenopeSecoAcciones accion = null;
		CenopeSecoAcciones accionCopy = null;
		CenopeSecoAccion accionDB = null;
		String sDesAccion = null;
		String sMensaje = null;
		boolean booRet = false;
		Timestamp tsFecha = null;
		Vector vAcciones = entrada.getAcciones();

		if(vAcciones == null)
			return false;

		int iTam = vAcciones.size();
		for(int a = 0; a < iTam; a++) {
			booCambio = false;
			data = (CenOpeSecoData._ActionData)vAcciones.elementAt(a);

			accion = CenopeSecoAcciones.read(conn, data.getIdSecoAcciones());   
			if(accion == null)
				return false;

            // The copy keeps the current id unless a field below changes. In that case a new
            // action row is inserted, and the execution row is pointed at it while the old action
            // row stays.
            accionCopy = accion.copy();
	        
			//Si cambia alguno de los campos que pertenecen a CenopeSecoAcciones, entonces
			//hay que crear un nuevo registro con los nuevos campos.
			if(!data.getCodActFisico().equals(accion.getCodActFisico()) ||
					!data.getCodTipoAccion().equals(accion.getCodTipoAccion()) ||
					!data.getCodTipoGeneracion().equals(accion.getCodTipoGeneracion()) ||
					data.getIndAparicion() != accion.getIndAparicion() ||
					data.getIndRelatorio() != accion.getIndRelatorio() ||
					data.getIndAviso() != accion.getIndAviso()) {
				accionCopy.setCodActFisico(data.getCodActFisico());
				accionCopy.setCodTipoAccion(data.getCodTipoAccion());
				accionCopy.setCodTipoGeneracion(data.getCodTipoGeneracion());
				accionCopy.setIndAparicion(data.getIndAparicion());
				accionCopy.setIndRelatorio(data.getIndRelatorio());
				accionCopy.setIndAviso(data.getIndAviso());

				accionCopy.newId(conn);
				booRet = accionCopy.insert(conn);
				if(!booRet)
					return false;
			}

			//Actualizar Acciones de ejecucion
			relAccionSeco = CenopeSecoRelEjecAcc.read(conn, data.getIdSecoRelEjecAcc());
			if(relAccionSeco == null)
				return false;

			relAccionSeco.setCodUsuarioAct(entrada.getCodUsuarioAct());
			relAccionSeco.setFecHorActExtended(entrada.getFecHorAct());
			relAccionSeco.setIdSecoAcciones(accionCopy.getIdSecoAcciones());

			if(data.getFecHorIniTs() != null)
				relAccionSeco.setFecHorIniTs(data.getFecHorIniTs());
			else
				relAccionSeco.setNullFecHorIniTs();

			if(data.getFecHorFinTs() != null)
				relAccionSeco.setFecHorFinTs(data.getFecHorFinTs());
			else
				relAccionSeco.setNullFecHorFinTs();

			// Only a change of state triggers a popup or event log entry. Changes to dates or
			// comments do not.
			if(!data.getCodEstado().equals(relAccionSeco.getCodEstado()))
				booCambio = true;

			relAccionSeco.setCodEstado(data.getCodEstado());
			
			if((data.getDesComentario() == null) || (data.getDesComentario().compareTo("") == 0))
				relAccionSeco.setNullDesComentario();
			else
				relAccionSeco.setDesComentario(data.getDesComentario());

			booRet = relAccionSeco.update(conn);
			if(!booRet)
				return false;
				
			if(booCambio) {
				if(accionCopy.getIndAviso() || accionCopy.getIndRelatorio()) {
					sMensaje = null;
					tsFecha = null;
					accionDB = CenopeSecoAccion.read(conn,data.getIdSecoAccion());
					if(accionDB == null)
						sDesAccion = "";
					else
						sDesAccion = accionDB.getDesAccion();

					if(accionCopy.getCodTipoAccion().equals(CenOpeSecoHelper.TIPO_HITO)) {
						String sdata = "";

						if(data.getFecHorFinTs() != null) {
							String smonth = data.getFecHorFinTs().toString().substring(4,8);
							String syear = data.getFecHorFinTs().toString().substring(0,4);
							String stime = data.getFecHorFinTs().toString().substring(10,16);
							String sday = data.getFecHorFinTs().toString().substring(8,10);
							sdata = sday + smonth + syear + stime;
						}

						Object[] errores = {
							"'" + sDesAccion + "'",
							"'" + nombre_sec + "'",
							new String(sdata)
						};

						sMensaje = ((CenOpeResourceBundle) errorBundle).getString("MessageExecutedHiPopup", errores);
						tsFecha = new Timestamp(data.getFecHorFinTs().getTime());
					}
					else {
						if(data.getCodEstado().equals(CenOpeSecoHelper.STATUS_A_FIN)) {
							String sdata = "";

							if(data.getFecHorFinTs() != null) {
								String smonth = data.getFecHorFinTs().toString().substring(4,8);
								String syear = data.getFecHorFinTs().toString().substring(0,4);
								String stime = data.getFecHorFinTs().toString().substring(10,16);
								String sday = data.getFecHorFinTs().toString().substring(8,10);
								sdata = sday + smonth + syear + stime;
							}

							Object[] errores = {
								"Fin de '" + sDesAccion + "'",
								"'" + nombre_sec + "'",
								new String(sdata)
							};

							sMensaje = ((CenOpeResourceBundle)errorBundle).getString("MessageExecutedPopup", errores);
							tsFecha = new Timestamp(data.getFecHorFinTs().getTime());
						}
						else {
							if(data.getCodEstado().equals(CenOpeSecoHelper.STATUS_A_EJEC)) {
								String sdata = "";

								if(data.getFecHorIniTs() != null) {
									String smonth = data.getFecHorIniTs().toString().substring(4,8);
									String syear = data.getFecHorIniTs().toString().substring(0,4);
									String stime = data.getFecHorIniTs().toString().substring(10,16);
									String sday = data.getFecHorIniTs().toString().substring(8,10);
									sdata = sday + smonth + syear + stime;
								}

								Object[] errores = {
									"'" + sDesAccion + "'",
									"'" + nombre_sec + "'",
									new String(sdata)
								};

								sMensaje = ((CenOpeResourceBundle) errorBundle).getString("MessageInitExecutedPopup", errores);
								tsFecha = new Timestamp(data.getFecHorIniTs().getTime());
							}
						}
					}

					if(accionCopy.getIndAviso() && sMensaje != null)
						insertMessagePopup(conn, entrada, dataH, data, sMensaje, tsFecha);

					if(accionCopy.getIndRelatorio())
						insertRegisterEventLog(conn, relAccionSeco, accionCopy, entrada, dataH, sMensaje);
				}
			}//if(booCambio)
		}//for(int a = 0; a < iTam; a++)

		CenopeSecoSecuencias secuencia = CenopeSecoSecuencias.read(conn, entrada.getIdSecoSecPlan());
		if(secuencia == null)
			return false;
		// The sequence row is updated with the client's optimistic lock value after all its
		// actions.
		secuencia.setOptimistLock(entrada.getOptimistLock());
		secuencia.update(conn);

		return true;
	}

	/**
	 * Este metodo borra la informacion de una accion de ejecucion
	 * @param conn Conexion con la base de datos
	 * @param entrada Objeto con los datos de la seco
	 * @return boolean Indica si se ha borrado correctamente o no
	 */
	public static boolean deleteActionSeco(Connection conn, CenOpeSecoData entrada, ResourceBundle errorBundle) throws GcgcCorruptedRegisterException, SQLException, BusinessRuleException, GcqsQuerySystemException {
		CenOpeSecoData._ActionData data = null;
		CenopeSecoRelEjecAcc relAccionSeco = null;
		Vector vAcciones = entrada.getAcciones();
		
		if(vAcciones == null)
			return false;

		int iTam = vAcciones.size();

		for(int a = 0; a < iTam; a++) {
			data = (CenOpeSecoData._ActionData)vAcciones.elementAt(a);

			relAccionSeco = CenopeSecoRelEjecAcc.read(conn, data.getIdSecoRelEjecAcc());
			if(relAccionSeco == null)
				return false;

			//Solo se pueden borrar acciones pendientes
			if(!relAccionSeco.getCodEstado().equals(CenOpeSecoHelper.STATUS_A_PEND))
				throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("DeleteAction"), -100L);

			relAccionSeco.setOptimistLock(data.getOptimistLock());
			if(!relAccionSeco.delete(conn))
				return false;
		}//for(int a = 0; a < iTam; a++)

		return true;
	}

	/**
	 * Este metodo cambia el estado de una accion de ejecucion
	 * @param conn Conexion con la base de datos
	 * @param entrada Objeto con los datos de la seco
	 * @return boolean Indica si se ha actualizado correctamente o no
	 */
	public static boolean changeStatusSecoEjec(Connection conn, CenOpeSecoData entrada, CenopeSecoRelEjecAcc rel_aux, CenOpeRqHeaderData dataH, ResourceBundle errorBundle) throws GcgcCorruptedRegisterException, GcqsQuerySystemException, SQLException, BusinessRuleException {
		boolean booRet = false;
		boolean booCambio = false;
		CenOpeSecoData._ActionData data = null;
		CenopeSecoRelEjecAcc relAccionSeco = null;
		CenopeSecoAcciones accion = null;
        CenopeSecoAccion accionDB = null;
        CenopeSecoSecuencias secuenciaDB = null;
        String sDesAccion = null;
        String sMensaje = null;
        Timestamp tsFecha = null;
		Vector vAcciones = entrada.getAcciones();

		if(vAcciones == null)
			return false;

		int iTam = vAcciones.size();

		for(int a = 0; a < iTam; a++) {
			booCambio = false;
			data = (CenOpeSecoData._ActionData)vAcciones.elementAt(a);

			// The action, the sequence and the base row all come from rel_aux, so every entry in
			// the list works on that one execution row.
			accion = CenopeSecoAcciones.read(conn, rel_aux.getIdSecoAcciones());   
			if(accion == null)
				return false;

            secuenciaDB = CenopeSecoSecuencias.read(conn, rel_aux.getIdSecoSecPlan());
            if(secuenciaDB == null)
                return false;
                
            // The node is copied into entrada so that the popup module code can be built from it.
            entrada.setCodNodoAsociado(secuenciaDB.getCodNodoAsociado());
            
			//Actualizar Acciones de ejecucion
			relAccionSeco = rel_aux.copy();

			if(data.getCodEstado() == null || data.getCodEstado().compareTo("") == 0)
				return false;

			if(!data.getCodEstado().equals(relAccionSeco.getCodEstado()))
				booCambio = true;

			relAccionSeco.setCodEstado(data.getCodEstado());
			relAccionSeco.setIdSecoRelEjecAcc(data.getIdSecoAccion());
			relAccionSeco.setOptimistLock(data.getOptimistLock());

			// An end time is required; without one the method returns false before updating.
			if(data.getFecHorFinTs() != null)
				relAccionSeco.setFecHorFinTs(data.getFecHorFinTs());
			else
				return false;

			relAccionSeco.setCodUsuarioAct(entrada.getCodUsuarioAct());
			relAccionSeco.setFecHorActExtended(entrada.getFecHorAct());

			booRet = relAccionSeco.update(conn);
			if(!booRet)
				return false;

			if(booCambio) {
				if(accion.getIndAviso() || accion.getIndRelatorio()) {
					sMensaje = null;
					tsFecha = null;
					accionDB = CenopeSecoAccion.read(conn,accion.getIdSecoAccion());
					if(accionDB == null)
						sDesAccion = "";
					else
						sDesAccion = accionDB.getDesAccion();

					if(accion.getCodTipoAccion().equals(CenOpeSecoHelper.TIPO_HITO)) {
						String sdata = "";

						if(data.getFecHorFinTs() != null) {
							String smonth = data.getFecHorFinTs().toString().substring(4,8);
							String syear = data.getFecHorFinTs().toString().substring(0,4);
							String stime = data.getFecHorFinTs().toString().substring(10,16);
							String sday = data.getFecHorFinTs().toString().substring(8,10);
							sdata = sday + smonth + syear + stime;
						}

						Object[] errores = {
							"'" + sDesAccion + "'",
							"'" + secuenciaDB.getDesNombre() + "'",
							sdata
						};
						sMensaje = ((CenOpeResourceBundle) errorBundle).getString("MessageExecutedHiPopup", errores);
						tsFecha = new Timestamp(data.getFecHorFinTs().getTime());
					}
					else {
						if(data.getCodEstado().equals(CenOpeSecoHelper.STATUS_A_FIN)) {
							String sdata = "";

							if(data.getFecHorFinTs() != null) {
								String smonth = data.getFecHorFinTs().toString().substring(4,8);
								String syear = data.getFecHorFinTs().toString().substring(0,4);
								String stime = data.getFecHorFinTs().toString().substring(10,16);
								String sday = data.getFecHorFinTs().toString().substring(8,10);
								sdata = sday + smonth + syear + stime;
							}

							Object[] errores = {
								"'" + sDesAccion + "'",
								"'" + secuenciaDB.getDesNombre() + "'",
								sdata
							};
							sMensaje = ((CenOpeResourceBundle)errorBundle).getString("MessageExecutedPopup", errores);
							tsFecha = new Timestamp(data.getFecHorFinTs().getTime());
						}
						else {
							if(data.getCodEstado().equals(CenOpeSecoHelper.STATUS_A_ABORT)) {
								String sdata = "";

								// The abort message and popup date use the start time, and a
								// message is built only for the aborted, finished and milestone
								// cases.
								if(data.getFecHorIniTs() != null) {
									String smonth = data.getFecHorIniTs().toString().substring(4,8);
									String syear = data.getFecHorIniTs().toString().substring(0,4);
									String stime = data.getFecHorIniTs().toString().substring(10,16);
									String sday = data.getFecHorIniTs().toString().substring(8,10);
									sdata = sday + smonth + syear + stime;
								}

								Object[] errores = {
									"'" + sDesAccion + "'",
									"'" + secuenciaDB.getDesNombre() + "'",
									sdata
								};
								sMensaje = ((CenOpeResourceBundle)errorBundle).getString("MessageAbortPopup", errores);
								tsFecha = new Timestamp(data.getFecHorIniTs().getTime());
							}
						}
                    }

                    if(accion.getIndAviso() && sMensaje != null)
                        insertMessagePopup(conn, entrada, dataH, data, sMensaje, tsFecha);

                    if(accion.getIndRelatorio())
                        insertRegisterEventLog(conn, relAccionSeco, accion, entrada, dataH, sMensaje);
				}
			}//if(booCambio)
		}//for(int a = 0; a < iTam; a++)

		return true;
	}
}
