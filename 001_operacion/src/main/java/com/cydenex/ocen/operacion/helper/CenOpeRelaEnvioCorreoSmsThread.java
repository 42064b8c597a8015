package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.operacion.persistence.CenopeRelaEnvioSms;
import com.cydenex.ocen.operacion.servlets.CenopeRelaEnvioSmsCorreoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenopeRelaEnvioSmsCorreoRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenDynamicQueryNoDataFoundException;
import com.cydenex.ocen.util.CenDynamicQueryTimeOutException;
import com.cydenex.ocen.util.CenDynamicQueryTooManyRowsException;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.util.timer.IWork;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkManagerHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Clase que representa el thread que 
 * envía los mensajes de correo y sms 
 * que se hayan generado en un apunte.
 */
public class CenOpeRelaEnvioCorreoSmsThread {

    /**
     * @param String strKeySession, CenRqHeaderData header, CenopeRelaEnvioSmsCorreoRequestDOMImpl rq
     */
    public void envioSmsCorreo(String strKeySession, CenRqHeaderData header,
            CenopeRelaEnvioSmsCorreoRequestDOMImpl rq, String strType) throws CenBusinessRuleException {
        // The local class below can only read final locals, so the arguments are copied into final
        // variables that it captures.
        final CenRqHeaderData rqHeader = header;
        final CenopeRelaEnvioSmsCorreoRequestDOMImpl request = rq;

        try {
            // obtiene el log del thread
            Log log = Log.getInstance();
            IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
            IWorkManager workManager = workManagerFactory.getWorkManager(CenOpeShared.getWorkManagerBatchDefault());

            // se crea el trabajo que enviará los mensajes
            class ThreadReport implements IWork {
                /**
                 * Runs later on a work-manager thread. It takes its own pooled connection and puts
                 * it in the header for every query in execute. The connection is returned in
                 * finally, even when execute throws.
                 */
                public void run() {
                	
                    Connection conn = null;
                    Pool dbPool = null;

                    try {
                    	dbPool = Pool.getInstance();
                        conn = dbPool.getConnection("dbcenope", this.getClass().getName());
                        rqHeader.setConn(conn);
                        
						synchronized (CenOpeRelaEnvioCorreoSmsThread.class) {
							execute(rqHeader,request);
						}
                        
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (conn != null) {
                            dbPool.freeConnection("dbcenope", this.getClass().getName(), conn);
                        }

                    }
                }

                public boolean isDaemon() {
                    return false;
                }

                public void release() {
                }
            }

            // The call returns as soon as the work is scheduled. Sending, and any error it raises,
            // happen on the worker and are not reported to this caller.
            workManager.schedule(new ThreadReport());

            log.trace("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() 
            		+ "]: Envio SMS/CORREO - Thread ThreadReport lanzado");

        } catch (Exception e) {
            Log.getInstance().error(Exception_helper.getStackTrace(e));
        }
    }
    
