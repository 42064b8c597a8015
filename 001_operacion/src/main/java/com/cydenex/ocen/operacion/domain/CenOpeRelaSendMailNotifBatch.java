/*
 * main builds an execution timestamp from a date and a time argument, or from the current moment,
 * and opens a header holding one non-autocommit connection, a user, a profile and a message bundle
 * read from configuration. execute runs a named query for entries relative to that timestamp. For
 * each entry it gathers its own and common data lines and resolves the recipients of its mail
 * configuration. It sends the "anteriores" or the "posteriores" subject and body, depending on
 * whether the entry's start date precedes the execution timestamp, then marks the entry as mailed
 * with a commit. The header's connection is shared by every step and returned to the pool in
 * main's finally block.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtCorreoElectronico;
import com.cydenex.ocen.bdi.persistence.CenbdtCorreoGrupos;
import com.cydenex.ocen.bdi.persistence.CenbdtCorreoGruposDet;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.operacion.persistence.CenopeRelaEvActConfMail;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.Properties_helper;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.ResourceFileNotFound;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

/**
 *
 * Batch que procesará periódicamente los apuntes de la tabla 
 * cenope_rela_apuntes y realizará el envio de correo.
 */
public class CenOpeRelaSendMailNotifBatch

{

	@Override
	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * El método main del proceso batch
	 */
	public static void main(String[] args) 
	{
		CenOpeRqHeaderData header = null;
		Timestamp tsFechaEjecucion= null;

		try 
		{
			Log.getInstance().info("INICIO BATCH CenOpeRelaSendMailNotifBatch.");
			SimpleDateFormat simpledf=null;
			Calendar cal=null;
			// Arguments are expected as dd/MM/yyyy in args[0] and HH:mm:ss in args[1], joined by a
			// space before parsing.
			simpledf= new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
			cal= Calendar.getInstance();
						
			if ( (args!=null)&&(args.length > 0) )
			{
				try
				{
				// With only one argument, args[1] throws; like a parse error, this lands in the
				// catch branch, which takes the current moment as the execution timestamp.
				String date = args[0] + " " + args[1];
				tsFechaEjecucion = new Timestamp(simpledf.parse(date).getTime());
				}
				catch(Exception ex)
				{				
					cal.add(Calendar.DATE, -1);
					cal.set(Calendar.HOUR_OF_DAY, 0);
					cal.set(Calendar.MINUTE, 0);
					cal.set(Calendar.SECOND, 0);
					cal.set(Calendar.MILLISECOND, 0);	
					tsFechaEjecucion= new Timestamp(Calendar.getInstance().getTime().getTime());					
				}
			}
			else
			{				
				cal.add(Calendar.DATE, -1);
				cal.set(Calendar.HOUR_OF_DAY, 0);
				cal.set(Calendar.MINUTE, 0);
				cal.set(Calendar.SECOND, 0);
				cal.set(Calendar.MILLISECOND, 0);	
				tsFechaEjecucion= new Timestamp(Calendar.getInstance().getTime().getTime());								
			}
			// The header is assigned before execute runs, so the finally block can free its
			// connection even when execute fails; if fillHeader itself throws, header stays null
			// and nothing is freed.
			header=fillHeader();
			
			execute(header, tsFechaEjecucion);
			
			Log.getInstance().info("FIN BATCH CenOpeRelaSendMailNotifBatch.");
			Log.getInstance().dump();
		}
		catch (SQLException ex) 
		{
			// Each handled exception is only printed and the batch returns; the finally block
			// still dumps the log and frees the connection, while unchecked exceptions propagate
			// after it.
			ex.printStackTrace();
			return;
		} 
		catch (ResourceFileNotFound e) 
		{
			e.printStackTrace();
			return;
		} 
		catch (CenBusinessRuleException e) 
		{
			e.printStackTrace();
			return;
		} 
		catch (BusinessRuleException e) 
		{
			e.printStackTrace();
			return;
		} 
		catch (GcgcCorruptedRegisterException e)
		{
			e.printStackTrace();
			return;
		} 
		catch (ParseException e) 
		{
			e.printStackTrace();
			return;
		}
		finally
		{
			//Cierre de ficheros de log y de las conexiones de base de datos
			Log.getInstance().dump();
			if (header != null)
			{
				Pool.getInstance().freeConnection("dbcenope",CenOpeRelaSendMailNotifBatch._CLASS_NAME, header.getConn());
			}
		}
	}

