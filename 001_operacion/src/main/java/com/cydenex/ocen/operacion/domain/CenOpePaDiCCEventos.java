/*
 * Builds event-count rows for the groups named in a request, for one sCodCentral and one reference
 * date. getEventos is the entry point: it calls obtenerEventos, which validates the request, loads
 * measure titles into a table keyed by the names below, and then runs calculaNumEventos once per
 * group. Each of those calls asks CenOpePaDiCCEventosHelper for counts over three windows that
 * share one end, the start of the day after the reference date. The windows start at that day, at
 * the first of its month and at 1 January of its year. The rows are turned into result records by
 * obtenerXMLResultado, and most checked failures are rethrown as a BusinessRuleException with code
 * -100 and a message from the error bundle.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.helper.CenOpePaDiCCEventosHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiCCHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiCCEventosResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiCCRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCCEventosResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCCRequest;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.ResultDOMImpl;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Its fields are only static constants and a logger, so each call works on locals and the passed
 * connection, and nothing carries over from one request to the next.
 */
public class CenOpePaDiCCEventos {


	/**
	 * Passed as sIdApartado to CenOpePaDiCCHelper.findCodMedidasNoBDM when the measure table
	 * htCodMed is loaded for the requested sCodCentral.
	 */
	private static final String _EVENTOS = "21";
	/**
	 * Keys looked up in htCodMed, one per output row: the 14 _ODC keys take counts from indices 0
	 * to 13 of the helper's array, and the 13 _FACT keys take counts from indices 14 to 26, as
	 * assigned in calculaNumEventos.
	 */
	private static final String _ARRANQUES_ODC = "ARRANQUES_ODC";
	private static final String _ARRANQUES_GO_ODC = "ARRANQUES_GO_ODC";
	private static final String _ARRANQUES_F_ODC = "ARRANQUES_F_ODC";
	private static final String _ARRANQUES_E_ODC = "ARRANQUES_E_ODC";
	private static final String _DISPAROS_AC_ODC = "DISPAROS_AC_ODC";
	private static final String _DISPAROS_AC_GO_ODC = "DISPAROS_AC_GO_ODC";
	private static final String _DISPAROS_BC_ODC = "DISPAROS_BC_ODC";
	private static final String _DISPAROS_BC_GO_ODC = "DISPAROS_BC_GO_ODC";
	private static final String _PLS_ODC = "PLS_ODC";
	private static final String _PLS_GO_ODC = "PLS_GO_ODC";
	private static final String _ESO_ODC = "ESO_ODC";
	private static final String _ESO_GO_ODC = "ESO_GO_ODC";
	private static final String _RECHAZOS_ODC = "RECHAZOS_ODC";
	private static final String _RECHAZOS_GO_ODC = "RECHAZOS_GO_ODC";
	private static final String _ARRANQUES_FACT = "ARRANQUES_FACT";
	private static final String _ARRANQUES_GO_FACT = "ARRANQUES_GO_FACT";
	private static final String _DISPAROS_AC_FACT = "DISPAROS_AC_FACT";
	private static final String _DISPAROS_AC_GO_FACT = "DISPAROS_AC_GO_FACT";
	private static final String _DISPAROS_BC_FACT = "DISPAROS_BC_FACT";
	private static final String _DISPAROS_BC_GO_FACT = "DISPAROS_BC_GO_FACT";
	private static final String _PLS_FACT = "PLS_FACT";
	private static final String _PLS_GO_FACT = "PLS_GO_FACT";
	private static final String _ESO_FACT = "ESO_FACT";
	private static final String _ESO_GO_FACT = "ESO_GO_FACT";
	private static final String _RECHAZOS_FACT = "RECHAZOS_FACT";
	private static final String _RECHAZOS_GO_FACT = "RECHAZOS_GO_FACT";
 	private static final String _ARRANQUES_F_FACT = "ARRANQUES_F_FACT";
 	
 	
	/**
	 * Message keys read from the error bundle when getEventos translates a failure; _ERROR_BBDD is
	 * given the exception text as its single argument.
	 */
	private static final String _ERROR_BBDD = "ErrorWhileOperatingDataBase";
	private static final String _ERROR_FORMATO_XML = "InvalidXMLFormat";
	
	/**
	 * Logger used by showException; the other methods call Log.getInstance() directly instead.
	 */
	private static Log logInstance = Log.getInstance();
	
	/**
	 * Initial capacity for the working vectors and hashtables; they grow past it as needed, so it
	 * only affects the first allocation.
	 */
	private static final int _TAM_INICIAL = 10; 
	
	/**
	 * One output row: group description, measure title, and the counts for the reference day, the
	 * month so far and the year so far. It is a non-static inner class, so every instance belongs
	 * to an enclosing CenOpePaDiCCEventos.
	 */
	public class CenOpePaDiDatosEventos{

		/**
		 * A row that is created but never filled keeps an empty group and measure and zero for all
		 * three counts.
		 */
		private String sGrupo = "";
		private String sMedida = "";
		private long lDatoDia = 0;
		private long lDatoMes = 0;
		private long lDatoAno = 0;

		/**
		 * The setters are private, yet calculaNumEventos can call them because an enclosing class
		 * may use the private members of its inner class; code outside this file can only read
		 * rows.
		 */
		private void setGrupo(String sValor) {
			sGrupo = sValor;
		}

		private void setMedida(String sValor) {
			sMedida = sValor;
		}
		
		private void setDatoDia(long lValor) {
			lDatoDia = lValor;
		}
		
		private void setDatoMes(long lValor) {
			lDatoMes = lValor;
		}
		
		private void setDatoAno(long lValor) {
			lDatoAno = lValor;
		}

		public String getGrupo() {
			return sGrupo;
		}

		public String getMedida() {
			return sMedida;
		}

		public long getDatoDia() {
			return lDatoDia;
		}
		
		public long getDatoMes() {
			return lDatoMes;
		}
		
		public long getDatoAno() {
			return lDatoAno;
		}
	}

	@Override
	public String toString() 
	{
		// Delegates to ObjectAnalyzer.toString with the flags false and true.
		return ObjectAnalyzer.toString(this, false, true);
	}
	
	/**
	 * Returns a new, unfilled row with empty strings and zero counts; callers outside this class
	 * cannot fill it because the setters are private.
	 */
	public CenOpePaDiDatosEventos getDatosEventos() {

		CenOpePaDiDatosEventos refDatosEventos= null;

		refDatosEventos = new CenOpePaDiDatosEventos();

		return refDatosEventos;
	}
    
