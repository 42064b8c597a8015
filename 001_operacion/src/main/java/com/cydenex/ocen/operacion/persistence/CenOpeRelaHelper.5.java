package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.operacion.domain.CenOpeRelaShiftRead;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Persistence helper for operation log entries, shift changes, per-entry data values, event
 * occurrences, DG communications and status-change mail; every method works on the connection
 * carried by the request header.
 */
public class CenOpeRelaHelper {
private final Log logInstance = Log.getInstance();
	/**
	 * Permite realizar un cambio de turno de uno a otro.
	 */
	public Vector changeShift (CenOpeRqHeaderData header,
	                           long lIdRelaApuntesAct,
	                           String newInstallation,
	                           String newLogLine,
	                           String newUserOut,
                             CenOpeRelaUsuarioTurnoData ouRelaUsuarioTurno)
                            throws 
                            SQLException, 
                            GcgcCorruptedRegisterException, 
                            BusinessRuleException, 
                            GcqsQuerySystemException{

		int   intCount=0;
		int   intSize=0;
		long  lIdRelaApuntes=0;
		String  sDesTurno="";
		String  sWhere="";
		Long   lIdRelaConfigTurnos=null;
		Date   currentDate = CenOpeComunHelper.getSystemDate(header);
		// The same timestamp is used for the log entry and for every user's exit time, so all
		// records of one change agree.
		Date   newDate=currentDate;
		Vector vecRelaUsuarioTurno = new Vector();
		Vector vecNewShiftWorkers = new Vector();
		Vector vecShiftWorker = new Vector();


		//Obtener la lista de usuarios que estan en el turno
		sWhere="ID_RELA_APUNTES=" + lIdRelaApuntesAct + " AND IND_DENTRO_TURNO=" + 1;
		// With no users currently in the shift, the loop is skipped: no log entry is written and
		// an empty vector is returned.
		vecRelaUsuarioTurno=findRelaUsuarioTurno (header, sWhere);
		intSize=vecRelaUsuarioTurno.size ();
		//Para cada Usuario de la lista hacer ...
		for (intCount=0;intCount<intSize;intCount++){
			CenopeRelaUsuarioTurno relaUsuarioTurnoDB = new CenopeRelaUsuarioTurno();
			relaUsuarioTurnoDB=(CenopeRelaUsuarioTurno)vecRelaUsuarioTurno.elementAt(intCount);
			CenOpeRelaUsuarioTurnoData relaUsuarioTurno = new CenOpeRelaUsuarioTurnoData();

			//Si es el primero de la lista crear la novedad
			if (lIdRelaApuntes==0){
				CenOpeRelaApuntesData relaApuntes = new CenOpeRelaApuntesData();
				CenopeRelaConfigTurnos configTurnos = new CenopeRelaConfigTurnos();
				configTurnos=CenopeRelaConfigTurnos.read (header.getConn(),relaUsuarioTurnoDB.getIdRelaConfigTurnos ());

				//Obtener la descripcion del turno anterior
				sDesTurno=configTurnos.getDesTurno();
				// Halts the shift change before anything is written for this batch.
				if (sDesTurno==null&&sDesTurno.compareTo("")==0){
					Object[] errores = {((CenOpeResourceBundle)header.getErrBundle()).getString ("Turno")};
					throw new BusinessRuleException (((CenOpeResourceBundle)header.getErrBundle()).getString ("DefinitionNotFound", errores),-100);
				}

				//Grabar la novedad del cambio de turno
				relaApuntes.setFecHorApunteExtended(newDate);
				relaApuntes.setFecHorIniExtended(relaUsuarioTurnoDB.getFecTurno());
				relaApuntes.setCodInstalacion(newInstallation);
				relaApuntes.setCodUsuario(relaUsuarioTurnoDB.getCodUsuario());
				// The text is the given line, a space, then the old shift's description, e.g. "A"
				// and "B" give "A B".
				relaApuntes.setDesApunte(newLogLine + ' '+ sDesTurno);
				relaApuntes.setCodTipoApunte("ST");
				relaApuntes.setIdRelaEstados(9);
				// Links the new entry to the log entry of the shift being closed.
				relaApuntes.setIdApunteAux(relaUsuarioTurnoDB.getIdRelaApuntes());
				relaApuntes.setIndRelevante(false);
				relaApuntes.setIndIncidencia(false);
				relaApuntes.setIndCorregido(false);
				lIdRelaApuntes=insertRelaApuntes (header,relaApuntes);
			}
			//Cerrar el turno anterior
			relaUsuarioTurno.setCodUsuRespSalida(newUserOut);
			relaUsuarioTurno.setIdRelaUsuarioTurno(relaUsuarioTurnoDB.getIdRelaUsuarioTurno ());
			// Carries the lock value read with the row so the update is checked against it, as in
			// changeStatusRelaApuntes.
			relaUsuarioTurno.setOptimistLock(relaUsuarioTurnoDB.getOptimistLock ());
			relaUsuarioTurno.setIndDentroTurno(false);
			relaUsuarioTurno.setFecHorSalidaExtended(newDate);
			// The old shift row is closed before the new one is inserted for the same user.
			updateRelaUsuarioTurno (header,relaUsuarioTurno);

			//Abrir el turno nuevo
			ouRelaUsuarioTurno.setCodUsuario(relaUsuarioTurnoDB.getCodUsuario ());
			insertRelaUsuarioTurno (header,ouRelaUsuarioTurno);
			//Guardar el Usuario y el nuevo turno
			lIdRelaConfigTurnos = new Long(ouRelaUsuarioTurno.getIdRelaConfigTurnos ());
			vecShiftWorker.addElement(ouRelaUsuarioTurno.getCodUsuario ());
			vecShiftWorker.addElement(lIdRelaConfigTurnos);
			vecShiftWorker.addElement(ouRelaUsuarioTurno.getFecTurno ());
			// Each element holds user code, shift configuration id and shift date, in that order.
			vecNewShiftWorkers.addElement (vecShiftWorker);
		}
		return vecNewShiftWorkers;
	}