	/**
	 * Realiza la comprobación y el envio de correo.
	 */
	private static void execute(CenOpeRqHeaderData header, Timestamp tsFechaEjecucion)
	throws SQLException, BusinessRuleException,	GcgcCorruptedRegisterException, ParseException
	{
		boolean isAnterior = false;
		
		// Parameter rows for the named queries: one holds the start timestamp, the other the
		// configuration id and the entry id, and that second array is overwritten for each entry.
		Object obQueryValue[][] = new Object[1][1];
		Iterator iterator = null;	
		
		Object obQueryValueDatos[][] = new Object[1][2];
		Iterator itDatos = null;	
		
		Log.getInstance().info("Fecha de ejecución del Batch: " + tsFechaEjecucion);
		
	    // The execution timestamp reaches the query as text in yyyy-MM-dd HH:mm:ss form.
	    String strfechaInicio= CenBdiDateFunctionsHelper.convertDateToString(new Date(tsFechaEjecucion.getTime()), "yyyy-MM-dd HH:mm:ss");
		obQueryValue[0][0] = (strfechaInicio);
		
		List listApuntes = (CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, "CENOPE_MET_RELA_APUNTES_BATCH_MAIL", header));

		// The query result is a list whose first element is the list of rows, each row an Object
		// array.
		List listIter = (List) listApuntes.get(0);		
		iterator = listIter.iterator();

		if (!iterator.hasNext())
			Log.getInstance().info("No se han encontrado Apuntes a procesar");