    /**
     * Genera en un thread el correo, 
     * gestionando el entorno necesario.
     * @param rqHeader 
     * @param request
     */
    private void execute(CenRqHeaderData rqHeader,
			CenopeRelaEnvioSmsCorreoRequestDOMImpl request) {
		
		String strAsunto = "";
		String strMensaje="";
		try {
			long lIdRelaApuntes = request.getIdRelaApuntes();
			CenopeRelaApuntes relaApuntes = CenopeRelaApuntes.read(
					rqHeader.getConn(), lIdRelaApuntes);
			strAsunto = obtAsunto(relaApuntes, rqHeader);
			strMensaje = relaApuntes.getDesApunte();
			Hashtable hsDest = obtenerDestinatariosGrupos(request, rqHeader);

			// envio correo
			envioCorreo(strAsunto, strMensaje, rqHeader,
					hsDest, relaApuntes);

			// envio sms
			if (request.getEnvioSms()) {
				// SMS goes out only when requested, after mail, and uses the same recipients
				// resolved above.
				envioSms(strAsunto, strMensaje, hsDest, rqHeader, relaApuntes);
			}
			// Mail and SMS records and both entry updates share this connection and are committed
			// together here. When an exception is caught, no commit is issued.
			rqHeader.getConn().commit();
		} catch (CenBusinessRuleException e) {
			e.printStackTrace();
		} catch (GcqsQuerySystemException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (InvalidRequest e) {
			e.printStackTrace();
		} catch (BusinessRuleException e) {
			e.printStackTrace();
		} catch (GcgcCorruptedRegisterException e) {
			e.printStackTrace();
		}
		
	}

	/**
     * @param relaApuntes, rqHeader 
     * @return String 
     * @throws CenDynamicQueryTooManyRowsException, CenDynamicQueryTimeOutException, CenDynamicQueryNoDataFoundException, SQLException
     */
    private String obtAsunto(CenopeRelaApuntes relaApuntes, CenRqHeaderData rqHeader)
            throws CenDynamicQueryTooManyRowsException, CenDynamicQueryTimeOutException, CenDynamicQueryNoDataFoundException, SQLException {
    	String	asunto = "";
    	String strDate = CenOpeDateHelper.convertDateToString(relaApuntes.getFecHorIni(), "dd/MM/yyyy HH:mm:ss");
        String strInstalacion="";
        
        if(!relaApuntes.isNullCodEquipoAfectado()){
    		strInstalacion = CenbdeElementos.read(rqHeader.getConn(), 
    				Long.valueOf(relaApuntes.getCodEquipoAfectado())).getNomFuncional();
    	}
        
      String strTipoApunte = "";

      // DECODE returns the event/action name when the entry has one. Otherwise it returns the
      // translated name of the entry's type.
      String strQueryDesApunte =" SELECT " + 
      " DECODE(ID_RELA_EV_ACT, " + 
      "NULL, " +
      "(CENBDT_TRASLATE_VIEWID('O01', 'DES', A.COD_TIPO_APUNTE, 'ES')), " + 
      "(SELECT DES_NOMBRE_EV_ACT FROM CENOPE_RELA_EV_ACT " + 
      "WHERE  CENOPE_RELA_EV_ACT.ID_RELA_EV_ACT  = A.ID_RELA_EV_ACT)) AS DES_TIPO_APUNTE " + 
      "FROM CENOPE_RELA_APUNTES A WHERE  ID_RELA_APUNTES = " + relaApuntes.getIdRelaApuntes();
      
      ArrayList alTipoApunte=DynamicQueryObject.executeTempSentence(rqHeader.getConn(), strQueryDesApunte, false, rqHeader.getLanguage().getLanguageCode());
      int iRegistros=alTipoApunte.size();
      // If several rows came back, the last one wins. With no rows the type stays empty.
      if (iRegistros > 0)
      {
      	for (int i=0; i < iRegistros; i++)
      	{
          	RegOutBD reg = (RegOutBD) alTipoApunte.get(i);
          	strTipoApunte=reg.getString();
      	}
      }
        // The subject is "type, installation, dd/MM/yyyy HH:mm:ss". With no affected equipment the
        // installation part is empty, giving "type, , " followed by the date.
        asunto = strTipoApunte+", "+strInstalacion+", "+strDate;
       
        return asunto;
    }
    
    /**
     * Se valida el mensaje de SMS.
     * @param header 
     * @param rq
     * @return String  
     * @throws SQLException, InvalidRequest, CenDynamicQueryTooManyRowsException, CenDynamicQueryTimeOutException, CenDynamicQueryNoDataFoundException, CenBusinessRuleException
     */
    public String validaSMS(CenRqHeaderData header, 
    		CenopeRelaEnvioSmsCorreoRequestDOMImpl rq) throws SQLException, InvalidRequest, 
    		CenDynamicQueryTooManyRowsException, CenDynamicQueryTimeOutException, CenDynamicQueryNoDataFoundException, CenBusinessRuleException {
        String strError = "";
        String strSms = "";
        String strMensaje = "";
        
        CenopeRelaApuntes relaApuntes = CenopeRelaApuntes.read(header.getConn(), rq.getIdRelaApuntes());
        CenOpeResourceBundle errorBundle = (CenOpeResourceBundle) header.getErrBundle();
        
        String strAsunto = obtAsunto(relaApuntes, header);
    	strMensaje = relaApuntes.getDesApunte();
        // Se concatena el asunto y el mensaje para tener el contenido del SMS
        strSms = strAsunto.concat(LINESEPARATOR).concat(strMensaje);
        
    	//Se calcula el numero de SMS que habrá que enviar.
    	double lNoSms = calcularNumSms(strAsunto, strMensaje);
    	
        // Returns an empty string when the text fits in one SMS. Otherwise it returns a localized
        // message with the length of subject, separator and body, and the number of messages
        // needed.
        if(lNoSms > 1) {
        	Object[] arg = new Object[2];
            arg[0] = strSms.length();
            arg[1] = lNoSms;
        	strError = errorBundle.getString("ErrorRelaLongitudSms", arg);
        }
        return strError;
    }

    /**
     * Se calcula el numero de SMS que habrá que enviar.
     * @param strAsunto, String strCuerpoCorreo
     * @return double   
     * @throws CenBusinessRuleException
     */
	private double calcularNumSms(String strAsunto, String strCuerpoCorreo)
			throws CenBusinessRuleException {
		double doNumSMS = 0;
    	
    	String stNumSms = "1 de 1";
    	String strCabecera = strAsunto.concat(", (" + stNumSms + ")").concat(LINESEPARATOR);
    	
        long lNumMaxCaract = CenOpeShared.getOpeRelaNumMaxCaractSms();
        
        // Se calcula el numero de caratereres que tiene disponible el SMS para el mensaje.
        long lNumCaracResto = lNumMaxCaract - strCabecera.length();
        
        //Se calcula el numero de SMS que habrá que enviar.
        doNumSMS = Math.ceil(new Double(strCuerpoCorreo.length()) / new Double(lNumCaracResto));
        // Se repite con la cabecera más larga ("N de N") hasta que el número no cambie.
        double doPrevio = 0;
        while (doNumSMS > 1 && doNumSMS != doPrevio) {
        	doPrevio = doNumSMS;
        	stNumSms = (long) doPrevio + " de " + (long) doPrevio;
        	strCabecera = strAsunto.concat(", (" + stNumSms + ")").concat(LINESEPARATOR);
        	lNumCaracResto = lNumMaxCaract - strCabecera.length();
        	doNumSMS = Math.ceil(new Double(strCuerpoCorreo.length()) / new Double(lNumCaracResto));
        }
        return doNumSMS;
	}

	/**
     * @param strAsunto, String strCuerpoCorreo, Hashtable hsDest, CenRqHeaderData rqHeader, CenopeRelaApuntes relaApuntes
     * @return void 
     * @throws SQLException, GcgcCorruptedRegisterException
     */
    private void envioSms(String strAsunto, String strCuerpoCorreo, Hashtable hsDest,
            CenRqHeaderData rqHeader, CenopeRelaApuntes relaApuntes) throws SQLException, GcgcCorruptedRegisterException {
    	CenMailHelper mailHelper = null;
        
        String strCabecera = "";
        double lNumSms = 1;
        String strMensaje="";
        long lNumCaracResto = 0;
        String strSms = "";  
        int fin = 0;
        String[] strDestCorreo = null;
        String strDesError = "";
        
        try { 
        	Log.getInstance().trace("Envio SMS");
            // Se obtienen los destinatarios de correo/sms
            strDestCorreo = obtDestinarios(hsDest, SMS);
            
            // Se obtiene el numero maximo de caracteres de un SMS
            long lNumMaxCaract = 0;
            lNumMaxCaract = CenOpeShared.getOpeRelaNumMaxCaractSms();
            
            // Se calcula el numero de SMS que habrá que enviar.
            lNumSms = calcularNumSms(strAsunto, strCuerpoCorreo);
            // Se calcula el numero de caratereres que tiene disponible el SMS para el mensaje,
            // con la cabecera mas larga ("N de N"), igual para todas las partes.
            lNumCaracResto = lNumMaxCaract - strAsunto.concat(", (" + new Double(lNumSms).longValue()
                    + " de " + new Double(lNumSms).longValue() + ")").concat(LINESEPARATOR).length();
            
            String strSmsCompleto = strAsunto.concat(LINESEPARATOR).concat(strCuerpoCorreo);
            Log.getInstance().trace("Se van a Enviar " + lNumSms + " mensajes.");
            for(int i = 0; i < lNumSms; i++){
            	// Se concatena el asunto y el mensaje para tener el contenido del SMS
            	String stNumSms = (i+1) + " de " + new Double(lNumSms).longValue();
                strCabecera = strAsunto.concat(", (" + stNumSms + ")").concat(LINESEPARATOR);
            
                // Each part takes the next slice of the body, at offset i times the room left
                // after the widest header. With 109 characters of room, part 1 covers 0 to 109
                // and part 2 covers 109 to 218. The last slice is cut at the body length.
                int inicio = i*(int)lNumCaracResto;
                fin = inicio + (int)lNumCaracResto;
                // Si el número de caracteres del correo es menor a la longitud de la concatenación 
                if(fin > strCuerpoCorreo.length())
                	fin = strCuerpoCorreo.length();

                strMensaje=strCuerpoCorreo.substring(inicio, fin);
                // A single part is sent as subject, separator and body, without the "(1 de 1)"
                // counter.
                if(lNumSms == 1)
                	strSms = strSmsCompleto;
                else
                	strSms = strCabecera.concat(strMensaje);

                Log.getInstance().trace("Cuerpo SMS: " + strSms);
                
                // Enviamos el correo a cada uno de los destinatarios de la lista destinatarios:
                String[] strDirCorreo = new String[1];
                for (int j = 0; j < strDestCorreo.length; j++) {
	           	 	Log.getInstance().trace("Enviar SMS a: " + strDestCorreo[j]);
	           	 	strDirCorreo[0] = strDestCorreo[j];
                	
	           	 	// A new helper per recipient, so each message has exactly one To address. No
	           	 	// subject is set for SMS.
	           	 	mailHelper = new CenMailHelper(rqHeader.getErrBundle());
	           	 	mailHelper.setBufTo(strDirCorreo);
	                mailHelper.setText(strSms);
                	// Envía el correo
	                try {
	                	mailHelper.sendMail();

	                	// Set after every successful send. A failure caught below sets it back to
	                	// false. With no parts or no recipients it keeps the value read.
	                	relaApuntes.setFlagSms(true);
	           	 		// Grabar envio.
	                	registrarEnvio(rqHeader, relaApuntes.getIdRelaApuntes(), 
	                        			strAsunto, SMS, strDestCorreo[j], i+1);
	                } catch (BusinessRuleException e) {
	                	relaApuntes.setFlagSms(false);
	                	strDesError = strDesError.concat(e.getErrorDescription().concat(LINESEPARATOR).concat(
	                			Exception_helper.getStackTrace(e).concat(e.getExtendedErrorDescription())));
	                	e.printStackTrace();
	                }
                }
            }
        } catch (CenBusinessRuleException e) {
        	relaApuntes.setFlagSms(false);
        	
			strDesError = e.getErrorDescription().concat(LINESEPARATOR).concat(
    				Exception_helper.getStackTrace(e).concat(e.getExtendedErrorDescription()));
        	
        	e.printStackTrace();
		} catch (BusinessRuleException e) {
			relaApuntes.setFlagSms(false);

			strDesError = e.getErrorDescription().concat(LINESEPARATOR).concat(
    				Exception_helper.getStackTrace(e).concat(e.getExtendedErrorDescription()));
			
			e.printStackTrace();
		}

		// No se puede guardar en la tabla el error completo, porque 
		// puede exceder del nº de caract. permitido por la colum. de la tabla.
		String strError="";
		try {

	    	// Obtenemos el número máximo de caracteres posible para almacenar la descripción del error.
	    	// Si la descripción del error supera esa longitud, se truncará y se marcará en el apunte 
	    	// como error en el envío para que puedan verlo en la UI.
			if (strDesError.length() > CenOpeShared.getOpeCaractErrorSmsCorreo())
		          strError = strDesError.substring(0, CenOpeShared.getOpeCaractErrorSmsCorreo());
	    	else
	    		strError = strDesError;

		} catch (CenBusinessRuleException e) {
			e.printStackTrace();
		}
		
		// Se actualiza en el apunte la anotación de que hubo un error en el envío
		relaApuntes.setErrorEnvioSms(strError);

        relaApuntes.setFecHorActExtended(new Date((new java.util.Date()).getTime()));
		relaApuntes.update(rqHeader.getConn());
    }
    
    /**
     * @param strAsunto, String strCuerpoCorreo, CenRqHeaderData rqHeader, Hashtable hsDest, CenopeRelaApuntes relaApuntes
     * @return void 
     * @throws SQLException, GcgcCorruptedRegisterException
     */
    private void envioCorreo(String strAsunto, String strCuerpoCorreo, CenRqHeaderData rqHeader, Hashtable hsDest,
    		CenopeRelaApuntes relaApuntes) throws SQLException, GcgcCorruptedRegisterException {
    	CenMailHelper mailHelper = null;
    	
        String[] strDestCorreo = null;
        String[] strDirCorreo = new String[1];
        
        String strDesError = "";
        String strError = "";

        // Obtenemos la lista de destinatarios.
        strDestCorreo = obtDestinarios(hsDest, CORREO);
        // Recorremos la lista de destinatarios para enviarles el correo:
        for (int i = 0; i < strDestCorreo.length; i++) {
        	Log.getInstance().trace("Enviar Correo a: " + strDestCorreo[i]);
        	strDirCorreo[0] = strDestCorreo[i];
        	
        	mailHelper = new CenMailHelper(rqHeader.getErrBundle());
        	mailHelper.setBufTo(strDirCorreo);
        	mailHelper.setSubject(strAsunto);
        	mailHelper.setText(strCuerpoCorreo);
        	// Envía el correo
        	try {
				mailHelper.sendMail();
	        	relaApuntes.setFlagCorreo(true);

	        	// Registramos el envio.
	        	registrarEnvio(rqHeader, relaApuntes.getIdRelaApuntes(), 
	        			strAsunto, CORREO, strDestCorreo[i], 0);

			} catch (BusinessRuleException e) {
				relaApuntes.setFlagCorreo(false);
				strDesError = strDesError.concat(e.getErrorDescription().concat(LINESEPARATOR).concat(
        				Exception_helper.getStackTrace(e).concat(e.getExtendedErrorDescription())));
				e.printStackTrace();
			}
        }     
        
		// No se puede guardar en la tabla el error completo, porque 
		// puede exceder del nº de caract. permitido por la colum. de la tabla.
        
    	// Obtenemos el número máximo de caracteres posible para almacenar la descripción del error.
    	// Si la descripción del error supera esa longitud, se truncará y se marcará en el apunte 
    	// como error en el envío para que puedan verlo en la UI.
		try {
			if (strDesError.length() > CenOpeShared.getOpeCaractErrorSmsCorreo())
	          strError = strDesError.substring(0, CenOpeShared.getOpeCaractErrorSmsCorreo());
	    	else
	    		strError = strDesError;
		} catch (CenBusinessRuleException e) {
			e.printStackTrace();
		}
		
		// Se actualiza en el apunte la anotación de que hubo un error en el envío
		relaApuntes.setErrorEnvioCorreo(strError);
		
        relaApuntes.setFecHorActExtended(new Date((new java.util.Date()).getTime()));
		relaApuntes.update(rqHeader.getConn());
    }

    /**
     * @param hsDest, int i
     * @return String[] 
     */
    private String[] obtDestinarios(Hashtable hsDest, int i) {
        List lDest = null;
        String[] strDestinatario = null;
        // The key is boxed because the table was filled with Integer keys from the int constants
        // CORREO and SMS.
        lDest = (ArrayList) hsDest.get(new Integer(i));
        strDestinatario = new String[lDest.size()];
        for (int j = 0; j < (lDest.size()); j++)
            strDestinatario[j] = String.valueOf(lDest.get(j));

        return strDestinatario;
    }

    /**
     * Se encarga de obtener los destintarios de los grupos.
     *  
     * @param rq
     * @return Hashtable   
     */
    private Hashtable obtenerDestinatariosGrupos(
            CenopeRelaEnvioSmsCorreoRequestDOMImpl rq, CenRqHeaderData rqHeader) throws GcqsQuerySystemException, SQLException, InvalidRequest, CenBusinessRuleException {
        long loIdGrupo = 0;
        int iNumDest = 0;
        List lCorreos = new ArrayList();
        List lSms = new ArrayList();

        String strMethod = "CENOPE_MET_GET_EMAIL_GROUP";
        Vector vecResults = null;
        Vector vecArgumentsValues = null;
        Vector vecArgumentsForQuery = null;

        GcqsQuerySystem querySystem = null;
        
        String strDirCorreo = "";
        String strNumTlfno = "";

        Hashtable hsTable = new Hashtable();
        hDestGrupo = new Hashtable();
        
        ResultSet rs = null;
        ICenopeRelaEnvioSmsCorreoRequest.Recipients rqDest = null;
		ICenopeRelaEnvioSmsCorreoRequest.Recipients.Recipient destinatario = null;
        rqDest = rq.getRecipients();
        iNumDest = rqDest.getRecipientCount();
        
        for (int j = 0; j < iNumDest; j++) {
            destinatario = rqDest.getRecipient(j);
            long lIndCorreo = destinatario.getIndCorreo();
	        long lIndSms = destinatario.getIndSms();
            loIdGrupo = destinatario.getIdGrupo();
            vecArgumentsForQuery = new Vector(1);
            vecArgumentsForQuery.add(String.valueOf(loIdGrupo));
            vecArgumentsValues = new Vector(1);
            vecArgumentsValues.add(vecArgumentsForQuery);
            
			try {
	            querySystem = new GcqsQuerySystem(strMethod, vecArgumentsValues, 0, null, 0, rq.getLanguage().getLanguageCode(), rq.getCountry().getCountryCode());
	            querySystem.setConnection(rqHeader.getConn());
	            querySystem.execute();
	            vecResults = querySystem.getResults();
	            // Only the first result of the query method is read. Its element at index 1 holds
	            // the ResultSet.
	            if (!vecResults.isEmpty()) {
                    // obtenemos el primer vector con resultados
	                Vector vecAux = (Vector) vecResults.elementAt(0);
	                // obtenemos el resultset
	                rs = (ResultSet) vecAux.get(1);
	                while (rs.next()) {
	                	strDirCorreo = rs.getString("DIRECCION_CORREO");
	                	strNumTlfno = rs.getString("NUM_TELEFONO");
	                	// An address is kept once, for the first group that returns it. It is kept
	                	// only when that recipient asked for mail and the address is not null. The
	                	// same rules apply to phone numbers below.
	                	if(!lCorreos.contains(strDirCorreo) && (lIndCorreo == 1) && (strDirCorreo != null)){
	                		lCorreos.add(strDirCorreo);
	                		hDestGrupo.put(strDirCorreo, loIdGrupo);
	                	}
	                	if(!lSms.contains(strNumTlfno) && (lIndSms == 1) && (strNumTlfno != null)){
	                		lSms.add(strNumTlfno);
	                		hDestGrupo.put(strNumTlfno, loIdGrupo);
	                	}
	                }
	            }
			}
            finally{
            	if (querySystem != null)
	                 querySystem.closeStatements();
	            if (rs != null)
	                 rs.close();
            }
        }

        // Both keys are always present, possibly with empty lists, so obtDestinarios always finds
        // an entry for them.
        hsTable.put(CORREO, lCorreos);
        hsTable.put(SMS, lSms);

        return hsTable;
    }
    
    /**
     * 
     * @param rqHeader
     * @param lIdRelaApuntes
     * @param strDescripcion
     * @param iType
     * @param strDest
     * @param iNumSms
     * @throws SQLException
     */
    private void registrarEnvio(CenRqHeaderData rqHeader, long lIdRelaApuntes, 
    		String strDescripcion, int iType, String strDest, int iNumSms) throws SQLException{
    	Timestamp fechaEnvioTs = null;
		// Every destination passed here comes from the lists built together with hDestGrupo in
		// obtenerDestinatariosGrupos, so it has a group to look up.
		long lIdGrupoEnvio = hDestGrupo.get(strDest).longValue();
		fechaEnvioTs = new Timestamp((new java.util.Date()).getTime());
	    
		Date dActual = new Date((new java.util.Date()).getTime());
		
		boolean indSms;
		boolean indCorreo;
		String sType;
		
		// Any type other than CORREO is recorded as SMS.
		if (iType == CORREO) {
			indSms = false;
			indCorreo = true;
			sType = "correo";
		}else {
			indSms = true;
			indCorreo = false;
			sType = "sms";
		}
		
		CenopeRelaEnvioSms pCenopeRelaEnvioSms = new CenopeRelaEnvioSms();
		
		pCenopeRelaEnvioSms.newId(rqHeader.getConn());
		pCenopeRelaEnvioSms.setIdRelaApuntes(lIdRelaApuntes);
		pCenopeRelaEnvioSms.setIdCorreoGrupo(lIdGrupoEnvio);
        pCenopeRelaEnvioSms.setFechaEnvioTs(fechaEnvioTs);    
        pCenopeRelaEnvioSms.setDireccion(strDest);
        pCenopeRelaEnvioSms.setDescripcion(strDescripcion);
        pCenopeRelaEnvioSms.setIndSms(indSms);
        pCenopeRelaEnvioSms.setIndCorreo(indCorreo);
        if(iNumSms > 0)
        	pCenopeRelaEnvioSms.setNumSms(iNumSms);
        // Creation and update dates share the same instant.
        pCenopeRelaEnvioSms.setCreateDateExtended(dActual);
        pCenopeRelaEnvioSms.setUpdateDateExtended(dActual);
        pCenopeRelaEnvioSms.setUpdateProgram(CenOpeRelaEnvioCorreoSmsThread.class.getName());
		pCenopeRelaEnvioSms.setUpdateUser(String.valueOf(rqHeader.getUser().getId()));

		Log.getInstance().trace("Nuevo " + sType + " enviado a " + strDest + " (" + strDescripcion +")");
		// The insert uses the shared connection and is committed by execute.
		pCenopeRelaEnvioSms.insert(rqHeader.getConn());
		Log.getInstance().trace("Envío guardado correctamente en CENOPE_RELA_ENVIO_SMS.");
    	
    }


    
    /**
     * Platform line separator. Every length computed with it is one character longer where it is
     * "\r\n" than where it is "\n".
     */
    public static final String LINESEPARATOR = System.getProperty("line.separator");
    /**
     * Maps each e-mail address and phone number to the group it was first found in. It is rebuilt
     * on each obtenerDestinatariosGrupos call and read by registrarEnvio.
     */
    private static Hashtable<String, Long> hDestGrupo = null;
    
    public final static int CORREO = 1;
    /**
     * Used both as keys of the recipients table and as the send type passed to registrarEnvio.
     */
    public final static int SMS = 0;
}