	/**
	 * Obtiene todos los campos que requieren ser completados por parte del usuario.
	 */
	
	public Vector getCommonColumns (CenOpeRqHeaderData header, long lIdRelaEvAct)
			throws SQLException,
			       GcqsQuerySystemException{
		// Variable declarations [[[
		Long					LidRelaEvAct = new Long(lIdRelaEvAct);
		GcqsQuerySystem			querySystem=null;
		ResultSet				rset=null;
		Vector 					vecResults     = new Vector();
		Vector               	vecArgsList    = new Vector();
		Vector               	vecArgs        = new Vector();
		Vector               	vecAux         = new Vector();
		Vector               	vecColNames = new Vector();
		Vector               	vecQuery = new Vector();
		String 					sColName=null;
		String 					sMethodName = "CENOPE_MET_RELA_OBT_DATOS_COMUNES";
		// ]]]
		
		try {
			// Vector de buffers [[[
			vecQuery.addElement("-1");
			// The query takes two argument buffers: the first holds "-1" followed by the event id,
			// the second only the event id.
			vecQuery.addElement(LidRelaEvAct.toString());
			vecArgs.addElement(LidRelaEvAct.toString());
			vecArgsList.addElement(vecQuery);
			vecArgsList.addElement(vecArgs);
			// ]]]

			querySystem = new GcqsQuerySystem( sMethodName, vecArgsList,
					header.getUser().getId(),
					header.getUser().getName(),
					header.getProfile().getId(),
					header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode() );
			
			querySystem.setConnection(header.getConn());
			querySystem.execute();
			
			// Obtener resultados [[[
			vecResults = querySystem.getResults();
			
			// Iterar para extraer valor de la consulta [[[ 
			if (vecResults.size() > 0) {
				
				// Only the first result set is read; each row adds its COD_CAMPO value, so the
				// result is empty when the query returns no results.
				vecAux = (Vector) vecResults.elementAt(0); 
				rset = (ResultSet) vecAux.elementAt(1);
				
				while(rset.next()) {
					sColName=rset.getString("COD_CAMPO");
					vecColNames.addElement (sColName);
				}
			}
			// ]]]
		}
    	finally {
			// ensure to close a resultset
			if (rset != null)  
				rset.close();
			
			// ensure to close the statements created
			if (querySystem != null)
				querySystem.closeStatements();
    	} 

		return vecColNames;
    }
	