	/**
	 * Returns all rows, group by group in request order, with 27 rows per group. The request is
	 * cast to CenOpePaDiCCRequestDOMImpl without a check, so a request of any other type fails
	 * with ClassCastException, which getEventos does not translate.
	 */
	public Vector obtenerEventos(Request rq, Connection conn, 
								 ResourceBundle errorBundle)
		   throws InvalidResult, InvalidRequest, InvalidValueFormatException,
		   		  MissingMandatoryFieldException, SQLException,
		   		  BusinessRuleException, GcqsQuerySystemException,
		   		  GcgcCorruptedRegisterException
    {

		List vDatosEventos = new Vector(_TAM_INICIAL);	    	
		ArrayList arrayEventos = null;
		List vGrupos = new Vector(_TAM_INICIAL);	
		// Maps each group code to its description so calculaNumEventos can label rows; vGrupos
		// keeps the same codes in request order, which fixes the order of the output.
		Hashtable htCodGrupo = new Hashtable(_TAM_INICIAL);
 	    String sCodCentral = "";
 	    String sDesGrupo = "";
 	    Long lCodigoGrupo = null;
 	    Timestamp tsFecHorRef = null;
		// Filled in place by obtenerCodParamMedidasNoBDM; calculaNumEventos reads element 1 of the
		// Vector stored under each measure key as that row's title.
		Hashtable  htCodMed = new Hashtable(_TAM_INICIAL);
		int iSizeGrupos = 0;
		int iNumGrupos  = 0;
    
 	    // Bundles the request, connection, error bundle and logger; this header is what every
 	    // helper query below receives.
 	    CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errorBundle, Log.getInstance());

 	    CenRqHeaderData bdiHeader = new CenRqHeaderData();
 	    bdiHeader.setConn(header.getConn());
 	    bdiHeader.setUser(header.getUser());
 	    bdiHeader.setLanguage(header.getLanguage());
 	    bdiHeader.setProfile(header.getProfile()); 	    
 	    bdiHeader.setCountry(header.getCountry());
 	    
	    CenOpePaDiCCRequestDOMImpl paDiCCGeneralRq = (CenOpePaDiCCRequestDOMImpl)rq;
	    // Validation runs before any getter, so missing mandatory fields are reported before any
	    // value is read from the request.
	    paDiCCGeneralRq.validateMandatoryFields();
	    sCodCentral = paDiCCGeneralRq.getCodCentral();
	    ICenOpePaDiCCRequest.Grupos refGrupos = paDiCCGeneralRq.getGrupos();
	    iNumGrupos = refGrupos.getGrupoCount();	    
	    
	    for(int i=0; i < iNumGrupos; i++) {
	    	ICenOpePaDiCCRequest.Grupos.Grupo refGrupo= null;
	    	refGrupo = refGrupos.getGrupo(i);

	    	// Codes are boxed as Long because Hashtable keys must be objects, and Long compares by
	    	// value, so the later lookup with the Long taken from vListaAux finds this entry. A
	    	// repeated code overwrites its description here but is added twice to vGrupos, so its
	    	// rows are produced twice, both with the last description.
	    	lCodigoGrupo = new Long(refGrupo.getCodigo());
	    	sDesGrupo = refGrupo.getDescripcion();
			Log.getInstance().trace(lCodigoGrupo + " -> " + sDesGrupo);
			
		    // Hashtable rejects null keys and values, so a group with a null description fails
		    // here with NullPointerException.
		    htCodGrupo.put(lCodigoGrupo, sDesGrupo);
		    vGrupos.add(lCodigoGrupo);
	    }

	    // Only the date part of this Timestamp matters downstream, because calculaNumEventos cuts
	    // every window at midnight.
	    tsFecHorRef = new java.sql.Timestamp((paDiCCGeneralRq.getFecha().getTime()));
	    
		// This must run before the group loop, since calculaNumEventos only reads titles from
		// htCodMed. A measure absent from the table still yields a row, with an empty title.
		obtenerCodParamMedidasNoBDM(header, this._EVENTOS, sCodCentral, htCodMed);
		
		// A single Vector is reused for every group and holds exactly one code per pass. Anything
		// the helper keeps of it will change when it is cleared on the next pass.
		List vListaAux = new Vector(_TAM_INICIAL);
		iSizeGrupos = vGrupos.size();
		
		// Events are computed one group at a time
		for (int i=0;i < iSizeGrupos;i++ ) {
			vListaAux.clear();	
			
			vListaAux.add(vGrupos.get(i));
			    
			// A fresh list for each group receives that group's 27 rows, which are then appended
			// to the overall result in the same order.
			arrayEventos = new ArrayList();		
			calculaNumEventos(conn, header, tsFecHorRef, (Vector)vListaAux, arrayEventos, htCodGrupo, htCodMed);	
			
			for (int j=0; j < arrayEventos.size(); j++) {
				vDatosEventos.add((CenOpePaDiDatosEventos)arrayEventos.get(j));
			}

		}

		// Trace output only; the list is not changed.
		mostrarDatosEventos((Vector)vDatosEventos);
		