		while (iterator.hasNext())
		{
			Object [] datosConfEmail = (Object[]) iterator.next();
			// Columns used per row: 1 is the entry id, 2 its start date (read both as text and as
			// a java.util.Date), 3 the mail configuration id; column 0 is not read.
			long idRelaApunte = Long.valueOf(String.valueOf(datosConfEmail[1])).longValue();
			String fechaInicio = String.valueOf(datosConfEmail[2]);
			Long idConfMail = Long.parseLong(String.valueOf(datosConfEmail[3]));						
			
			// Cojo los datos propios y comunes para rellenar la plantilla.			
			java.util.Date tsFechIni  = (java.util.Date) datosConfEmail[2];

			obQueryValueDatos[0][0] = (idConfMail);
			obQueryValueDatos[0][1] = (idRelaApunte);
			
			// A start date strictly before the execution timestamp selects the "anteriores" texts,
			// and an equal or later one selects "posteriores"; the flag is set afresh for every
			// row.
			if (tsFechIni.before(tsFechaEjecucion))
				isAnterior = true;
			else
				isAnterior = false;			
			
			List listDatos = CenOpeQuerySystemHelper.callQuerySystem(obQueryValueDatos, "CENOPE_MET_RELA_GET_DATOS", header);
			
			// No puede ser vacio, se da por hecho que la BBDD contiene objetos relacionados
			List listIterDatos = (List) listDatos.get(0);
			itDatos = listIterDatos.iterator();

			if (!itDatos.hasNext())
				Log.getInstance().info("No se han encontrado datos propios para el apunte: " + idRelaApunte);
			
			// Each data row adds column 0 then column 1, skipping nulls and values that trim to
			// ":"; rows [a, :] and [null, b] yield [a, b].
			List<String> datosPropComns = new ArrayList<String>(); 
			while (itDatos.hasNext()) 
			{												
				Object [] datosPropComn = (Object[]) itDatos.next();

				if (datosPropComn[0] != null && !(String.valueOf(datosPropComn[0]).trim().equals(":") ))
				{
					String datoPropio = String.valueOf(datosPropComn[0]);		
					datosPropComns.add(datoPropio);
				}		
				if (datosPropComn[1] != null && !(String.valueOf(datosPropComn[1]).trim().equals(":") ))
				{
					String datoComun = String.valueOf(datosPropComn[1]);		
					datosPropComns.add(datoComun);
				}	
			}
			// getCorreosFromApuntes returns a map whose only key is this configuration, so the
			// check below always passes and the loop runs once per entry.
			CenopeRelaEvActConfMail apunte = CenopeRelaEvActConfMail.read(header.getConn(), idConfMail);
			Map<CenopeRelaEvActConfMail, List<String>> listDestApuntes = new HashMap<CenopeRelaEvActConfMail, List<String>>();
		    listDestApuntes = getCorreosFromApuntes(header, apunte);
					
			if (!listDestApuntes.isEmpty()) 
			{
				// Se envian en funcionamiento ANTERIORES o POSTERIORES segun comprobacion realizada anteriormente
				Iterator it = listDestApuntes.keySet().iterator();
				while( it.hasNext() )
				{
					CenopeRelaEvActConfMail apunteAct = (CenopeRelaEvActConfMail) it.next();
					List<String> destinatarios = listDestApuntes.get(apunteAct);	
					// The update date is captured per configuration, just before its mail is sent.
					Timestamp today = new Timestamp(Calendar.getInstance().getTime().getTime());					
					if (isAnterior)
					{
						envioCorreo(apunteAct.getAsuntoAnteriores(), destinatarios,	apunteAct.getMensajeAnteriores(), header.getErrBundle(), fechaInicio, datosPropComns);	
					}
					else
					{					
						envioCorreo(apunteAct.getAsuntoPosteriores(), destinatarios, apunteAct.getMensajePosteriores(), header.getErrBundle(), fechaInicio, datosPropComns);					
					}
					// Hacemos el update del ESTADO DEL APUNTE CENOPE_RELA y grabamos el estado del correo a true
					updateCenopeRela(idRelaApunte, header, today);	
				}				
			}
		}
	}
	
	// Hacemos el update del ESTADO DEL APUNTE CENOPE_RELA y grabamos el estado del correo a true
	private static void updateCenopeRela(long idRelaApunte, CenOpeRqHeaderData header, Timestamp fecToday) throws SQLException, GcgcCorruptedRegisterException 
	{
		CenopeRelaApuntes apunte = CenopeRelaApuntes.read(header.getConn(), idRelaApunte);
		Date fechSQL= new Date(fecToday.getTime());
		
		// An entry already flagged is left as it is and nothing is committed; otherwise the flag
		// and update date are set and committed on the shared connection, which has autocommit
		// off.
		if (!apunte.getCheckBatchMail())
		{
			apunte.setCheckBatchMail(true);
			apunte.setFecHorAct(fechSQL);			
			apunte.update(header.getConn());
			header.getConn().commit();			
			Log.getInstance().info("Apunte " + idRelaApunte + " procesado.");
		}
	}

	/**
	 * Recupera los correos de los apuntes
	 */
	private static Map<CenopeRelaEvActConfMail, List<String>> getCorreosFromApuntes(
			CenOpeRqHeaderData header, CenopeRelaEvActConfMail apunte)
			throws SQLException 
	{
		Map<CenopeRelaEvActConfMail, List<String>> listDestApuntes = new HashMap<CenopeRelaEvActConfMail, List<String>>();
		List<String> correos = new ArrayList<String>();
		CenbdtCorreoElectronico correo;
	
		// The configuration's direct address is added first, then each member of its address
		// group; an address already in the list is skipped, so the first-seen order is kept.
		if (!apunte.isNullIdCorreo()) 
		{
			correo = CenbdtCorreoElectronico.read(header.getConn(), apunte.getIdCorreo());

			if (null != correo) 
			{
				if (!correos.contains(correo.getDireccionCorreo()))
					correos.add(correo.getDireccionCorreo());
			}
		}
		if (!apunte.isNullIdGrupoCorreo()) 
		{
			List<CenbdtCorreoGruposDet> gruposDetList;
			CenbdtCorreoGrupos grupCorreo = CenbdtCorreoGrupos.read(header
					.getConn(), apunte.getIdGrupoCorreo());
			if (null != grupCorreo)
			{
				// Group members are found with a filter on ID_CORREO_GRUPO built from the group's
				// id.
				gruposDetList = CenbdtCorreoGruposDet.search(header.getConn(),
						"ID_CORREO_GRUPO = " + grupCorreo.getIdCorreoGrupo(),
						null);

				if (null != gruposDetList && !gruposDetList.isEmpty()) 
				{
					// Añadimos los destinatarios del grupo de correos
					for (int j = 0; j < gruposDetList.size(); j++) 
					{
						CenbdtCorreoGruposDet grupoDet = gruposDetList
								.get(j);
						correo = CenbdtCorreoElectronico.read(header
								.getConn(), grupoDet
								.getIdCorreoElectronico());
						if (null != correo && !correos.contains(correo.getDireccionCorreo()))
							correos.add(correo.getDireccionCorreo());
					}
				}
			}
		}	
		listDestApuntes.put(apunte, correos);
	
		Log.getInstance().info("Lista de destinatarios recuperada, nº de destinatarios: " + correos.size());	
		
		return listDestApuntes;
	}
	
	/**
	 * Realiza el envio del correo 
	 */	
	private static void envioCorreo(String strAsunto, List<String> arrstrEmailCC, String strTexto, ResourceBundle errorBundle, String fechaInicio, List<String> datosPropComns) 
		throws SQLException, BusinessRuleException 
	{
				// Recipients are copied into an array in list order for setBufTo.
				String listDestinatarios[] = new String[arrstrEmailCC.size()];				
				Log.getInstance().info("Asunto:" + strAsunto);		
				Log.getInstance().info("Cuerpo mensaje:" + strTexto);						

				Log.getInstance().trace("Destinatarios: ");
				for (int i = 0; i < arrstrEmailCC.size(); i++) {
					Log.getInstance().trace(arrstrEmailCC.get(i));
					listDestinatarios[i] = arrstrEmailCC.get(i);
				}

				CenMailHelper mailHelper = new CenMailHelper(errorBundle);
								
				Log.getInstance().trace("Enviando correo");
				
				// Only the template body is formatted, before the data values are appended, so the
				// values are copied as they are. {0} becomes fechaInicio.
				String strTextoModi = strTexto == null ? null : MessageFormat.format(strTexto, fechaInicio);
				// Vamos a rellenar la plantilla de los correos con los datos propios y comunes	
				if ( !datosPropComns.isEmpty() )
				{
					// Data values follow the formatted body after a blank line, each followed by
					// two line separators; body X with values a and b becomes X, a blank line, a,
					// a blank line, b and a trailing blank line.
					strTextoModi = strTextoModi + NEWLINE + NEWLINE;
					for (int i = 0; i < datosPropComns.size(); i++) 
					{
						strTextoModi = strTextoModi + datosPropComns.get(i);
						strTextoModi = strTextoModi + NEWLINE + NEWLINE;
					}			
				}				
				String bodytxt = String_helper.nullToEmpty(strTextoModi);
				
				mailHelper.setBufTo(listDestinatarios);
				mailHelper.setSubject(strAsunto);
				mailHelper.setText(bodytxt);				
				mailHelper.sendMail();
				
				Log.getInstance().trace("Envio correo OK ");
				
	}

	/**
	 * Obtiene la cabecera y screa el objeto CenOpeRqHeaderData
	 */
	private static CenOpeRqHeaderData fillHeader()
	throws  SQLException
	{
		Pool dbPool = null;
		ResourceBundle errorBundle = null;
		Connection conn = null;
		User user = null;
		Profile profile = null;
		Country country = null;
		Language language = null;
		CenOpeRqHeaderData header = null;
		long lIdProfile = 0;
		String strUserName, strLanguage, strCountry, userId = "";

	    // Settings come from this batch's configuration node; userId and profileId must be numeric
	    // or parsing throws NumberFormatException, which main does not catch.
	    strUserName = Properties_helper.getPropertyFromNode(OPE_ENVIO_NOTIFICA_BATCH, USER_NAME);
	    strLanguage = Properties_helper.getPropertyFromNode(OPE_ENVIO_NOTIFICA_BATCH, LANGUAGE_CODE);
	    strCountry = Properties_helper.getPropertyFromNode(OPE_ENVIO_NOTIFICA_BATCH, COUNTRY_CODE);
	    userId = Properties_helper.getPropertyFromNode(OPE_ENVIO_NOTIFICA_BATCH, USER_ID);
	    lIdProfile = Long.valueOf(Properties_helper.getPropertyFromNode(OPE_ENVIO_NOTIFICA_BATCH, PROFILE_ID)).longValue();

        dbPool = Pool.getInstance();
        conn= dbPool.getConnection("dbcenope",new CenOpeDesviosSendMailBatch().getClass().getName());
        // Autocommit is off, so entry updates persist only through the explicit commit in
        // updateCenopeRela.
        conn.setAutoCommit(false);
        
        user= new User();
        user.setId(Long.parseLong(userId));
        user.setName(strUserName);
        
        country = new Country();
        country.setCountryCode(strCountry);
        language=new Language();
        language.setLanguageCode(strLanguage);
        
        profile = new Profile();
	    profile.setId(lIdProfile);
	    //inicializamos ResourceBundle
        errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle", new Locale(language.getLanguageCode(), country.getCountryCode()));	    
	    // The bundle's locale comes from the configured language and country codes; the header
	    // carries it to envioCorreo for the mail helper.
	    header=new CenOpeRqHeaderData(conn, user, profile, language, country);
	    header.setErrBundle(errorBundle);
	        
		return header;
	}	    
    
    private static final String OPE_ENVIO_NOTIFICA_BATCH = "ocen.operacion.batchProcessList.CenOpeRelaSendMailNotifBatch";
    private static final String USER_NAME = "userName";
    private static final String LANGUAGE_CODE = "languageCode";
    private static final String COUNTRY_CODE = "countryCode";
    private static final String USER_ID = "userId";
    private static final String PROFILE_ID = "profileId";  
    private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeRelaSendMailNotifBatch";

    /**
     * Platform line separator placed between the body and the appended data values.
     */
    private static final String NEWLINE = System.getProperty("line.separator");
}