	//Metodo para insertar un dato propio de un apunte 
	public boolean insertRelaApunteDatoPropio (CenOpeRqHeaderData header, CenOpeRelaApunteDatoPropioData datoPropio)
		throws SQLException,
			   GcgcCorruptedRegisterException,
			   GcqsQuerySystemException,
			   BusinessRuleException
	{
		boolean booRet = false;
		boolean booExists = false;
		CenopeRelaApunteDatoPropio datoPropioDb = new CenopeRelaApunteDatoPropio();
		Log logInstance = Log.getInstance();
		
		//Comprobar que existe el dato buscando con el id_relaDatoPropio y el id_relaApuntes
		datoPropioDb=CenopeRelaApunteDatoPropio.read(header.getConn(),datoPropio.getIdRelaDatosPropios(), datoPropio.getIdRelaApuntes());
		if (datoPropioDb!=null)
		{
			booExists = true;
			datoPropioDb.setOptimistLock (datoPropioDb.getOptimistLock ());
		}
		else
		{
			datoPropioDb = new CenopeRelaApunteDatoPropio();
		}
			
		if (booExists)
		{
			logInstance.trace(" -- insertRelaApunteDatoPropio -- UPDATE");
			logInstance.trace(" -- insertRelaApunteDatoPropio -- id_rela_dato_propio: " + datoPropioDb.getIdRelaDatosPropios());
			logInstance.trace(" -- insertRelaApunteDatoPropio -- old value: " + datoPropioDb.getDesValor());
			logInstance.trace(" -- insertRelaApunteDatoPropio -- new value: " + datoPropio.getDesValor());
		}
		else
		{
			logInstance.trace(" -- insertRelaApunteDatoPropio -- INSERT");
			logInstance.trace(" -- insertRelaApunteDatoPropio -- value: " + datoPropio.getDesValor());
		}	
		// The audit fields take the current user id as text and the system date on both insert and
		// update.
		datoPropioDb.setCodUsuarioAct(""+header.getUser().getId());
		datoPropioDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));	
		datoPropioDb.setIdRelaApuntes(datoPropio.getIdRelaApuntes());
		datoPropioDb.setIdRelaDatosPropios(datoPropio.getIdRelaDatosPropios());
		datoPropioDb.setDesValor(datoPropio.getDesValor());
		
		//Actualizar si existe, si no insertar
		if(booExists)
		   booRet = datoPropioDb.update(header.getConn());
		else
		   booRet = datoPropioDb.insert (header.getConn());
		
		return booRet;
	} 
	
	//Método que añade un parámetro informativo a un apunte de operación
	public boolean insertRelaApunteParamInfo (CenOpeRqHeaderData header, CenOpeRelaApunteParamInfoData paramInfo)
		throws SQLException,
				GcgcCorruptedRegisterException,
				GcqsQuerySystemException,
				BusinessRuleException
	{
		//Definir variable de retorno
		boolean booRet = false;
		boolean booExists = false;

		CenopeRelaApunteParamInfo paramInfoDb = new CenopeRelaApunteParamInfo();

		//Peticion del objeto de la base de datos
		paramInfoDb=CenopeRelaApunteParamInfo.read(header.getConn(),paramInfo.getIdRelaParamInfo(), paramInfo.getIdRelaApuntes());
		
		//Si el objeto de la base de datos no es nulo, el registro ya existe
		if(paramInfoDb!=null)
		{
			booExists = true;
			paramInfoDb.setOptimistLock (paramInfoDb.getOptimistLock ());
		}
		else
		{
			paramInfoDb = new CenopeRelaApunteParamInfo();
		}

		//rellenado el campo codUsuario del objeto
		paramInfoDb.setCodUsuarioAct(""+header.getUser().getId());
		//Rellenado el campo fecHorAct del objeto
		paramInfoDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));	
		//Relleando el campo idRelaApuntes del objeto
		paramInfoDb.setIdRelaApuntes(paramInfo.getIdRelaApuntes());
		//Rellenando el campo idRelaParamInfo del objeto
		paramInfoDb.setIdRelaParamInfo(paramInfo.getIdRelaParamInfo());
		//Rellenando el campo desValor del objeto
		paramInfoDb.setDesValor(paramInfo.getDesValor());
		
		//Si el objeto de la base de datos existe, se actualiza el registro. En caso contrario, se inserta en la tabla
		if(booExists)
		{
		   booRet = paramInfoDb.update(header.getConn());
		}
		else
		{
		   booRet = paramInfoDb.insert (header.getConn());
		}

		//Retornar resultado de la operación
		return booRet;
	}

	//Metodo para incrementar las ocurrencias
	public boolean increaseEvActNumOcc (CenOpeRqHeaderData header, long lIdRelaEvAct)
		throws SQLException,
			   GcgcCorruptedRegisterException,
			   GcqsQuerySystemException,
			   BusinessRuleException
	{    
		boolean booRet = false;
    	CenopeRelaEvAct relaEvActDb =new CenopeRelaEvAct ();
    
    	//Peticion del objeto de la base de datos
    	relaEvActDb=CenopeRelaEvAct.read(header.getConn(),lIdRelaEvAct);
    	// A row whose id is not above zero counts as absent: nothing is written and false is
    	// returned.
    	if (relaEvActDb.getIdRelaEvAct()>0)
    	{
    		relaEvActDb.setOptimistLock (relaEvActDb.getOptimistLock ());
    		// Read, add one, write back. Another increase between the read and the update is
    		// subject to the carried lock value.
    		relaEvActDb.setNumOcurrencias(relaEvActDb.getNumOcurrencias()+1);
    		booRet = relaEvActDb.update(header.getConn());
    		logInstance.trace("Se ha incrementado el número de ocurrencias del evento ID  " +
    				lIdRelaEvAct + " Por el usuario " + header.getUser().getId());
    	}
    
    	return booRet;
	}

	//inserto en RELA_COMUNIC_DG
	public boolean insertRelaComunicDg (CenOpeRqHeaderData header, CenOpeRelaComunicDgData relaComunicDg)
		throws SQLException,
			   GcqsQuerySystemException,
			   BusinessRuleException
	{
		boolean booRet = false;
		String strMask = "1900-01-01 00:00:00.0";
    	CenopeRelaComunicDg relaComunicDgDb = new CenopeRelaComunicDg();

		//Creacion del nuevo ID
    	relaComunicDgDb.newId(header.getConn());
    	//rellenado el campo codUsuario del objeto
		relaComunicDgDb.setCodUsuarioAct(""+header.getUser().getId());
		//Rellenado el campo fecHorAct del objeto
		relaComunicDgDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));	
    	//idEmisor
		relaComunicDgDb.setIdRelaApuntesEmisor(relaComunicDg.getIdRelaApuntesEmisor());
		//idReceptor
		relaComunicDgDb.setIdRelaApuntesReceptor(relaComunicDg.getIdRelaApuntesReceptor());
		//idComunicacion
		relaComunicDgDb.setIdRelaRecepComunicDg(relaComunicDg.getIdRelaRecepComunicDg());
		//codInstalacion
		relaComunicDgDb.setCodInstalacion(relaComunicDg.getCodInstalacion());
		//fecHorIns
		
		if(relaComunicDg.getFecHorInstruccion()!=null && 
		   relaComunicDg.getFecHorInstruccion().toString().compareTo("1900-01-01")!=0)
			relaComunicDgDb.setFecHorInstruccionExtended(relaComunicDg.getFecHorInstruccion());
		//desCont
		if(relaComunicDg.getDesContenido()!=null &&
		   relaComunicDg.getDesContenido().toString().compareTo("")!=0)
			relaComunicDgDb.setDesContenido(relaComunicDg.getDesContenido());
		//codTipoIns
		if(relaComunicDg.getCodTipoInstruccion()!=null && 
		   relaComunicDg.getCodTipoInstruccion().toString().compareTo("")!=0)
			relaComunicDgDb.setCodTipoInstruccion(relaComunicDg.getCodTipoInstruccion());
		//numRam
		if(relaComunicDg.getNumRampa()!=0)
			relaComunicDgDb.setNumRampa(relaComunicDg.getNumRampa());
		//numCar
		if(relaComunicDg.getNumCarga()!=0)
			relaComunicDgDb.setNumCarga(relaComunicDg.getNumCarga());
		//cod equipo afectado
		if(relaComunicDg.getCodEquipoAfectado()!=null){
			relaComunicDgDb.setCodEquipoAfectado(relaComunicDg.getCodEquipoAfectado());
			
		}else{
			 // Absent optional values are set to null explicitly rather than left unset.
			 relaComunicDgDb.setNullCodEquipoAfectado();	
		}
			
		//id comunicacion
		if(relaComunicDg.getId_tipo_comunicacion()!=null){
			relaComunicDgDb.setIdComunicType(relaComunicDg.getId_tipo_comunicacion());
			
		}else{
			 relaComunicDgDb.setNullIdComunicType();	
		}

		if(relaComunicDg.getComunicacion()!=null){
			relaComunicDgDb.setComunication(relaComunicDg.getComunicacion());
			
		}else{
			 relaComunicDgDb.setNullComunication();	
		}

		if(relaComunicDg.getCod_motivo()!=null){
			relaComunicDgDb.setCodMotivo(relaComunicDg.getCod_motivo());
			
		}else{
			 relaComunicDgDb.setNullCodMotivo();	
		}

		
		//	HORA DE ACOPLE A GRUPO
		if(relaComunicDg.getHora_acople_grupo()!=null){
			relaComunicDgDb.setHoraAcopleGrupoExtended(relaComunicDg.getHora_acople_grupo());
			//fhi = h_ac_gr
			relaComunicDgDb.setFecHorInstruccionExtended(relaComunicDg.getHora_acople_grupo());
			
		}else{
			 relaComunicDgDb.setNullHoraAcopleGrupo();	
		}
		
		//	HORA DE CICLADO/ACOPLE A
		if(relaComunicDg.getHora_ciclado_acop_a()!=null){
			relaComunicDgDb.setHoraCicladoAcopAExtended(relaComunicDg.getHora_ciclado_acop_a());
			
		}else{
			 relaComunicDgDb.setNullHoraCicladoAcopA();	
		}
		
		//	HORA DE CICLADO/ACOPLE DE
		if(relaComunicDg.getHora_ciclado_acop_de()!=null){
			relaComunicDgDb.setHoraCicladoAcopDeExtended(relaComunicDg.getHora_ciclado_acop_de());
			
		}else{
			 relaComunicDgDb.setNullHoraCicladoAcopDe();	
		}
		
		//	HORA DE CICLADO/DESACOPLE A
		if(relaComunicDg.getHora_ciclado_desac_a()!=null){
			relaComunicDgDb.setHoraCicladoDesacAExtended(relaComunicDg.getHora_ciclado_desac_a());
			
		}else{
			 relaComunicDgDb.setNullHoraCicladoDesacA();	
		}
		
		//	HORA DE CICLADO/DESACOPLE DE
		if(relaComunicDg.getHora_ciclado_desac_de()!=null){
			relaComunicDgDb.setHoraCicladoDesacDeExtended(relaComunicDg.getHora_ciclado_desac_de());
			
		}else{
			 relaComunicDgDb.setNullHoraCicladoDesacDe();	
		}
		
		//	HORA DE DESACOPLE A
		if(relaComunicDg.getHora_desacople_a()!=null){
			relaComunicDgDb.setHoraDesacopleAExtended(relaComunicDg.getHora_desacople_a());
			
		}else{
			 relaComunicDgDb.setNullHoraDesacopleA();	
		}
		
		//	HORA DE DESACOPLE DE
		if(relaComunicDg.getHora_desacople_de()!=null){
			relaComunicDgDb.setHoraDesacopleDeExtended(relaComunicDg.getHora_desacople_de());
			//fhi = h_des_de
			relaComunicDgDb.setFecHorInstruccionExtended(relaComunicDg.getHora_desacople_de());
			
		}else{
			 relaComunicDgDb.setNullHoraDesacopleDe();	
		}

		// estados de las horas
		
		relaComunicDgDb.setEstadoHoraAcople(relaComunicDg.getEstadoHoraAcople());
		// State fields are copied as given, with no null or default check.
		relaComunicDgDb.setEstadoHoraDesacople(relaComunicDg.getEstadoHoraDesacople());
		relaComunicDgDb.setEstadoHoraCicladoDesac(relaComunicDg.getEstadoHoraCicladoDesac());
		relaComunicDgDb.setEstadoHoraCicladoAcop(relaComunicDg.getEstadoHoraCicladoAcop());
			   
	 	if (relaComunicDg.getDesplegable1() != null)
			relaComunicDgDb.setDesplegable1(relaComunicDg.getDesplegable1()); 
	 	
	 	if (relaComunicDg.getFecha1() != null)
	      relaComunicDgDb.setFecha1(relaComunicDg.getFecha1());
	    
	 	if (relaComunicDg.getFecha2() != null)
	      relaComunicDgDb.setFecha2(relaComunicDg.getFecha2());
	 	
	 	if (relaComunicDg.getTexto1() != null)
	      relaComunicDgDb.setTexto1(relaComunicDg.getTexto1());
	 	
	 	if (relaComunicDg.getTexto2() != null)
	      relaComunicDgDb.setTexto2(relaComunicDg.getTexto2());
	 	  	
		//Hacer el Insert
		booRet = relaComunicDgDb.insert (header.getConn());
		return booRet;
	}
	

	/**
	 * Cambio del estado de un registro de CenOpeRelaApuntes
	 */
	public boolean changeStatusRelaApuntes(CenOpeRqHeaderData header, CenOpeRelaApuntesData relaApuntes, String desComentario, String codInstResp)
			throws 	InvalidRequest,
			       SQLException,
			       GcgcCorruptedRegisterException,
			       BusinessRuleException,
			       GcqsQuerySystemException
	{
		
		boolean booRet = false;
		CenopeRelaApuntes relaApuntesDb = new CenopeRelaApuntes();
				
		// getCodTipoApunte must not be null. Entries of type "CR" also go through
		// changeStatusAction before the entry's own status is updated.
		if(relaApuntes.getCodTipoApunte().compareTo ("CR")==0)
		{
			changeStatusAction(header, relaApuntes.getIdRelaApuntes(), relaApuntes.getIdRelaEstados(), desComentario, codInstResp );
		}
		
		//Identificar el registro de CenOpeRelaApuntes.			
		relaApuntesDb.setIdRelaApuntes (relaApuntes.getIdRelaApuntes());
		//Para Control de Concurrencia .
		relaApuntesDb.setOptimistLock (relaApuntes.getOptimistLock());
		relaApuntesDb.setCodUsuarioAct(""+header.getUser().getId());
		relaApuntesDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));	
		relaApuntesDb.setIdRelaEstados(relaApuntes.getIdRelaEstados());
		
		// The status history row and the per-user entry row are touched only when the update
		// succeeds; otherwise false is returned without writing history.
		if(relaApuntesDb.update(header.getConn())){
			// The method's result is the history insert's result, not the update's.
			booRet = insertRelaRelEstRelat(header, relaApuntes, desComentario, codInstResp);
			CenOpeRelaShiftRead.delCenOpeRelaApuntesUsr ( header.getConn(), relaApuntes.getIdRelaApuntes(), 
					                                          header.getUser ().getId () );
		}			
		return booRet;
	}
	
	/**
	 * Envío de mail ante cambio de estado de un evento
	 */
	public boolean sendMailEventStatus (CenOpeRqHeaderData header, Long idRelaEvAct, Long idApunteEstado, String codSolicitante)
												throws BusinessRuleException, 
												       GcqsQuerySystemException, 
												       SQLException {							 
		Vector vecArgs = new Vector ();
		Vector vecArgsList = new Vector ();
		Vector vecResults = new Vector ();
		Vector vecAux = new Vector ();
		ResultSet rset = null;
		String sAsunto = null;
		String sCuerpo = null;
		Vector vMail = new Vector();
		CenMailHelper cenMail = new CenMailHelper ((CenOpeResourceBundle)header.getErrBundle());
							
		vecArgs.addElement (idRelaEvAct.toString());
		vecArgs.addElement (idApunteEstado.toString());
		vecArgsList.addElement (vecArgs);
		
		
		//Asunto para envío mail
      	GcqsQuerySystem querySystem = new GcqsQuerySystem( "CENOPE_MET_RELA_GET_CORREO_ESTADO", vecArgsList,
				header.getUser().getId(),
				header.getUser().getName(),
				header.getProfile().getId(),
				header.getLanguage().getLanguageCode(),
				header.getCountry().getCountryCode() );
		querySystem.setConnection(header.getConn());
		querySystem.execute();
		// Obtener resultados [[[
		vecResults = querySystem.getResults();
		
		// Iterar para extraer valor de la consulta [[[ 
		if (vecResults.size() > 0) {
			vecAux = (Vector) vecResults.elementAt(0); 
			rset = (ResultSet) vecAux.elementAt(1);
			while(rset.next()) {
					// Subject and body are overwritten on every row, so the last row's values are
					// used; each row adds one address.
					sAsunto = rset.getString("ASUNTO");
					sCuerpo = rset.getString("CUERPO");
					vMail.add(rset.getString("EMAIL"));
			}
		}
		String[] sMail = new String[vMail.size()];
        for(int i=0; i<vMail.size(); i++){
        	sMail[i] = vMail.get(i).toString(); 
        }
        
        cenMail.setBufTo (sMail);
        cenMail.setSubject (sAsunto);
        cenMail.setText (sCuerpo); 
		// Mail is sent only when at least one address was found.
		if (vMail.size() > 0)
        	cenMail.sendMail ();	 	
		
		// Always called, even with no rows; subject and body are then null.
		return sendEmailToSolic(header, idRelaEvAct, idApunteEstado,codSolicitante, sAsunto, sCuerpo);
	}
}