		// The cast holds because vDatosEventos was created as a Vector.
		return (Vector)vDatosEventos;
    }
    
	/**
	 * Logs each row's group, measure and three counts at trace level, framed by separator lines;
	 * an empty list logs nothing.
	 */
	private void mostrarDatosEventos(List vDatosEventos)
	{
		int iSizeDatosEventos = 0;
		
		iSizeDatosEventos = vDatosEventos.size();
		
		if (!vDatosEventos.isEmpty()) {		
			for (int j=0; j < iSizeDatosEventos; j++) {
				CenOpePaDiDatosEventos refDatos2 = (CenOpePaDiDatosEventos)vDatosEventos.get(j);
				Log.getInstance().trace("*********************");
				Log.getInstance().trace("Grupo:\t "+refDatos2.getGrupo());	
				Log.getInstance().trace("Medida:\t "+refDatos2.getMedida());	
				Log.getInstance().trace("DatoDia:\t "+refDatos2.getDatoDia());	
				Log.getInstance().trace("DatoMes:\t "+refDatos2.getDatoMes());	
				Log.getInstance().trace("DatoAño:\t "+refDatos2.getDatoAno());	
				Log.getInstance().trace("*********************");
			}
		}		
	}


 	/**
 	 * Pass-through to CenOpePaDiCCHelper.findCodMedidasNoBDM; the helper fills htCodMedidas in
 	 * place, so the caller's table is the output and nothing is returned.
 	 */
 	private static void obtenerCodParamMedidasNoBDM(CenOpeRqHeaderData header, 
													String sIdApartado, 
													String sCodCentral, 
													Hashtable htCodMedidas)
					throws SQLException, BusinessRuleException, 
							GcgcCorruptedRegisterException, 
							GcqsQuerySystemException {
						
		  CenOpePaDiCCHelper.findCodMedidasNoBDM(header, sIdApartado, sCodCentral, htCodMedidas);
				  
	}


    
	/**
	 * Every caught failure is first logged through showException. InvalidResult, InvalidRequest,
	 * SQLException, InvalidValueFormatException, MissingMandatoryFieldException and
	 * GcqsQuerySystemException are each rethrown as a BusinessRuleException with code -100. A
	 * BusinessRuleException is rethrown unchanged, and GcgcCorruptedRegisterException is not
	 * caught, so it passes through without being logged. errorBundle must be a
	 * CenOpeResourceBundle, since each handler casts it.
	 */
	public ResultDOMImpl getEventos(Request rq, Connection conn, 
									 ResourceBundle errorBundle)
								    		 throws InvalidResult, InvalidRequest, 
								    		 		InvalidValueFormatException,
								    		 		MissingMandatoryFieldException, 
								    		 		SQLException, BusinessRuleException, 
								    		 		GcqsQuerySystemException,
								    		 		GcgcCorruptedRegisterException {

		ResultDOMImpl rs = new ResultDOMImpl();
		
		try {
			List refDatos = new Vector(_TAM_INICIAL);
			refDatos = this.obtenerEventos(rq , conn, errorBundle);
			rs = obtenerXMLResultado(refDatos);
			
			
			return rs;			

		} 
   	    catch (InvalidResult e) {
           this.showException(e);
			// The format-error message receives one argument, which here is always the Integer 1.
			Object[] errores = {new Integer(1)};
			throw new BusinessRuleException(
					((CenOpeResourceBundle)errorBundle).getString(_ERROR_FORMATO_XML, errores), -100);       
        } 
       	catch (InvalidRequest e) {
          this.showException(e);
          // Request-format failures use a message key with no arguments;
          // InvalidValueFormatException below maps to the same key.
          throw new BusinessRuleException(
          		((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"), -100);  
        } 
        catch (SQLException e){		
          // For database failures, the exception's toString() text becomes the message argument,
          // so the caller sees the exception class and its message.
          Object[] errores = {e.toString()}; 
          this.showException(e);
          throw new BusinessRuleException(
          		((CenOpeResourceBundle)errorBundle).getString(_ERROR_BBDD, errores), -100);  
		} 
   	    catch (InvalidValueFormatException e) {
   	        this.showException(e);
   	        throw new BusinessRuleException(
   	        		((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"), -100);  
        } 
   	    catch (MissingMandatoryFieldException e) {
            this.showException(e);
            throw new BusinessRuleException(
            		((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100);  

        } catch(GcqsQuerySystemException e) {
           
           // Query-system failures share the database message key and pass their toString() text
           // the same way.
           Object[] errores = {e.toString()};
           this.showException(e);
           throw new BusinessRuleException(
           		((CenOpeResourceBundle)errorBundle).getString(_ERROR_BBDD, errores), -100);

        } catch (BusinessRuleException e) {
	   	    // Already a business error, so it is logged and rethrown unchanged, keeping its
	   	    // original code.
	   	    this.showException(e);
	   		throw e;    
	    } 		
    }
	
	/**
	 * Writes one error-level line made of the class name, " --> [" and the formatted text, which
	 * embeds the exception's toString() as "]: Error [...]".
	 */
	private void showException(Exception e) {
		
	   Object[] arguments = new Object[2];
	   arguments[0] = new Timestamp(System.currentTimeMillis());
	   arguments[1] = "]: Error [" + e.toString() + "]";
	   MessageFormat msfFormato = new MessageFormat("At (0, time) on (0, date), {1}.");

	   logInstance.error(this.getClass().getName() + " --> [" + msfFormato.format(arguments));

	}
	
	
	/**
	 * Copies each row into a Reg of one RegList, in list order. With an empty list, setRegList is
	 * never called, and the result is returned as it was constructed.
	 */
	private ResultDOMImpl obtenerXMLResultado(List vDatos) throws InvalidResult {
	
		int iSizeDatos = 0;
		
	    CenOpePaDiCCEventosResultDOMImpl rs = new CenOpePaDiCCEventosResultDOMImpl();
    	
	    ICenOpePaDiCCEventosResult.RegList lista = new ICenOpePaDiCCEventosResult.RegList();
	    ICenOpePaDiCCEventosResult.RegList.Reg registro           = null;
		CenOpePaDiDatosEventos refDatos = null;
	    
		iSizeDatos = vDatos.size();
		if (iSizeDatos > 0) { 		
	        for(int i=0; i < iSizeDatos; i++) {
	        	refDatos = (CenOpePaDiDatosEventos)vDatos.get(i);
	            registro = new ICenOpePaDiCCEventosResult.RegList.Reg();
	            registro.setGrupo(refDatos.getGrupo());
	            registro.setMedida(refDatos.getMedida());
	            registro.setDia(refDatos.getDatoDia());
	            registro.setMes(refDatos.getDatoMes());
	            registro.setAno(refDatos.getDatoAno());
	    	    lista.addReg(registro);
	        }
	        rs.setRegList(lista);
	    }
	    return rs;
	}
	
	/**
	 * Counts the events of the single group in vListaAux over three windows and appends 27 rows to
	 * arrayDatosEventos, one per measure key. vListaAux must be a Vector with the group code at
	 * index 0, because it is cast and read at that index. htCodGrupo supplies the group text for
	 * every row, and htCodMed supplies the titles.
	 */
	private void calculaNumEventos(Connection conn, 
								   CenOpeRqHeaderData header, 
								   Timestamp tsFecHorRef,
									List vListaAux,
									ArrayList arrayDatosEventos,
									Hashtable htCodGrupo,
									Hashtable htCodMed) throws SQLException, 
																BusinessRuleException, 
																GcgcCorruptedRegisterException, 
																GcqsQuerySystemException {
		
		
		String sFecHorAux = "";
		Timestamp tsFecHorDayIni = null;
		Timestamp tsFecHorFin = null;
		Timestamp tsFecHorMonthIni = null;
		Timestamp tsFecHorYearIni = null;
		// These formats and Timestamp.valueOf both work in the default time zone, so formatting
		// and reparsing truncates to local midnight consistently.
		SimpleDateFormat sdfDayFormat = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat sdfMonthFormat = new SimpleDateFormat("yyyy-MM");
		SimpleDateFormat sdfYearFormat = new SimpleDateFormat("yyyy");
		Calendar cal = Calendar.getInstance();
		
		long	lArranODCDay = 0;
		long	lArranODCMonth = 0;
		long	lArranODCYear = 0;
		long	lArranGoODCDay = 0;
		long	lArranGoODCMonth = 0;
		long	lArranGoODCYear = 0;
		long	lArranFODCDay = 0;
		long	lArranFODCMonth = 0;
		long	lArranFODCYear = 0;
		long	lArranEODCDay = 0;
		long	lArranEODCMonth = 0;
		long	lArranEODCYear = 0;
		long	lDispACODCDay = 0;
		long	lDispACODCMonth = 0;
		long	lDispACODCYear = 0;
		long	lDispACGoODCDay = 0;
		long	lDispACGoODCMonth = 0;
		long	lDispACGoODCYear = 0;
		long	lDispBCODCDay = 0;
		long	lDispBCODCMonth = 0;
		long	lDispBCODCYear = 0;
		long	lDispBCGoODCDay = 0;
		long	lDispBCGoODCMonth = 0;
		long	lDispBCGoODCYear = 0;
		long	lPlsODCDay = 0;
		long	lPlsODCMonth = 0;
		long	lPlsODCYear = 0;
		long	lPlsGoODCDay = 0;
		long	lPlsGoODCMonth = 0;
		long	lPlsGoODCYear = 0;
		long	lEsoODCDay = 0;
		long	lEsoODCMonth = 0;
		long	lEsoODCYear = 0;
		long	lEsoGoODCDay = 0;
		long	lEsoGoODCMonth = 0;
		long	lEsoGoODCYear = 0;
		long	lRechCODCDay = 0;
		long	lRechCODCMonth = 0;
		long	lRechCODCYear = 0;
		long	lRechCGoODCDay = 0;
		long	lRechCGoODCMonth = 0;
		long	lRechCGoODCYear = 0;
		long	lArranFactDay = 0;
		long	lArranFactMonth = 0;
		long	lArranFactYear = 0;
		long	lArranGoFactDay = 0;
		long	lArranGoFactMonth = 0;
		long	lArranGoFactYear = 0;
		long	lArranFFactDay = 0;
		long	lArranFFactMonth = 0;
		long	lArranFFactYear = 0;
		long	lDispACFactDay = 0;
		long	lDispACFactMonth = 0;
		long	lDispACFactYear = 0;
		long	lDispACGoFactDay = 0;
		long	lDispACGoFactMonth = 0;
		long	lDispACGoFactYear = 0;
		long	lDispBCFactDay = 0;
		long	lDispBCFactMonth = 0;
		long	lDispBCFactYear = 0;
		long	lDispBCGoFactDay = 0;
		long	lDispBCGoFactMonth = 0;
		long	lDispBCGoFactYear = 0;
		long	lPlsFactDay = 0;
		long	lPlsFactMonth = 0;
		long	lPlsFactYear = 0;
		long	lPlsGoFactDay = 0;
		long	lPlsGoFactMonth = 0;
		long	lPlsGoFactYear = 0;
		long	lEsoFactDay = 0;
		long	lEsoFactMonth = 0;
		long	lEsoFactYear = 0;
		long	lEsoGoFactDay = 0;
		long	lEsoGoFactMonth = 0;
		long	lEsoGoFactYear = 0;
		long	lRechCFactDay = 0;
		long	lRechCFactMonth = 0;
		long	lRechCFactYear = 0;
		long	lRechCGoFactDay = 0;
		long	lRechCGoFactMonth = 0;
		long	lRechCGoFactYear = 0;
		
		
		// This array is replaced by each helper result; only indices 0 to 26 are read, so a
		// returned array shorter than 27 fails with ArrayIndexOutOfBoundsException.
		long[] arrayEventos = new long[29];
	 	String sTitulo = "";
	 	CenOpePaDiDatosEventos refDatos = null;
		

		// Start of the reference day, and start of the following day as the common end
		sFecHorAux = sdfDayFormat.format(tsFecHorRef);
		// Example: a reference at 10:30 on the 15th of a month gives a day start of 00:00 on the
		// 15th.
		tsFecHorDayIni =  Timestamp.valueOf(sFecHorAux + " 00:00:00.0");
		tsFecHorFin = Timestamp.valueOf(sFecHorAux + " 00:00:00.0");		
		// Adding one calendar day rolls over months and years: a reference on 31 December gives an
		// end at 00:00 on 1 January of the next year. Formatting and reparsing once more forces
		// the end back to midnight.
		cal.setTime (new Date(tsFecHorFin.getTime()));
		cal.add (Calendar.DATE, + 1);		
		tsFecHorFin = new java.sql.Timestamp(cal.getTime().getTime());
		sFecHorAux = sdfDayFormat.format(tsFecHorFin);
		tsFecHorFin =  Timestamp.valueOf(sFecHorAux + " 00:00:00.0");

		// Start of the month and of the year of the reference date
		sFecHorAux = sdfMonthFormat.format(tsFecHorRef);
		// Appending "-01" to the yyyy-MM text gives the first of the month; for a reference on the
		// 15th of March, the start is 00:00 on 1 March.
		tsFecHorMonthIni =  Timestamp.valueOf(sFecHorAux+"-01 00:00:00.0");
		sFecHorAux = sdfYearFormat.format(tsFecHorRef);
		// Appending "-01-01" to the year gives 00:00 on 1 January of the reference year.
		tsFecHorYearIni =  Timestamp.valueOf(sFecHorAux+"-01-01 00:00:00.0");
		
		
		
		// Day window, from the day start to the start of the next day. The month and year windows
		// below use the same end and earlier starts, so they always contain this window.
		arrayEventos = CenOpePaDiCCEventosHelper.calcNumEventos(header, (Vector)vListaAux, tsFecHorDayIni, tsFecHorFin);
		
		// Indices 0 to 13 hold the _ODC counts in constant order, and 14 to 25 hold the _FACT
		// counts, with ARRANQUES_F_FACT last at index 26. The month and year blocks below read the
		// same indices.
		lArranODCDay = arrayEventos[0];
		lArranGoODCDay = arrayEventos[1];
		lArranFODCDay = arrayEventos[2];
		lArranEODCDay = arrayEventos[3];
		lDispACODCDay = arrayEventos[4];
		lDispACGoODCDay = arrayEventos[5];
		lDispBCODCDay = arrayEventos[6];
		lDispBCGoODCDay = arrayEventos[7];
		lPlsODCDay = arrayEventos[8];
		lPlsGoODCDay = arrayEventos[9];
		lEsoODCDay = arrayEventos[10];
		lEsoGoODCDay = arrayEventos[11];
		lRechCODCDay = arrayEventos[12];
		lRechCGoODCDay = arrayEventos[13];
		lArranFactDay = arrayEventos[14];
		lArranGoFactDay = arrayEventos[15];
		lDispACFactDay = arrayEventos[16];
		lDispACGoFactDay = arrayEventos[17];
		lDispBCFactDay = arrayEventos[18];
		lDispBCGoFactDay = arrayEventos[19];
		lPlsFactDay = arrayEventos[20];
		lPlsGoFactDay = arrayEventos[21];
		lEsoFactDay = arrayEventos[22];
		lEsoGoFactDay = arrayEventos[23];
		lRechCFactDay = arrayEventos[24];
		lRechCGoFactDay = arrayEventos[25];
		lArranFFactDay = arrayEventos[26];
		
		// Month window from the first of the month; for a reference on the 1st, it covers exactly
		// the same span as the day window.
		arrayEventos = CenOpePaDiCCEventosHelper.calcNumEventos(header, (Vector)vListaAux, tsFecHorMonthIni, tsFecHorFin);
		
		lArranODCMonth = arrayEventos[0];
		lArranGoODCMonth = arrayEventos[1];
		lArranFODCMonth = arrayEventos[2];
		lArranEODCMonth = arrayEventos[3];
		lDispACODCMonth = arrayEventos[4];
		lDispACGoODCMonth = arrayEventos[5];
		lDispBCODCMonth = arrayEventos[6];
		lDispBCGoODCMonth = arrayEventos[7];
		lPlsODCMonth = arrayEventos[8];
		lPlsGoODCMonth = arrayEventos[9];
		lEsoODCMonth = arrayEventos[10];
		lEsoGoODCMonth = arrayEventos[11];
		lRechCODCMonth = arrayEventos[12];
		lRechCGoODCMonth = arrayEventos[13];
		lArranFactMonth = arrayEventos[14];
		lArranGoFactMonth = arrayEventos[15];
		lDispACFactMonth = arrayEventos[16];
		lDispACGoFactMonth = arrayEventos[17];
		lDispBCFactMonth = arrayEventos[18];
		lDispBCGoFactMonth = arrayEventos[19];
		lPlsFactMonth = arrayEventos[20];
		lPlsGoFactMonth = arrayEventos[21];
		lEsoFactMonth = arrayEventos[22];
		lEsoGoFactMonth = arrayEventos[23];
		lRechCFactMonth = arrayEventos[24];
		lRechCGoFactMonth = arrayEventos[25];
		lArranFFactMonth = arrayEventos[26];
		
		// Year window from 1 January. For a reference in January, it equals the month window, and
		// on 1 January all three windows are the same.
		arrayEventos = CenOpePaDiCCEventosHelper.calcNumEventos(header, (Vector)vListaAux, tsFecHorYearIni, tsFecHorFin);
		lArranODCYear = arrayEventos[0];
		lArranGoODCYear = arrayEventos[1];
		lArranFODCYear = arrayEventos[2];
		lArranEODCYear = arrayEventos[3];
		lDispACODCYear = arrayEventos[4];
		lDispACGoODCYear = arrayEventos[5];
		lDispBCODCYear = arrayEventos[6];
		lDispBCGoODCYear = arrayEventos[7];
		lPlsODCYear = arrayEventos[8];
		lPlsGoODCYear = arrayEventos[9];
		lEsoODCYear = arrayEventos[10];
		lEsoGoODCYear = arrayEventos[11];
		lRechCODCYear = arrayEventos[12];
		lRechCGoODCYear = arrayEventos[13];
		lArranFactYear = arrayEventos[14];
		lArranGoFactYear = arrayEventos[15];
		lDispACFactYear = arrayEventos[16];
		lDispACGoFactYear = arrayEventos[17];
		lDispBCFactYear = arrayEventos[18];
		lDispBCGoFactYear = arrayEventos[19];
		lPlsFactYear = arrayEventos[20];
		lPlsGoFactYear = arrayEventos[21];
		lEsoFactYear = arrayEventos[22];
		lEsoGoFactYear = arrayEventos[23];
		lRechCFactYear = arrayEventos[24];
		lRechCGoFactYear = arrayEventos[25];
		lArranFFactYear = arrayEventos[26];
		
		
		// One row per measure; the title is the second element of the measure's entry
 		if(htCodMed.containsKey(_ARRANQUES_ODC)){
			Vector vDescMedida = new Vector(2);
 			// Each entry must be a Vector of at least two elements; String.valueOf turns a null
 			// element at index 1 into the text "null".
 			vDescMedida = (Vector)htCodMed.get(_ARRANQUES_ODC);
	    	sTitulo = String.valueOf(vDescMedida.get(1));
 		}else
 			Log.getInstance().trace("La HashTable no tiene key ARRANQUES_ODC");
 		refDatos = new CenOpePaDiDatosEventos();
		// The group text comes from htCodGrupo, looked up by the code at index 0, so every row of
		// this call carries the same group.
		refDatos.setGrupo((String)htCodGrupo.get(vListaAux.get(0)));
		refDatos.setMedida(sTitulo);
		refDatos.setDatoDia(lArranODCDay);
		refDatos.setDatoMes(lArranODCMonth);		
		refDatos.setDatoAno(lArranODCYear);		
		// Rows are appended in block order, and that order is the order of the result records for
		// each group.
		arrayDatosEventos.add(refDatos);		 

		// Each block resets the title before its lookup, so a missing key gives an empty title
		// instead of reusing the previous measure's title.
		sTitulo = "";		
 		if(htCodMed.containsKey(_ARRANQUES_GO_ODC)){
			Vector vDescMedida = new Vector(2);
 			vDescMedida = (Vector)htCodMed.get(_ARRANQUES_GO_ODC);
	    	sTitulo = String.valueOf(vDescMedida.get(1));
 		}else
 			Log.getInstance().trace("La HashTable no tiene key ARRANQUES_GO_ODC");
 		refDatos = new CenOpePaDiDatosEventos();
		refDatos.setGrupo((String)htCodGrupo.get(vListaAux.get(0)));
		refDatos.setMedida(sTitulo);
		refDatos.setDatoDia(lArranGoODCDay);
		refDatos.setDatoMes(lArranGoODCMonth);		
		refDatos.setDatoAno(lArranGoODCYear);		
		arrayDatosEventos.add(refDatos);		 
		
		sTitulo = "";		
 		if(htCodMed.containsKey(_ARRANQUES_F_ODC)){
			Vector vDescMedida = new Vector(2);
 			vDescMedida = (Vector)htCodMed.get(_ARRANQUES_F_ODC);
	    	sTitulo = String.valueOf(vDescMedida.get(1));
 		}else
 			Log.getInstance().trace("La HashTable no tiene key ARRANQUES_F_ODC");
 		refDatos = new CenOpePaDiDatosEventos();
		refDatos.setGrupo((String)htCodGrupo.get(vListaAux.get(0)));
		refDatos.setMedida(sTitulo);
		refDatos.setDatoDia(lArranFODCDay);
		refDatos.setDatoMes(lArranFODCMonth);		
		refDatos.setDatoAno(lArranFODCYear);		
		arrayDatosEventos.add(refDatos);		 		
		
		sTitulo = "";		
 		if(htCodMed.containsKey(_ARRANQUES_E_ODC)){
			Vector vDescMedida = new Vector(2);
 			vDescMedida = (Vector)htCodMed.get(_ARRANQUES_E_ODC);
	    	sTitulo = String.valueOf(vDescMedida.get(1));
 		}else
 			Log.getInstance().trace("La HashTable no tiene key ARRANQUES_E_ODC");
 		refDatos = new CenOpePaDiDatosEventos();
		refDatos.setGrupo((String)htCodGrupo.get(vListaAux.get(0)));
		refDatos.setMedida(sTitulo);
		refDatos.setDatoDia(lArranEODCDay);
		refDatos.setDatoMes(lArranEODCMonth);		
		refDatos.setDatoAno(lArranEODCYear);		
		arrayDatosEventos.add(refDatos);		 
		
		sTitulo = "";		
 		if(htCodMed.containsKey(_DISPAROS_AC_ODC)){
			Vector vDescMedida = new Vector(2);
 			vDescMedida = (Vector)htCodMed.get(_DISPAROS_AC_ODC);
	    	sTitulo = String.valueOf(vDescMedida.get(1));
 		}else
 			Log.getInstance().trace("La HashTable no tiene key DISPAROS_AC_ODC");
 		refDatos = new CenOpePaDiDatosEventos();
		refDatos.setGrupo((String)htCodGrupo.get(vListaAux.get(0)));
		refDatos.setMedida(sTitulo);
		refDatos.setDatoDia(lDispACODCDay);
		refDatos.setDatoMes(lDispACODCMonth);		
		refDatos.setDatoAno(lDispACODCYear);		
		arrayDatosEventos.add(refDatos);		 		
		
		sTitulo = "";		
 		// Each _GO_ variant follows its base measure, so every pair appears as adjacent rows in
 		// the result.
 		if(htCodMed.containsKey(_DISPAROS_AC_GO_ODC)){
			Vector vDescMedida = new Vector(2);
 			vDescMedida = (Vector)htCodMed.get(_DISPAROS_AC_GO_ODC);
	    	sTitulo = String.valueOf(vDescMedida.get(1));
 		}else
 			Log.getInstance().trace("La HashTable no tiene key DISPAROS_AC_GO_ODC");
 		refDatos = new CenOpePaDiDatosEventos();
		refDatos.setGrupo((String)htCodGrupo.get(vListaAux.get(0)));
		refDatos.setMedida(sTitulo);
		refDatos.setDatoDia(lDispACGoODCDay);
		refDatos.setDatoMes(lDispACGoODCMonth);		
		refDatos.setDatoAno(lDispACGoODCYear);		
		arrayDatosEventos.add(refDatos);		 		
		
		sTitulo = "";		
 		if(htCodMed.containsKey(_DISPAROS_BC_ODC)){
			Vector vDescMedida = new Vector(2);
 			vDescMedida = (Vector)htCodMed.get(_DISPAROS_BC_ODC);
	    	sTitulo = String.valueOf(vDescMedida.get(1));
 		}else
 			Log.getInstance().trace("La HashTable no tiene key DISPAROS_BC_ODC");
 		refDatos = new CenOpePaDiDatosEventos();
		refDatos.setGrupo((String)htCodGrupo.get(vListaAux.get(0)));
		refDatos.setMedida(sTitulo);
		refDatos.setDatoDia(lDispBCODCDay);
		refDatos.setDatoMes(lDispBCODCMonth);		
		refDatos.setDatoAno(lDispBCODCYear);		
		arrayDatosEventos.add(refDatos);		 		
		
		sTitulo = "";		
 		if(htCodMed.containsKey(_DISPAROS_BC_GO_ODC)){
			Vector vDescMedida = new Vector(2);
 			vDescMedida = (Vector)htCodMed.get(_DISPAROS_BC_GO_ODC);
	    	sTitulo = String.valueOf(vDescMedida.get(1));
 		}else
 			Log.getInstance().trace("La HashTable no tiene key DISPAROS_BC_GO_ODC");
 		refDatos = new CenOpePaDiDatosEventos();
		refDatos.setGrupo((String)htCodGrupo.get(vListaAux.get(0)));
		refDatos.setMedida(sTitulo);
		refDatos.setDatoDia(lDispBCGoODCDay);
		refDatos.setDatoMes(lDispBCGoODCMonth);		
		refDatos.setDatoAno(lDispBCGoODCYear);		
		arrayDatosEventos.add(refDatos);		 		
		
		sTitulo = "";		
 		if(htCodMed.containsKey(_PLS_ODC)){
			Vector vDescMedida = new Vector(2);
 			vDescMedida = (Vector)htCodMed.get(_PLS_ODC);
	    	sTitulo = String.valueOf(vDescMedida.get(1));
 		}else
 			Log.getInstance().trace("La HashTable no tiene key PLS_ODC");
 		refDatos = new CenOpePaDiDatosEventos();
		refDatos.setGrupo((String)htCodGrupo.get(vListaAux.get(0)));
		refDatos.setMedida(sTitulo);
		refDatos.setDatoDia(lPlsODCDay);
		refDatos.setDatoMes(lPlsODCMonth);		
		refDatos.setDatoAno(lPlsODCYear);		
		arrayDatosEventos.add(refDatos);		 		
		
		sTitulo = "";		
 		if(htCodMed.containsKey(_PLS_GO_ODC)){
			Vector vDescMedida = new Vector(2);
 			vDescMedida = (Vector)htCodMed.get(_PLS_GO_ODC);
	    	sTitulo = String.valueOf(vDescMedida.get(1));
 		}else
 			Log.getInstance().trace("La HashTable no tiene key PLS_GO_ODC");
 		refDatos = new CenOpePaDiDatosEventos();
		refDatos.setGrupo((String)htCodGrupo.get(vListaAux.get(0)));
		refDatos.setMedida(sTitulo);
		refDatos.setDatoDia(lPlsGoODCDay);
		refDatos.setDatoMes(lPlsGoODCMonth);		
		refDatos.setDatoAno(lPlsGoODCYear);		
		arrayDatosEventos.add(refDatos);		 		
		
		sTitulo = "";		
 		if(htCodMed.containsKey(_ESO_ODC)){
			Vector vDescMedida = new Vector(2);
 			vDescMedida = (Vector)htCodMed.get(_ESO_ODC);
	    	sTitulo = String.valueOf(vDescMedida.get(1));
 		}else
 			Log.getInstance().trace("La HashTable no tiene key ESO_ODC");
 		refDatos = new CenOpePaDiDatosEventos();
		refDatos.setGrupo((String)htCodGrupo.get(vListaAux.get(0)));
		refDatos.setMedida(sTitulo);
		refDatos.setDatoDia(lEsoODCDay);
		refDatos.setDatoMes(lEsoODCMonth);		
		refDatos.setDatoAno(lEsoODCYear);		
		arrayDatosEventos.add(refDatos);		 		
		
		sTitulo = "";		
 		if(htCodMed.containsKey(_ESO_GO_ODC)){
			Vector vDescMedida = new Vector(2);
 			vDescMedida = (Vector)htCodMed.get(_ESO_GO_ODC);
	    	sTitulo = String.valueOf(vDescMedida.get(1));
 		}else
 			Log.getInstance().trace("La HashTable no tiene key ESO_GO_ODC");
 		refDatos = new CenOpePaDiDatosEventos();
		refDatos.setGrupo((String)htCodGrupo.get(vListaAux.get(0)));
		refDatos.setMedida(sTitulo);
		refDatos.setDatoDia(lEsoGoODCDay);
		refDatos.setDatoMes(lEsoGoODCMonth);		
		refDatos.setDatoAno(lEsoGoODCYear);		
		arrayDatosEventos.add(refDatos);		 		
		
		// The RECHAZOS pair closes the _ODC half, using indices 12 and 13; the _FACT rows that
		// follow start at index 14.
		sTitulo = "";		
 		if(htCodMed.containsKey(_RECHAZOS_ODC)){
			Vector vDescMedida = new Vector(2);
 			vDescMedida = (Vector)htCodMed.get(_RECHAZOS_ODC);
	    	sTitulo = String.valueOf(vDescMedida.get(1));
 		}else
 			Log.getInstance().trace("La HashTable no tiene key RECHAZOS_ODC");
 		refDatos = new CenOpePaDiDatosEventos();
		refDatos.setGrupo((String)htCodGrupo.get(vListaAux.get(0)));
		refDatos.setMedida(sTitulo);
		refDatos.setDatoDia(lRechCODCDay);
		refDatos.setDatoMes(lRechCODCMonth);		
		refDatos.setDatoAno(lRechCODCYear);		
		arrayDatosEventos.add(refDatos);		 		
		
		sTitulo = "";		
 		if(htCodMed.containsKey(_RECHAZOS_GO_ODC)){
			Vector vDescMedida = new Vector(2);
 			vDescMedida = (Vector)htCodMed.get(_RECHAZOS_GO_ODC);
	    	sTitulo = String.valueOf(vDescMedida.get(1));
 		}else
 			Log.getInstance().trace("La HashTable no tiene key RECHAZOS_GO_ODC");
 		refDatos = new CenOpePaDiDatosEventos();
		refDatos.setGrupo((String)htCodGrupo.get(vListaAux.get(0)));
		refDatos.setMedida(sTitulo);
		refDatos.setDatoDia(lRechCGoODCDay);
		refDatos.setDatoMes(lRechCGoODCMonth);		
		refDatos.setDatoAno(lRechCGoODCYear);		
		arrayDatosEventos.add(refDatos);		 		
		
		sTitulo = "";		
 		if(htCodMed.containsKey(_ARRANQUES_FACT)){
			Vector vDescMedida = new Vector(2);
 			vDescMedida = (Vector)htCodMed.get(_ARRANQUES_FACT);
	    	sTitulo = String.valueOf(vDescMedida.get(1));
 		}else
 			Log.getInstance().trace("La HashTable no tiene key ARRANQUES_FACT");
 		refDatos = new CenOpePaDiDatosEventos();
		refDatos.setGrupo((String)htCodGrupo.get(vListaAux.get(0)));
		refDatos.setMedida(sTitulo);
		refDatos.setDatoDia(lArranFactDay);
		refDatos.setDatoMes(lArranFactMonth);		
		refDatos.setDatoAno(lArranFactYear);		
		arrayDatosEventos.add(refDatos);		 		
		
		// ARRANQUES_F_FACT is emitted second among the _FACT rows, right after ARRANQUES_FACT,
		// although its count sits at index 26; row order follows these blocks, not the array
		// indices.
		sTitulo = "";		
 		if(htCodMed.containsKey(_ARRANQUES_F_FACT)){
			Vector vDescMedida = new Vector(2);
 			vDescMedida = (Vector)htCodMed.get(_ARRANQUES_F_FACT);
	    	sTitulo = String.valueOf(vDescMedida.get(1));
 		}else
 			Log.getInstance().trace("La HashTable no tiene key ARRANQUES_F_FACT");
 		refDatos = new CenOpePaDiDatosEventos();
		refDatos.setGrupo((String)htCodGrupo.get(vListaAux.get(0)));
		refDatos.setMedida(sTitulo);
		refDatos.setDatoDia(lArranFFactDay);
		refDatos.setDatoMes(lArranFFactMonth);		
		refDatos.setDatoAno(lArranFFactYear);		
		arrayDatosEventos.add(refDatos);		 		
		
		sTitulo = "";		
 		if(htCodMed.containsKey(_ARRANQUES_GO_FACT)){
			Vector vDescMedida = new Vector(2);
 			vDescMedida = (Vector)htCodMed.get(_ARRANQUES_GO_FACT);
	    	sTitulo = String.valueOf(vDescMedida.get(1));
 		}else
 			Log.getInstance().trace("La HashTable no tiene key ARRANQUES_GO_FACT");
 		refDatos = new CenOpePaDiDatosEventos();
		refDatos.setGrupo((String)htCodGrupo.get(vListaAux.get(0)));
		refDatos.setMedida(sTitulo);
		refDatos.setDatoDia(lArranGoFactDay);
		refDatos.setDatoMes(lArranGoFactMonth);		
		refDatos.setDatoAno(lArranGoFactYear);		
		arrayDatosEventos.add(refDatos);		 		
		
		sTitulo = "";		
 		if(htCodMed.containsKey(_DISPAROS_AC_FACT)){
			Vector vDescMedida = new Vector(2);
 			vDescMedida = (Vector)htCodMed.get(_DISPAROS_AC_FACT);
	    	sTitulo = String.valueOf(vDescMedida.get(1));
 		}else
 			Log.getInstance().trace("La HashTable no tiene key DISPAROS_AC_FACT");
 		refDatos = new CenOpePaDiDatosEventos();
		refDatos.setGrupo((String)htCodGrupo.get(vListaAux.get(0)));
		refDatos.setMedida(sTitulo);
		refDatos.setDatoDia(lDispACFactDay);
		refDatos.setDatoMes(lDispACFactMonth);		
		refDatos.setDatoAno(lDispACFactYear);		
		arrayDatosEventos.add(refDatos);		 		
		
		sTitulo = "";		
 		if(htCodMed.containsKey(_DISPAROS_AC_GO_FACT)){
			Vector vDescMedida = new Vector(2);
 			vDescMedida = (Vector)htCodMed.get(_DISPAROS_AC_GO_FACT);
	    	sTitulo = String.valueOf(vDescMedida.get(1));
 		}else
 			Log.getInstance().trace("La HashTable no tiene key DISPAROS_AC_GO_FACT");
 		refDatos = new CenOpePaDiDatosEventos();
		refDatos.setGrupo((String)htCodGrupo.get(vListaAux.get(0)));
		refDatos.setMedida(sTitulo);
		refDatos.setDatoDia(lDispACGoFactDay);
		refDatos.setDatoMes(lDispACGoFactMonth);		
		refDatos.setDatoAno(lDispACGoFactYear);		
		arrayDatosEventos.add(refDatos);		 		
		
		sTitulo = "";		
 		if(htCodMed.containsKey(_DISPAROS_BC_FACT)){
			Vector vDescMedida = new Vector(2);
 			vDescMedida = (Vector)htCodMed.get(_DISPAROS_BC_FACT);
	    	sTitulo = String.valueOf(vDescMedida.get(1));
 		}else
 			Log.getInstance().trace("La HashTable no tiene key DISPAROS_BC_FACT");
 		refDatos = new CenOpePaDiDatosEventos();
		refDatos.setGrupo((String)htCodGrupo.get(vListaAux.get(0)));
		refDatos.setMedida(sTitulo);
		refDatos.setDatoDia(lDispBCFactDay);
		refDatos.setDatoMes(lDispBCFactMonth);		
		refDatos.setDatoAno(lDispBCFactYear);		
		arrayDatosEventos.add(refDatos);		 		
		
		sTitulo = "";		
 		if(htCodMed.containsKey(_DISPAROS_BC_GO_FACT)){
			Vector vDescMedida = new Vector(2);
 			vDescMedida = (Vector)htCodMed.get(_DISPAROS_BC_GO_FACT);
	    	sTitulo = String.valueOf(vDescMedida.get(1));
 		}else
 			Log.getInstance().trace("La HashTable no tiene key DISPAROS_BC_GO_FACT");
 		refDatos = new CenOpePaDiDatosEventos();
		refDatos.setGrupo((String)htCodGrupo.get(vListaAux.get(0)));
		refDatos.setMedida(sTitulo);
		refDatos.setDatoDia(lDispBCGoFactDay);
		refDatos.setDatoMes(lDispBCGoFactMonth);		
		refDatos.setDatoAno(lDispBCGoFactYear);		
		arrayDatosEventos.add(refDatos);		 		
		
		sTitulo = "";		
 		// The PLS and ESO _FACT pairs read indices 20 to 23, in the same base-then-_GO_ order as
 		// their _ODC counterparts.
 		if(htCodMed.containsKey(_PLS_FACT)){
			Vector vDescMedida = new Vector(2);
 			vDescMedida = (Vector)htCodMed.get(_PLS_FACT);
	    	sTitulo = String.valueOf(vDescMedida.get(1));
 		}else
 			Log.getInstance().trace("La HashTable no tiene key PLS_FACT");
 		refDatos = new CenOpePaDiDatosEventos();
		refDatos.setGrupo((String)htCodGrupo.get(vListaAux.get(0)));
		refDatos.setMedida(sTitulo);
		refDatos.setDatoDia(lPlsFactDay);
		refDatos.setDatoMes(lPlsFactMonth);		
		refDatos.setDatoAno(lPlsFactYear);		
		arrayDatosEventos.add(refDatos);		 		
		
		sTitulo = "";		
 		if(htCodMed.containsKey(_PLS_GO_FACT)){
			Vector vDescMedida = new Vector(2);
 			vDescMedida = (Vector)htCodMed.get(_PLS_GO_FACT);
	    	sTitulo = String.valueOf(vDescMedida.get(1));
 		}else
 			Log.getInstance().trace("La HashTable no tiene key PLS_GO_FACT");
 		refDatos = new CenOpePaDiDatosEventos();
		refDatos.setGrupo((String)htCodGrupo.get(vListaAux.get(0)));
		refDatos.setMedida(sTitulo);
		refDatos.setDatoDia(lPlsGoFactDay);
		refDatos.setDatoMes(lPlsGoFactMonth);		
		refDatos.setDatoAno(lPlsGoFactYear);		
		arrayDatosEventos.add(refDatos);		 		
		
		sTitulo = "";		
 		if(htCodMed.containsKey(_ESO_FACT)){
			Vector vDescMedida = new Vector(2);
 			vDescMedida = (Vector)htCodMed.get(_ESO_FACT);
	    	sTitulo = String.valueOf(vDescMedida.get(1));
 		}else
 			Log.getInstance().trace("La HashTable no tiene key ESO_FACT");
 		refDatos = new CenOpePaDiDatosEventos();
		refDatos.setGrupo((String)htCodGrupo.get(vListaAux.get(0)));
		refDatos.setMedida(sTitulo);
		refDatos.setDatoDia(lEsoFactDay);
		refDatos.setDatoMes(lEsoFactMonth);		
		refDatos.setDatoAno(lEsoFactYear);		
		arrayDatosEventos.add(refDatos);		 		
		
		sTitulo = "";		
 		if(htCodMed.containsKey(_ESO_GO_FACT)){
			Vector vDescMedida = new Vector(2);
 			vDescMedida = (Vector)htCodMed.get(_ESO_GO_FACT);
	    	sTitulo = String.valueOf(vDescMedida.get(1));
 		}else
 			Log.getInstance().trace("La HashTable no tiene key ESO_GO_FACT");
 		refDatos = new CenOpePaDiDatosEventos();
		refDatos.setGrupo((String)htCodGrupo.get(vListaAux.get(0)));
		refDatos.setMedida(sTitulo);
		refDatos.setDatoDia(lEsoGoFactDay);
		refDatos.setDatoMes(lEsoGoFactMonth);		
		refDatos.setDatoAno(lEsoGoFactYear);		
		arrayDatosEventos.add(refDatos);		 		
		
		sTitulo = "";		
 		if(htCodMed.containsKey(_RECHAZOS_FACT)){
			Vector vDescMedida = new Vector(2);
 			vDescMedida = (Vector)htCodMed.get(_RECHAZOS_FACT);
	    	sTitulo = String.valueOf(vDescMedida.get(1));
 		}else
 			Log.getInstance().trace("La HashTable no tiene key RECHAZOS_FACT");
 		refDatos = new CenOpePaDiDatosEventos();
		refDatos.setGrupo((String)htCodGrupo.get(vListaAux.get(0)));
		refDatos.setMedida(sTitulo);
		refDatos.setDatoDia(lRechCFactDay);
		refDatos.setDatoMes(lRechCFactMonth);		
		refDatos.setDatoAno(lRechCFactYear);		
		arrayDatosEventos.add(refDatos);		 		
		
		sTitulo = "";		
 		if(htCodMed.containsKey(_RECHAZOS_GO_FACT)){
			Vector vDescMedida = new Vector(2);
 			vDescMedida = (Vector)htCodMed.get(_RECHAZOS_GO_FACT);
	    	sTitulo = String.valueOf(vDescMedida.get(1));
 		}else
 			Log.getInstance().trace("La HashTable no tiene key RECHAZOS_GO_FACT");
 		// After this last add, the call has appended exactly 27 rows to a list that obtenerEventos
 		// created empty, whether or not any key was found in htCodMed.
 		refDatos = new CenOpePaDiDatosEventos();
		refDatos.setGrupo((String)htCodGrupo.get(vListaAux.get(0)));
		refDatos.setMedida(sTitulo);
		refDatos.setDatoDia(lRechCGoFactDay);
		refDatos.setDatoMes(lRechCGoFactMonth);		
		refDatos.setDatoAno(lRechCGoFactYear);		
		arrayDatosEventos.add(refDatos);		 		
	}
}
