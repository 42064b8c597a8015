/*
 * Builds the response a mobile client gets when it opens a conditions-of-means record, either
 * prefilled for a new record (id 0) or loaded from an existing one. executeBusiness may first set
 * the record's mobile flag and commit, then readCondMedios gathers the work-order ids, fetches
 * their data through a BDI interface, and hands off to altaCondMedios or detalleCondMedios. Those
 * two run one batched GcqsQuerySystem call and turn each named result set into nested result
 * objects through the get* readers. The instance fields carry work-order values and a creation
 * date from one step to the next, so the call order inside readCondMedios matters. getResult
 * returns what executeBusiness stored.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.comunef.helper.CenBdiDataWorkOrder;
import com.cydenex.ocen.bdi.funexp.helper.CenBdiManageCenbdtTablaHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpePtMobileHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.helper.CenopePtccFirmasHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePtccHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccCondMedios;
import com.cydenex.ocen.operacion.persistence.CenopePtccOt;
import com.cydenex.ocen.operacion.servlets.CenOpePtMobileCondMediosReadRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtMobileCondMediosReadResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtMobileCondMediosReadResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/** 
 * Servicio de lectura de Condiciones de Medios Principal.
 * 
 */
public class CenOpePtMobileCondMediosReadService extends CenOpeStandardService 
{
	/**
	 * Interface code handed to CenBdiInterfaceLaunchHelper in getListaOTs to fetch work-order data
	 * for a list of ids.
	 */
	private static final String S_INT_OPE_MAN_OTS = "OPEMAN0007";
	
//*******************************************************************
//************************* Public methods **************************
//*******************************************************************
    
    /** Returns the object as a string.
     */
    public String toString()
    {
    	// Stays null only if the analyzer call below throws.
    	String strReturn = null;
	
        // The string is built by ObjectAnalyzer from this instance's state, which includes the
        // work-order fields and the creation date left by the last read.
        strReturn = ObjectAnalyzer.toString(this, false, true);
		
        return strReturn;
    } 
    
    /** Execute business logic.
     * @throws CenBusinessRuleException BusinessRuleException 
     */ 
    public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
    {
    	// All the work and all exception conversion happen in executeBusinessImpl, so this public
    	// entry point adds nothing.
    	executeBusinessImpl(object);
    }

    /** Executes business processing and generates business exceptions.
     * @param object execute object
     */
    private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException 
    {

    	
    	// Every checked exception thrown by the steps below is turned into a
    	// CenBusinessRuleException by CenOpeTreatExceptions, so callers see only that one type.
    	try
    	{
           	//Recuperamos el objeto request
    		CenOpePtMobileCondMediosReadRequestDOMImpl rq = 
		    (CenOpePtMobileCondMediosReadRequestDOMImpl)object.getRequest();
            
    		// Comprobar el HeaderData.
    		CenOpeRqHeaderData rqHeaderData  = new CenOpeRqHeaderData(
                                             rq
                                             , object.getConnection());
    		// The error bundle is stored on the header because getListaOTs later takes its locale
    		// language to look up service descriptions.
    		rqHeaderData.setErrBundle(object.getBundle());
    	    	    	
    		//Creamos el objeto result
    		ICenOpePtMobileCondMediosReadResult rs = new CenOpePtMobileCondMediosReadResultDOMImpl();
       		// Note that rs is replaced by the object readCondMedios returns further down.
       		rs.setUser(object.getRequest().getUser()); 
            
    		// Custodia is reported as 1 only when this request actually moved the record to
    		// mobile; in every other case it stays 0.
    		long lCustodia = 0;
        	// The download step runs only when the request carries the flag and names an existing
        	// record. A zero id means a new record is being prepared, so there is nothing to
        	// update.
        	if(rq.existsDescargar() && rq.getIdCondMedios() > 0){
        		com.cydenex.ocen.operacion.persistence.CenopePtccCondMedios pCond = 
        			com.cydenex.ocen.operacion.persistence.CenopePtccCondMedios.read(rqHeaderData.getConn(), rq.getIdCondMedios());
        		// A missing record (null from read) or a flag value other than 1 leaves the
        		// database untouched.
        		if (pCond != null && rq.getDescargar() == 1) {        			
        			// If the record is already marked as mobile, nothing is written and custodia
        			// stays 0. A second download request therefore reports 0, not 1.
        			if (!pCond.getIndMobile()) {
        				pCond.setIndMobile(true);
        				pCond.update(rqHeaderData.getConn());
        				// The commit happens here, before the read, so the flag change is
        				// persisted even if a later query fails and the request ends in an
        				// exception.
        				rqHeaderData.getConn().commit();
        				lCustodia = 1;
        			}
        		}
        	} 
    		// Every id from the request is passed as is. readCondMedios treats a zero IdCondMedios
    		// as a new record and a zero IdPermTrabajo as a request for a single work order.
    		rs = readCondMedios(rqHeaderData, rq.getIdCondMedios(), rq.getIdPermTrabajo(), rq.getIdOt(),
			    						   rq.getIdNodoAsociado());
    		
            // Set after the read because readCondMedios builds a fresh result object, and any
            // value set earlier would be lost.
            rs.setCustodia(lCustodia);
    		// getResult later reads the result back from the execute object.
    		object.setBusinessObject(rs);
        	
    	}
    	catch (InvalidResult e)
        {
    		// InvalidResult comes from the setters of the result objects.
    		throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
    	}
		catch (InvalidRequest e)
		{
			// InvalidRequest comes from the request getters and the query or interface helpers.
			throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
		}	 
		catch (GcqsQuerySystemException e)
		{
		    // Raised by the batched GcqsQuerySystem execution in the alta and detalle paths.
		    throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
		}
		catch (SQLException e)
		{
			// Covers the update and commit above as well as every result-set read.
			throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
		}
		catch (BusinessRuleException e)
		{
			// This is the only conversion that does not take the bundle; the exception is passed
			// through on its own.
			throw CenOpeTreatExceptions.getBusinessRuleException(e);
		}
		catch (GcgcCorruptedRegisterException e)
		{
		    // Thrown by the persistence read of the record at the top of the method.
		    throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
		}
		catch (ParseException e)
		{
		    // Comes from getFecha when a timestamp string does not match the yyyy-MM-dd HH:mm:ss
		    // pattern.
		    throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
		}		
	}
    
    /**
     * Works in three steps. It collects the work-order ids, loads their data once through
     * getListaOTs, and then picks the new-record or existing-record path. The signature types are
     * added last, because both paths create their own result object. getListaOTs must run before
     * either path, since it fills the instance fields that setValoresOT and setValoresAltaOT copy
     * into the detail.
     */
    private ICenOpePtMobileCondMediosReadResult readCondMedios(CenOpeRqHeaderData rqHeaderData,
																		    long lIdCondMedios,
																		    long lIdPermTrabajo,
																		    long lIdOt,
																		    long lIdNodoAsociado)
    throws SQLException, InvalidResult, InvalidRequest, BusinessRuleException, GcqsQuerySystemException, ParseException
    {
       	// This object is always replaced by whichever path runs below.
       	ICenOpePtMobileCondMediosReadResult  					rs				= new CenOpePtMobileCondMediosReadResultDOMImpl();
       	// Replaced by the getListaOTs result before it is used.
       	ICenOpePtMobileCondMediosReadResult.Detalle.ListaOrdenTrabajo rsListaOT 		= new ICenOpePtMobileCondMediosReadResult.Detalle.ListaOrdenTrabajo();
       	// Holds boxed Long ids, the form the BDI interface receives under the IDS_LIST label.
       	ArrayList 																listIdOT		= new ArrayList();
        
	       //Obtenemos la lista de IDs de OTs (de 1 o varias)
	   	 if (lIdPermTrabajo == 0){
	   		 // With no permit the request's single OT id is used as is, even when it is 0. In that
	   		 // case the interface is still called with a one-element list.
	   		 listIdOT.add(new Long(lIdOt));
	   	 } else {
	   		// With a permit, every work order linked to it is collected. For example, a permit
	   		// with OTs 11, 12 and 13 gives a list [11, 12, 13]. The where clause is built by
	   		// joining the text with the long value.
	   		Vector vCenopePtccOt = CenopePtccOt.search(rqHeaderData.getConn(), "ID_PERM_TRABAJO = " + lIdPermTrabajo, null);
	   		
	   		// If the permit has no linked work orders, the list stays empty and getListaOTs
	   		// receives an empty list.
	   		if (!vCenopePtccOt.isEmpty()){
	   			// The Vector is raw, so each element is cast back to CenopePtccOt.
	   			for(Object oPtOt : vCenopePtccOt){
	   				CenopePtccOt pCenopePtccOt = (CenopePtccOt)oPtOt;
	   				// Each OT is boxed explicitly as a Long.
	   				listIdOT.add(new Long(pCenopePtccOt.getIdOt()));
	   			}
	   		}
	   	 }
	   	 
	   	// Besides returning the list, this call overwrites the instance OT fields with the values
	   	// of the last work order returned.
	   	rsListaOT = getListaOTs(rqHeaderData, listIdOT);
	   	
	   	 //Comprobamos si el IdCondMedios es 0
       if (lIdCondMedios == 0){
       	//Método alta.  Queries: QRY_PRINCIPAL_ALTA, QRY_DESPLEGABLES, QRY_RIESGOS, QRY_CAMPOS_OBLIG, QRY_CONFIG_OT    
           	rs = altaCondMedios(rqHeaderData, lIdNodoAsociado, lIdPermTrabajo, rsListaOT);
       }
       else{
       	//Método detalle.  Queries: QRY_PRINCIPAL_DetalLE, QRY_DESPLEGABLES, QRY_RIESGOS, QRY_CAMPOS_OBLIG, QRY_CONFIG_PT        	
           	rs = detalleCondMedios(rqHeaderData, lIdNodoAsociado, lIdCondMedios, rsListaOT, lIdPermTrabajo);
       }
       
		// Asignamos los tipos de firma
		rs.setTipoFirmaPreventivo(CenOpeShared.getTipoFirmaPreventivo());
		// The seven signature-type codes come from CenOpeShared. They are the same for both paths
		// and are set on whichever result was built.
		rs.setTipoFirmaPrevSuperv(CenOpeShared.getTipoFirmaPreventivoSuperv());
		// Set from the technical-preventive type code.
		rs.setTipoFirmaTecPrev(CenOpeShared.getTipoFirmaTecPrev());

		// The getter name is used as it stands.
		rs.setTipoFirmaPeligrSolic(CenOpeShared.getTipoFirmaPreligrSolic());
		// The three risk signature types follow: authorising chief, requesting chief and OM chief.
		rs.setTipoFirmaRiesgJefeAutor(CenOpeShared.getTipoFirmaJefeAutoriz());
		// Requesting-chief type code.
		rs.setTipoFirmaRiesgJefeSolic(CenOpeShared.getTipoFirmaJefeSolic());
		// OM-chief type code.
		rs.setTipoFirmaRiesgJefeOm(CenOpeShared.getTipoFirmaJefeOm());
				
		// The caller adds the custodia value to this object after it returns.
		return 	rs;
    }
    
    /**
     * Prepares a new, unsaved record. It runs one batched query method, copies the principal row
     * and resets its id and lock, and fills the lists. When no permit is given, it takes node and
     * work-order values from the fields getListaOTs just set. The fields are read in a fixed order
     * because getQryConfig compares against dFechaCreacion, which getQryPrincipalAlta sets to the
     * current time.
     */
    private ICenOpePtMobileCondMediosReadResult altaCondMedios(CenOpeRqHeaderData rqHeaderData, long lIdNodo, long lIdPT,
   		 												ICenOpePtMobileCondMediosReadResult.Detalle.ListaOrdenTrabajo rsListaOT)
    throws InvalidRequest, InvalidResult, GcqsQuerySystemException, SQLException, CenBusinessRuleException, ParseException
    {
	    // Constantes.
	    GcqsQuerySystem querySystem = null;
	    // Reused for each named result set in turn; the finally block closes whichever one was
	    // assigned last.
	    ResultSet rs = null;
	    
	    // Name of the batched query method. The result sets are then fetched one by one with the
	    // query names that follow.
	    final String strMethod      = "CENOPE_MET_PTMOBILE_COND_MED_ALTA_PT";
		
		// The same signature-user, instruction, obligatory-field, config and relation query names
		// are used in detalleCondMedios. Only the principal and risk-list names differ.
		final String strQryPrincipal  = "CENOPE_QRY_PTMOBILE_COND_MED_ALTA_PT";
		// Rows from this query become the list of signature users in getDesplegables.
		final String strQryUsuFirmas  = "CENOPE_QRY_PTMOBILE_COND_MED_FIRMA_USER";
	    // Returns the safety instructions for the node.
	    final String strQryInst 	  = "CENOPE_QRY_GET_INSTR_SEG";
	    // Returns the risk and means rows for a new record.
	    final String strQryRiesgMed   = "CENOPE_QRY_PTCC_GET_CONDICIONES_RIESGOS_LIST";
	    // Returns the obligatory fields, filtered later by node.
	    final String strQryOblig      = "CENOPE_QRY_PTCC_CAMPOS_OBLIG_DATA";       
	    // Returns the node configuration read by getQryConfig.
	    final String strQryConfig = "CENOPE_QRY_GET_PTCC_CONFIG_NODO";       
	    // Returns risk-to-means relation pairs.
	    final String strRelRiesMed = "CENOPE_QRY_PTCC_GET_REL_RIESGOS_MEDIOS";
	    // Returns instruction-to-risk relation pairs.
	    final String strRelRiesInst = "CENOPE_QRY_PTCC_GET_RIESGOS_REL_INSTR";
	    // A two-element array holding the risk type and the means type. It is passed whole as a
	    // single query argument, not as two separate ones.
	    String[] strTipos = new String[2];
	    // First entry: the risk type code.
	    strTipos[0] = String.valueOf(CenOpeShared.getOpeTipoRiesgo());
	    // Second entry: the means type code.
	    strTipos[1] = String.valueOf(CenOpeShared.getOpeTipoMedio());

	    // Result
	    final ICenOpePtMobileCondMediosReadResult rsResult = new CenOpePtMobileCondMediosReadResultDOMImpl();
	    // Replaced by the object getQryPrincipalAlta returns.
	    ICenOpePtMobileCondMediosReadResult.Detalle rsDetalle = new ICenOpePtMobileCondMediosReadResult.Detalle();
	    // Every instruction row is added here and then attached to the detail.
	    final ICenOpePtMobileCondMediosReadResult.Detalle.ListaInstrSeg rsListaInstr = new ICenOpePtMobileCondMediosReadResult.Detalle.ListaInstrSeg();
	    // A new instruction object is created for each row.
	    ICenOpePtMobileCondMediosReadResult.Detalle.ListaInstrSeg.InstrSeg rsInst;
	    
	    // Every risk row is added here and then attached to the detail.
	    final ICenOpePtMobileCondMediosReadResult.Detalle.ListaRiesgosMedios rsListaRiesgos = new ICenOpePtMobileCondMediosReadResult.Detalle.ListaRiesgosMedios();
	    // A new risk object is created for each row.
	    ICenOpePtMobileCondMediosReadResult.Detalle.ListaRiesgosMedios.Riesgo rsRiesgo;
	    // The means linked to the current risk.
	    ICenOpePtMobileCondMediosReadResult.Detalle.ListaRiesgosMedios.Riesgo.ListaMediosAsoc rsListaMediosAsoc;
	    // The risks linked to the current instruction.
	    ICenOpePtMobileCondMediosReadResult.Detalle.ListaInstrSeg.InstrSeg.ListaRiesgosAsoc rsListaRiesgosAsoc;
	    
	    // Replaced by the getDesplegables result.
	    ICenOpePtMobileCondMediosReadResult.Desplegables rsDesplegables = new ICenOpePtMobileCondMediosReadResult.Desplegables();

	    // Only fields whose node matches are added.
	    final ICenOpePtMobileCondMediosReadResult.ListaCamposObligatorios rsListaOblig = new ICenOpePtMobileCondMediosReadResult.ListaCamposObligatorios();     
	    // A new field object is created for each matching row.
	    ICenOpePtMobileCondMediosReadResult.ListaCamposObligatorios.Campo rsCampo = null;

	    // Filled in place by getQryConfig, which also sets the signature-management flag on the
	    // detail.
	    final ICenOpePtMobileCondMediosReadResult.ConfiguracionNodo rsConfig = new ICenOpePtMobileCondMediosReadResult.ConfiguracionNodo();
		
		// Everything in this block runs before the finally clause closes the statements and the
		// last result set, even when a query or setter throws.
		try{		
			// Gcqs query					
	        Log.getInstance().trace("Ejecutar método: "+strMethod);        
	
            // Generar los argumentos del query.
            // Para cada query se debe construir un vector con los valores de los argumentos
            Vector vecArgumentsValues = new Vector();
            // The outer vector holds one inner vector per query. Each inner vector carries no
            // query name, so its position alone ties it to a query, and reordering or removing one
            // shifts the arguments of every query after it.
            Vector vecArgumentsForQuery = null;
            	      	            
            //QRY_PRINCIPAL_ALTA
            vecArgumentsForQuery = new Vector(1);
            // The principal query takes the permit id, which is 0 when the request names only a
            // work order.
            vecArgumentsForQuery.add(String.valueOf(lIdPT));
            // Appended first, matching the principal query.
            vecArgumentsValues.add(vecArgumentsForQuery);          
            
	      	//QRY_DESPLEGABLES
	      	//Para Ejecutor
	        vecArgumentsForQuery = new Vector(1);
	        // The node id is used to select signature users.
	        vecArgumentsForQuery.add(String.valueOf(lIdNodo));
	        // Appended second.
	        vecArgumentsValues.add(vecArgumentsForQuery);          
	
	      	
	      	//QRY_INSTRUCCIONES
	        //Para Instrucciones seguridad
	        vecArgumentsForQuery = new Vector(2);
	        // The instructions query takes the document-in-force state constant first, then the
	        // node.
	        vecArgumentsForQuery.add(CenBdiShared.ID_ESTADO_DOC_VIGOR);
	        // Second argument: the node.
	        vecArgumentsForQuery.add(String.valueOf(lIdNodo));
	        // Appended third.
	        vecArgumentsValues.add(vecArgumentsForQuery);
	      	      	
	      	//QRY_RIESGOS
	        //Para lista de medios y riesgos
	        vecArgumentsForQuery = new Vector(3);
	        // The fixed "0" stands as the record id, since a new record has no saved risks yet.
	        // The type array and the node follow.
	        vecArgumentsForQuery.add("0");
	        // The two-element type array goes in as one argument.
	        vecArgumentsForQuery.add(strTipos);
	        // Third argument: the node.
	        vecArgumentsForQuery.add(String.valueOf(lIdNodo));
	        // Appended fourth.
	        vecArgumentsValues.add(vecArgumentsForQuery);
	        
	      	      	
	      	//QRY_RIESGOS_ASOCIADOS
	        //No tiene parámetros
	        vecArgumentsForQuery = new Vector(0);
	        // An empty vector is still appended so that the queries after it keep their positions.
	        vecArgumentsValues.add(vecArgumentsForQuery); 
	        
	      	//QRY_CAMPOS_OBLIG
	        //Para Ejecutor
	        vecArgumentsForQuery = new Vector(0);
	        // The node is the only argument. Rows are still filtered by node again when they are
	        // read.
	        vecArgumentsForQuery.add(String.valueOf(lIdNodo));
	        // Appended sixth.
	        vecArgumentsValues.add(vecArgumentsForQuery);
	      	

	      	//QRY_RIESGOS_ASOC_INST
	      	//Para Riesgos
	      	vecArgumentsForQuery = new Vector(2);
	      	// The risk type goes in as a single string, not as the two-element array.
	      	vecArgumentsForQuery.add(String.valueOf(CenOpeShared.getOpeTipoRiesgo()));
	      	// Second argument: the node.
	      	vecArgumentsForQuery.add(String.valueOf(lIdNodo));
	      	// Appended seventh.
	      	vecArgumentsValues.add(vecArgumentsForQuery);
	      	
	      	//Para lista de medios y riesgos
	        vecArgumentsForQuery = new Vector(3);
	        // Same pattern as the instructions argument, with the type array added as a third
	        // element.
	        vecArgumentsForQuery.add(CenBdiShared.ID_ESTADO_DOC_VIGOR);
	        // Second argument: the node.
	        vecArgumentsForQuery.add(String.valueOf(lIdNodo));
	        // Third argument: the type array.
	        vecArgumentsForQuery.add(strTipos);
	        // Appended last.
	        vecArgumentsValues.add(vecArgumentsForQuery);

			// Generar la invocacion con el nombre del query 
			// y la coleccion de argumentos.
			
			querySystem = new GcqsQuerySystem(strMethod, vecArgumentsValues, 0, null, 0, rqHeaderData.getLanguage().getLanguageCode(), rqHeaderData.getCountry().getCountryCode());

			// The query system works on the request's connection, so it sees the mobile flag
			// committed in executeBusinessImpl.
			querySystem.setConnection(rqHeaderData.getConn());
			// All queries of the method run here; the getResultSet calls below only fetch results
			// that are already produced.
			querySystem.execute();
      	
			//Query PRINCIPAL
			rs = querySystem.getResultSet(strQryPrincipal);
	    	// Must run before getQryConfig, because it sets dFechaCreacion to the current time.
	    	rsDetalle = getQryPrincipalAlta(rs, rqHeaderData, lIdNodo);
	    	// A new record always starts with id 0 and lock 1, whatever the principal row held.
	    	rsDetalle = setValoresPorDefecto(rsDetalle);
	    	
	    	// Without a permit the requester is the current user. With a permit the values from
	    	// the principal row are kept.
	    	if(lIdPT == 0){
	    		// Id of the current user.
	    		rsDetalle.setIdSolicitante(rqHeaderData.getUser().getId());	    		
	    		// Name of the current user.
	    		rsDetalle.setNombreSolicitante(rqHeaderData.getUser().getName());
	    	}
	    	//Query DESPLEGABLES
	    	rs = querySystem.getResultSet(strQryUsuFirmas);
	    	// Besides the signature users, this call also runs two helper lookups that fill the
	    	// executor and supervisor lists.
	    	rsDesplegables = getDesplegables(rs, rqHeaderData, lIdNodo);
	    	
	        // Query RIESGOS ASOC INST
			Hashtable hsRelInstrRies = new Hashtable();
			// Groups relation rows by document id into a list of risk ids. For example, rows
			// (5,10), (5,11) and (7,10) give 5→[10,11] and 7→[10].
			rs = querySystem.getResultSet(strRelRiesInst);
			// Each relation row adds one risk id to its document's list.
			while(rs.next()){
				// The long key is autoboxed to Long, so the lookups below using a long find the
				// same entry.
				long lKey = rs.getLong(ID_DOCUM);
				ArrayList listRiesgos = new ArrayList();
				// Reuses the existing list for a document already seen; otherwise the new empty
				// list is used.
				if(hsRelInstrRies.containsKey(lKey)){
					listRiesgos = (ArrayList)hsRelInstrRies.get(lKey);
				}
				// This relation reads its risk id from the ID_CHECK_RIESGOS column.
				listRiesgos.add(new Long(rs.getLong("ID_CHECK_RIESGOS")));
				// Re-putting the same list is harmless; for a new key it stores the first entry.
				hsRelInstrRies.put(lKey, listRiesgos);
			}			
	    	// Query LISTA INSTRUCCIONES
	    	rs = querySystem.getResultSet(strQryInst);
	    	// Each instruction row becomes one InstrSeg carrying its linked risk ids from the map
	    	// built above.
	    	while(rs.next()){
		    	rsInst = new ICenOpePtMobileCondMediosReadResult.Detalle.ListaInstrSeg.InstrSeg();
	    		rsListaRiesgosAsoc = new ICenOpePtMobileCondMediosReadResult.Detalle.ListaInstrSeg.InstrSeg.ListaRiesgosAsoc();
	    		
	    		// The document id is the key into the risk map.
	    		rsInst.setIdDocum(rs.getLong(ID_DOCUM));
	    		//Se cargan los riesgos asociados a la instruccion
				long lIdDocum = rs.getLong(ID_DOCUM);
				// Documents with no relation rows get an empty risk list rather than none.
				ArrayList listRiesgos = new ArrayList();
				// Looks up the risk ids for this document.
				if(hsRelInstrRies.containsKey(lIdDocum)){
					listRiesgos = (ArrayList)hsRelInstrRies.get(lIdDocum);	   
				}
				// Copies every grouped risk id into the instruction's list.
				for(int i=0; i< listRiesgos.size(); i++){
					// Unboxes each stored Long.
					long lIdRiesgo = ((Long)listRiesgos.get(i)).longValue();
					// One risk id per relation row.
					rsListaRiesgosAsoc.addIdChksRiesgos(lIdRiesgo);
				}
				// Attached even when the list is empty.
				rsInst.setListaRiesgosAsoc(rsListaRiesgosAsoc);
	    		// Text columns go through getValor, so a null column becomes an empty string.
	    		rsInst.setCodDocum(getValor(rs.getString("COD_DOCUM")));
	    		// Document title.
	    		rsInst.setTituloDocum(getValor(rs.getString("TITULO_DOCUM")));
	    		// Storage type.
	    		rsInst.setTipoAlmacenamiento(getValor(rs.getString("TIPO_ALMACENAMIENTO")));
	    		// External code.
	    		rsInst.setCodExterno(getValor(rs.getString("COD_EXTERNO")));
	    		// Document path.
	    		rsInst.setPathDocum(getValor(rs.getString("PATH_DOCUM")));
	    		// File name.
	    		rsInst.setNombreDocum(getValor(rs.getString("NOMBRE_FICHERO")));
	    		
	    		// Instructions keep the query's row order.
	    		rsListaInstr.addInstrSeg(rsInst);
	    	}
	    	// Attached after every row has been read.
	    	rsDetalle.setListaInstrSeg(rsListaInstr);
	    
			// Groups means ids by risk id in the same way as the instruction map; rows (10,20) and
			// (10,21) give 10→[20,21].
			Hashtable hsRelRiesMed = new Hashtable();
			// Fetches the risk-to-means relation pairs.
			rs = querySystem.getResultSet(strRelRiesMed);
			// Each row adds one means id to its risk's list.
			while(rs.next()){
				// This relation uses the ID_CHCK_RIESGOS and ID_CHCK_MEDIOS columns, while the
				// risk list itself is keyed by ID_CHKS_RIESGOS.
				long lKey = rs.getLong("ID_CHCK_RIESGOS");
				ArrayList listMedios = new ArrayList();
				// Reuses the list of a risk already seen.
				if(hsRelRiesMed.containsKey(lKey)){
					listMedios = (ArrayList)hsRelRiesMed.get(lKey);
				}
				// Adds the means id of this row.
				listMedios.add(new Long(rs.getLong("ID_CHCK_MEDIOS")));
				// Stores the list under the risk id.
				hsRelRiesMed.put(lKey, listMedios);
			}
	    	// Query LISTA RIESGOS-MEDIOS
	    	rs = querySystem.getResultSet(strQryRiesgMed);
	    	// Each risk row becomes one Riesgo carrying its linked means ids.
	    	while(rs.next()){
		    	// New risk object for this row.
		    	rsRiesgo = new ICenOpePtMobileCondMediosReadResult.Detalle.ListaRiesgosMedios.Riesgo();
		    	// New means list for this risk.
		    	rsListaMediosAsoc = new ICenOpePtMobileCondMediosReadResult.Detalle.ListaRiesgosMedios.Riesgo.ListaMediosAsoc();
		    
		    	// The same column supplies both the id and the map key.
		    	rsRiesgo.setIdChksRiesgos(rs.getLong(ID_CHKS_RIESGOS));
			       //Se cargan los medios asociados al riesgo
				long lChksRiesgo = rs.getLong(ID_CHKS_RIESGOS);
				// Risks with no relation rows get an empty means list.
				ArrayList listMedios = new ArrayList();
				// Looks up the means ids for this risk.
				if(hsRelRiesMed.containsKey(lChksRiesgo)){
					listMedios = (ArrayList)hsRelRiesMed.get(lChksRiesgo);
				}
				// Copies every grouped means id.
				for(int i=0; i< listMedios.size(); i++){
					// Unboxes each stored Long.
					long lIdMedios = ((Long)listMedios.get(i)).longValue();
					// One means id per relation row.
					rsListaMediosAsoc.addIdChksMedios(lIdMedios);
				}

				// Attached even when the list is empty.
				rsRiesgo.setListaMediosAsoc(rsListaMediosAsoc);
	    	                   
		    	// On this path the rows come from a query run with record id "0".
		    	rsRiesgo.setIdCondMedRiesgos(rs.getLong("ID_COND_MEDIOS_RIESGO"));
		    	// Lock value of the risk row.
		    	rsRiesgo.setOptimistLock(rs.getLong(OPTIMIST_LOCK));
		    	// Text description; null becomes "".
		    	rsRiesgo.setDesChksRiesgos(getValor(rs.getString("DESCRIPCION")));
		    	// Flag value of the row.
		    	rsRiesgo.setFlgValue(rs.getInt("FLG_VALUE"));
		    	// Type code of the row.
		    	rsRiesgo.setTipo(rs.getLong("TIPO"));
		    	// Default value of the row.
		    	rsRiesgo.setValorDefecto(rs.getLong("VALOR_DEFECTO"));
		    	// Display order of the row.
		    	rsRiesgo.setOrden(rs.getLong("ORDEN"));
		
	    		// Risks keep the query's row order.
	    		rsListaRiesgos.addRiesgo(rsRiesgo);
	    	}
	    	// Attached after every row has been read.
	    	rsDetalle.setListaRiesgosMedios(rsListaRiesgos);
	    	
	    	// Query CAMPOS OBLIGATORIOS
	    	rs = querySystem.getResultSet(strQryOblig);
	    	// The query may return rows for other nodes; only rows whose COD_NODO_ASOCIADO equals
	    	// the requested node are kept.
	    	while(rs.next()){
	    		// Rows for any other node are skipped.
	    		if(rs.getLong("COD_NODO_ASOCIADO") == lIdNodo){
	    			// New field object for this row.
	    			rsCampo = new ICenOpePtMobileCondMediosReadResult.ListaCamposObligatorios.Campo();
	    			// Field code; null becomes "".
	    			rsCampo.setCodCampo(getValor(rs.getString("COD_CAMPO")));
	    			// Field description; null becomes "".
	    			rsCampo.setDesCampo(getValor(rs.getString("DES_CAMPO")));
	    			// Added in query order.
	    			rsListaOblig.addCampo(rsCampo);  
	    		}
	    	}
		
	    	// Query CONFIG
	    	getQryConfig(querySystem.getResultSet(strQryConfig), rsConfig, rsDetalle);
	    	
	    	// Asignamos los nuevos valores a algunos campos.  
	    	// Asignamos centro
	    	if(lIdPT == 0){
	    		// Applies only without a permit. It copies the cached OT values and resets the
	    		// permit id and code, overriding the principal row.
	    		rsDetalle = setValoresAltaOT(lIdNodo, rsDetalle);
	    	}	    	    	
	    	// The central is worked out from the node for both new-record cases.
	    	rsDetalle.setIdCentral(CenOpePtccHelper.obtainCentral(lIdNodo, rqHeaderData));
	    	
	    	// Asignamos la lista de OT
	    	rsDetalle.setListaOrdenTrabajo(rsListaOT);
	    	
	    	// The result object is assembled only after every query has been read.
	    	rsResult.setDetalle(rsDetalle);
	    	// Adds the drop-down lists.
	    	rsResult.setDesplegables(rsDesplegables);
	    	// Adds the obligatory fields.
	    	rsResult.setListaCamposObligatorios(rsListaOblig);	    	
	    	// Adds the node configuration.
	    	rsResult.setConfiguracionNodo(rsConfig);		
	    	// The report template code comes from shared configuration, not from the queries.
	    	rsResult.setIdPlantillaCondMed(CenOpeShared.getCodInformePlantillaCondMedios());	    	
		} finally{
		      // Statements are closed first; the result set variable holds only the last one
		      // fetched.
		      if(querySystem != null)
		      {
		        // Closes every statement the query system opened.
		        querySystem.closeStatements();
		      }
		      // Null only if the failure happened before any result set was fetched.
		      if(rs != null)
		      {
		        // Closes the last result set fetched.
		        rs.close();
		      }
		}
		
		
		// Reached only when the try block completes; exceptions propagate after the finally
		// clause.
		return rsResult;
    }
    
    /**
     * Loads an existing record with the same query-batch pattern as altaCondMedios, with three
     * differences. The principal and risk queries take the record id. An extra query lists the
     * instructions already linked to the record so they can be marked as selected. The lock status
     * is added at the end. Work-order values overwrite the detail only when no permit id was
     * passed.
     */
    private ICenOpePtMobileCondMediosReadResult detalleCondMedios(CenOpeRqHeaderData rqHeaderData, long lIdNodo, long lIdCondMed, 
    																					    ICenOpePtMobileCondMediosReadResult.Detalle.ListaOrdenTrabajo rsListaOT,
    																					    long lIdPermTrabajo)
    throws InvalidRequest, InvalidResult, SQLException, GcqsQuerySystemException, ParseException, CenBusinessRuleException
    {
    	// Constantes.
	    GcqsQuerySystem querySystem = null;
	    // Reused for each named result set; the finally block closes the last one.
	    ResultSet rs = null;
	    
	    // Name of the batched query method for an existing record.
	    final String strMethod      = "CENOPE_MET_PTMOBILE_COND_MED_DETALLE";
		
		// Principal query for an existing record.
		final String strQryPrincipal  = "CENOPE_QRY_PTMOBILE_COND_MED_DETALLE";
		// Signature-user query, shared with the new-record path.
		final String strQryUsuFirmas  = "CENOPE_QRY_PTMOBILE_COND_MED_FIRMA_USER";
	    // Instructions for the node.
	    final String strQryInst 	  = "CENOPE_QRY_GET_INSTR_SEG";
	    // Instructions already linked to this record.
	    final String strQryInstDet 	  = "CENOPE_QRY_GET_INSTR_SEG_BY_COND";
	    // Risk and means rows for this record.
	    final String strQryRiesgMed   = "CENOPE_QRY_PTCC_GET_CONDICIONES_RIESGOS_LIST_DET";
	    // Obligatory fields, filtered later by node.
	    final String strQryOblig      = "CENOPE_QRY_PTCC_CAMPOS_OBLIG_DATA";       
	    // Node configuration.
	    final String strQryConfig = "CENOPE_QRY_GET_PTCC_CONFIG_NODO";
	    // Risk-to-means relation pairs.
	    final String strRelRiesMed = "CENOPE_QRY_PTCC_GET_REL_RIESGOS_MEDIOS";
	    // Instruction-to-risk relation pairs.
	    final String strRelRiesInst = "CENOPE_QRY_PTCC_GET_RIESGOS_REL_INSTR";

	    // Result
	    final ICenOpePtMobileCondMediosReadResult rsResult = new CenOpePtMobileCondMediosReadResultDOMImpl();
	    // Replaced by the object getQryPrincipalDetalle returns.
	    ICenOpePtMobileCondMediosReadResult.Detalle rsDetalle = new ICenOpePtMobileCondMediosReadResult.Detalle();
	    // Every instruction row is added here.
	    final ICenOpePtMobileCondMediosReadResult.Detalle.ListaInstrSeg rsListaInstr = new ICenOpePtMobileCondMediosReadResult.Detalle.ListaInstrSeg();
	    // A new instruction object is created for each row.
	    ICenOpePtMobileCondMediosReadResult.Detalle.ListaInstrSeg.InstrSeg rsInst;
	    
	    // Every risk row is added here.
	    final ICenOpePtMobileCondMediosReadResult.Detalle.ListaRiesgosMedios rsListaRiesgos = new ICenOpePtMobileCondMediosReadResult.Detalle.ListaRiesgosMedios();
	    // A new risk object is created for each row.
	    ICenOpePtMobileCondMediosReadResult.Detalle.ListaRiesgosMedios.Riesgo rsRiesgo;
	    // The means linked to the current risk.
	    ICenOpePtMobileCondMediosReadResult.Detalle.ListaRiesgosMedios.Riesgo.ListaMediosAsoc rsListaMediosAsoc;
	    // The risks linked to the current instruction.
	    ICenOpePtMobileCondMediosReadResult.Detalle.ListaInstrSeg.InstrSeg.ListaRiesgosAsoc rsListaRiesgosAsoc;
	    
	    // Replaced by the getDesplegables result.
	    ICenOpePtMobileCondMediosReadResult.Desplegables rsDesplegables = new ICenOpePtMobileCondMediosReadResult.Desplegables();

	    // Only fields whose node matches are added.
	    final ICenOpePtMobileCondMediosReadResult.ListaCamposObligatorios rsListaOblig = new ICenOpePtMobileCondMediosReadResult.ListaCamposObligatorios();     
	    // A new field object is created for each matching row.
	    ICenOpePtMobileCondMediosReadResult.ListaCamposObligatorios.Campo rsCampo = null;

	    // Filled in place by getQryConfig.
	    final ICenOpePtMobileCondMediosReadResult.ConfiguracionNodo rsConfig = new ICenOpePtMobileCondMediosReadResult.ConfiguracionNodo();
		
		// The finally clause closes the statements and the last result set whatever happens here.
		try{		
			// Gcqs query					
	        Log.getInstance().trace("Ejecutar método: "+strMethod);        
	
            // Generar los argumentos del query.
            // Para cada query se debe construir un vector con los valores de los argumentos
            Vector vecArgumentsValues = new Vector();
            // One inner vector per query, in sequence. This path has one more entry than
            // altaCondMedios, for the linked-instructions query, so every later position differs
            // between the two methods.
            Vector vecArgumentsForQuery = null;
            
	      	// QRY_PRINCIPAL_DETALLE
            //QIdCondMedios
            vecArgumentsForQuery = new Vector(1);
            // The principal detail query takes only the record id.
            vecArgumentsForQuery.add(String.valueOf(lIdCondMed));
            // Appended first.
            vecArgumentsValues.add(vecArgumentsForQuery);
             
            //Para Ejecutor
            vecArgumentsForQuery = new Vector(1);
            // Node id for the signature users.
            vecArgumentsForQuery.add(String.valueOf(lIdNodo));
            // Appended second.
            vecArgumentsValues.add(vecArgumentsForQuery);            
	      	
	      	//QRY_INSTRUCCIONES
	        //Para Instrucciones seguridad
	        vecArgumentsForQuery = new Vector(2);
	        // Instructions for the node take the document-in-force state constant and the node.
	        vecArgumentsForQuery.add(CenBdiShared.ID_ESTADO_DOC_VIGOR);
	        // Second argument: the node.
	        vecArgumentsForQuery.add(String.valueOf(lIdNodo));
	        // Appended third.
	        vecArgumentsValues.add(vecArgumentsForQuery);
	      	      	
	      	//QRY_INSTRUCCIONES
	        //Para Instrucciones seguridad que están o no relacionadas
	        vecArgumentsForQuery = new Vector(1);
	        // The linked-instructions query takes the record id only.
	        vecArgumentsForQuery.add(String.valueOf(lIdCondMed));
	        // Appended fourth.
	        vecArgumentsValues.add(vecArgumentsForQuery);
	      	     	      	
	      	//QRY_RIESGOS
	        //Para Riesgos
	        vecArgumentsForQuery = new Vector(1);
	        // Unlike the new-record path, the risk list takes only the record id.
	        vecArgumentsForQuery.add(String.valueOf(lIdCondMed));
	        // Appended fifth.
	        vecArgumentsValues.add(vecArgumentsForQuery);
	      	      	
	      	//QRY_RIESGOS_ASOCIADOS
	        //No tiene parámetros
	        vecArgumentsForQuery = new Vector(0);
	        // Empty, but still appended to keep later positions.
	        vecArgumentsValues.add(vecArgumentsForQuery); 
	        
	      	//QRY_CAMPOS_OBLIG
	        //Para Ejecutor
	        vecArgumentsForQuery = new Vector(0);
	        // Node id for the obligatory fields.
	        vecArgumentsForQuery.add(String.valueOf(lIdNodo));
	        // Appended seventh.
	        vecArgumentsValues.add(vecArgumentsForQuery);
	      	

	      	//QRY_RIESGOS_ASOC_INST
	      	//Para Riesgos
	      	vecArgumentsForQuery = new Vector(2);
	      	// Risk type as a single string.
	      	vecArgumentsForQuery.add(String.valueOf(CenOpeShared.getOpeTipoRiesgo()));
	      	// Second argument: the node.
	      	vecArgumentsForQuery.add(String.valueOf(lIdNodo));
	      	// Appended eighth.
	      	vecArgumentsValues.add(vecArgumentsForQuery);
	      	
	      	//Para lista de medios y riesgos
	        String[] strTipos = new String[2];
	        // The same two-element array as in altaCondMedios, built locally here.
	        strTipos[0] = String.valueOf(CenOpeShared.getOpeTipoRiesgo());
	        // Second entry: the means type code.
	        strTipos[1] = String.valueOf(CenOpeShared.getOpeTipoMedio());
	        vecArgumentsForQuery = new Vector(3);
	        // Third argument after the state and the node is the array.
	        vecArgumentsForQuery.add(CenBdiShared.ID_ESTADO_DOC_VIGOR);
	        // Second argument: the node.
	        vecArgumentsForQuery.add(String.valueOf(lIdNodo));
	        // Third argument: the type array.
	        vecArgumentsForQuery.add(strTipos);
	        // Appended last.
	        vecArgumentsValues.add(vecArgumentsForQuery);

			// Generar la invocacion con el nombre del query 
			// y la coleccion de argumentos.
			
			querySystem = new GcqsQuerySystem(strMethod, vecArgumentsValues, 0, null, 0, rqHeaderData.getLanguage().getLanguageCode(), rqHeaderData.getCountry().getCountryCode());

			// Runs on the request's connection.
			querySystem.setConnection(rqHeaderData.getConn());
			// Every query of the method runs here.
			querySystem.execute();
      	
			// Query PRINCIPAL
			rs = querySystem.getResultSet(strQryPrincipal);
	    	// Sets dFechaCreacion from the record's CREATE_DATE, which getQryConfig compares
	    	// against below.
	    	rsDetalle = getQryPrincipalDetalle(rs, rqHeaderData, lIdNodo);

	    	// Query DESPLEGABLES
	    	rs = querySystem.getResultSet(strQryUsuFirmas);
	    	// Also runs the helper lookups for the executor and supervisor lists.
	    	rsDesplegables = getDesplegables(rs, rqHeaderData, lIdNodo);
	    	
	        // Query RIESGOS ASOC INST
			Hashtable hsRelInstrRies = new Hashtable();
			// Document id → list of risk ids, built the same way as in altaCondMedios.
			rs = querySystem.getResultSet(strRelRiesInst);
			// One risk id per relation row.
			while(rs.next()){
				// Autoboxed Long key.
				long lKey = rs.getLong(ID_DOCUM);
				ArrayList listRiesgos = new ArrayList();
				// Reuses the existing list for this document.
				if(hsRelInstrRies.containsKey(lKey)){
					listRiesgos = (ArrayList)hsRelInstrRies.get(lKey);
				}
				// Adds the risk id of this row.
				listRiesgos.add(new Long(rs.getLong("ID_CHECK_RIESGOS")));
				// Stores the list under the document id.
				hsRelInstrRies.put(lKey, listRiesgos);
			}

			// Para marcar las instrucciones que estén relacionadas
			rs = querySystem.getResultSet(strQryInstDet);
			// Ids of the documents already linked to this record. The long value is boxed so that
			// contains() below matches by value.
			ArrayList<Long> arrDocum = new ArrayList<Long>();
			// Only the document id is taken from each row.
			while(rs.next()){
				rsInst = new ICenOpePtMobileCondMediosReadResult.Detalle.ListaInstrSeg.InstrSeg();
				// Explicitly boxed.
				arrDocum.add(new Long(rs.getLong(ID_DOCUM)));
			}
			
	    	// Query LISTA INSTRUCCIONES
	    	rs = querySystem.getResultSet(strQryInst);
	    	// Each instruction row becomes one InstrSeg, as in altaCondMedios, and is also marked
	    	// when its document is in arrDocum.
	    	while(rs.next()){
	    		// New instruction object for this row.
	    		rsInst = new ICenOpePtMobileCondMediosReadResult.Detalle.ListaInstrSeg.InstrSeg();
	    		// New risk list for this instruction.
	    		rsListaRiesgosAsoc = new ICenOpePtMobileCondMediosReadResult.Detalle.ListaInstrSeg.InstrSeg.ListaRiesgosAsoc();

	    		// The document id is the key for both lookups.
	    		rsInst.setIdDocum(rs.getLong(ID_DOCUM));
	    		//Se cargan los riesgos asociados a la instruccion
		
				long lIdDocum = rs.getLong(ID_DOCUM);
				// Empty when the document has no relation rows.
				ArrayList listRiesgos = new ArrayList();
				// Looks up the risk ids for this document.
				if(hsRelInstrRies.containsKey(lIdDocum)){
					listRiesgos = (ArrayList)hsRelInstrRies.get(lIdDocum);	   
				}
				// Copies every grouped risk id.
				for(int i=0; i< listRiesgos.size(); i++){
					// Unboxes each stored Long.
					long lIdRiesgo = ((Long)listRiesgos.get(i)).longValue();
					// One risk id per relation row.
					rsListaRiesgosAsoc.addIdChksRiesgos(lIdRiesgo);
				}
				// Attached even when empty.
				rsInst.setListaRiesgosAsoc(rsListaRiesgosAsoc);
	    		// Text columns go through getValor; null becomes "".
	    		rsInst.setCodDocum(getValor(rs.getString("COD_DOCUM")));
	    		// Document title.
	    		rsInst.setTituloDocum(getValor(rs.getString("TITULO_DOCUM")));
	    		// Storage type.
	    		rsInst.setTipoAlmacenamiento(getValor(rs.getString("TIPO_ALMACENAMIENTO")));
	    		// External code.
	    		rsInst.setCodExterno(getValor(rs.getString("COD_EXTERNO")));
	    		// Document path.
	    		rsInst.setPathDocum(getValor(rs.getString("PATH_DOCUM")));
	    		// File name.
	    		rsInst.setNombreDocum(getValor(rs.getString("NOMBRE_FICHERO")));
	    		// The long is autoboxed, and ArrayList.contains compares with equals, so value
	    		// matches are found. Unlinked instructions keep whatever selection value Detalle
	    		// gives by default.
	    		if(arrDocum.contains(rs.getLong(ID_DOCUM))){
	    			// Marks the instruction as already linked to this record.
	    			rsInst.setSeleccionado(1);
	    		}
	    		// Query row order is kept.
	    		rsListaInstr.addInstrSeg(rsInst);
	    	}
	    	// Attached after every row.
	    	rsDetalle.setListaInstrSeg(rsListaInstr);
	    	
			// Risk id → list of means ids, as in altaCondMedios.
			Hashtable hsRelRiesMed = new Hashtable();
			// Fetches the risk-to-means relation pairs.
			rs = querySystem.getResultSet(strRelRiesMed);
			// One means id per relation row.
			while(rs.next()){
				// Key column differs from the risk list's ID_CHKS_RIESGOS column.
				long lKey = rs.getLong("ID_CHCK_RIESGOS");
				ArrayList listMedios = new ArrayList();
				// Reuses the existing list for this risk.
				if(hsRelRiesMed.containsKey(lKey)){
					listMedios = (ArrayList)hsRelRiesMed.get(lKey);
				}
				// Adds the means id of this row.
				listMedios.add(new Long(rs.getLong("ID_CHCK_MEDIOS")));
				// Stores the list under the risk id.
				hsRelRiesMed.put(lKey, listMedios);
			}
			
			
	    	// Query LISTA RIESGOS-MEDIOS
	    	rs = querySystem.getResultSet(strQryRiesgMed);
	    	// One Riesgo per row, each with its linked means.
	    	while(rs.next()){
		    	// New risk object for this row.
		    	rsRiesgo = new ICenOpePtMobileCondMediosReadResult.Detalle.ListaRiesgosMedios.Riesgo();
		    	// New means list for this risk.
		    	rsListaMediosAsoc = new ICenOpePtMobileCondMediosReadResult.Detalle.ListaRiesgosMedios.Riesgo.ListaMediosAsoc();
		    
		    	// The same column supplies the id and the map key.
		    	rsRiesgo.setIdChksRiesgos(rs.getLong(ID_CHKS_RIESGOS));
			       //Se cargan los medios asociados al riesgo
				long lChksRiesgo = rs.getLong(ID_CHKS_RIESGOS);
				// Empty for risks without relation rows.
				ArrayList listMedios = new ArrayList();
				// Looks up the means ids for this risk.
				if(hsRelRiesMed.containsKey(lChksRiesgo)){
					listMedios = (ArrayList)hsRelRiesMed.get(lChksRiesgo);
				}
				// Copies every grouped means id.
				for(int i=0; i< listMedios.size(); i++){
					// Unboxes each stored Long.
					long lIdMedios = ((Long)listMedios.get(i)).longValue();
					// One means id per relation row.
					rsListaMediosAsoc.addIdChksMedios(lIdMedios);
				}

				// Attached even when empty.
				rsRiesgo.setListaMediosAsoc(rsListaMediosAsoc);
	    	                   
		    	// Holds the record's saved risk-row id.
		    	rsRiesgo.setIdCondMedRiesgos(rs.getLong("ID_COND_MEDIOS_RIESGO"));
		    	// Lock value of the risk row.
		    	rsRiesgo.setOptimistLock(rs.getLong(OPTIMIST_LOCK));
		    	// Description; null becomes "".
		    	rsRiesgo.setDesChksRiesgos(getValor(rs.getString("DESCRIPCION")));
		    	// Flag value of the row.
		    	rsRiesgo.setFlgValue(rs.getInt("FLG_VALUE"));
		    	// Type code.
		    	rsRiesgo.setTipo(rs.getLong("TIPO"));
		    	// Default value.
		    	rsRiesgo.setValorDefecto(rs.getLong("VALOR_DEFECTO"));
		    	// Display order.
		    	rsRiesgo.setOrden(rs.getLong("ORDEN"));
		
		    	// Query order is kept.
		    	rsListaRiesgos.addRiesgo(rsRiesgo);
	    	}
	    	// Attached after every row.
	    	rsDetalle.setListaRiesgosMedios(rsListaRiesgos);
	    	
	    	// Query CAMPOS OBLIGATORIOS
	    	rs = querySystem.getResultSet(strQryOblig);
	    	// Rows for other nodes are skipped.
	    	while(rs.next()){
	    		// Only the requested node's fields are kept.
	    		if(rs.getLong("COD_NODO_ASOCIADO") == lIdNodo){
		    		// New field object.
		    		rsCampo = new ICenOpePtMobileCondMediosReadResult.ListaCamposObligatorios.Campo();
		    		// Field code.
		    		rsCampo.setCodCampo(getValor(rs.getString("COD_CAMPO")));
		    		// Field description.
		    		rsCampo.setDesCampo(getValor(rs.getString("DES_CAMPO")));
		    		// Added in query order.
		    		rsListaOblig.addCampo(rsCampo);  
	    		}
	    	}
		
	    	// Query CONFIG
	    	getQryConfig(querySystem.getResultSet(strQryConfig), rsConfig, rsDetalle);

	    	// Asignamos los nuevos valores a A LA OT
	    	if (lIdPermTrabajo == 0){
	    		// Without a permit the cached OT values replace the node data, and the permit id
	    		// and code are cleared. Unlike the new-record path, the scope and service fields
	    		// are kept.
	    		rsDetalle = setValoresOT(lIdNodo, rsDetalle);
	    	}
	    	
	    	// Asignamos centro
	    	rsDetalle.setIdCentral(CenOpePtccHelper.obtainCentral(lIdNodo, rqHeaderData));
	    	// Lock de Cola y Mobile
	    	rsDetalle.setBloqueoCym(		    			
	    			CenopePtccFirmasHelper.getBloqueoCyM(rqHeaderData, lIdCondMed, lIdNodo) ? 1 : 0);

	    	// Asignamos la lista de OT
	    	rsDetalle.setListaOrdenTrabajo(rsListaOT);
	    	
	    	// Assembled after every query has been read.
	    	rsResult.setDetalle(rsDetalle);
	    	
	    	
	    	// Adds the drop-down lists.
	    	rsResult.setDesplegables(rsDesplegables);
	    	// Adds the obligatory fields.
	    	rsResult.setListaCamposObligatorios(rsListaOblig);	    	
	    	// Adds the node configuration.
	    	rsResult.setConfiguracionNodo(rsConfig);		   	
	    	// Template code from shared configuration.
	    	rsResult.setIdPlantillaCondMed(CenOpeShared.getCodInformePlantillaCondMedios());
		} finally{
		      // Statements are closed first.
		      if(querySystem != null)
		      {
		        // Closes every statement the query system opened.
		        querySystem.closeStatements();
		      }
		      
		      // Null only if nothing was fetched before a failure.
		      if(rs != null)
		      {
		        // Closes the last result set fetched.
		        rs.close();
		      }
		}
		
		// Reached only on success.
		return rsResult;
    }
    
	/**
	 * Reads the node configuration into rsConfig and sets aplicaGestionFirmas on the detail by
	 * comparing FEC_GESTION_FIRMAS_TS with dFechaCreacion. Because of that comparison, one of the
	 * principal readers must have set dFechaCreacion first. Extra rows overwrite earlier ones; no
	 * row leaves both objects unchanged.
	 */
	private void getQryConfig(ResultSet rs, ICenOpePtMobileCondMediosReadResult.ConfiguracionNodo rsConfig,
												 ICenOpePtMobileCondMediosReadResult.Detalle rsDetalle)
    throws InvalidResult, SQLException, ParseException
    {
        // If several rows come back, the last row's values are the ones kept.
        while(rs.next())
        {
       		// Each value is copied as a long.
       		rsConfig.setBloqFiltSol(rs.getLong("BLOQ_FILT_SOL"));
       		rsConfig.setFiltrarSolic(rs.getLong("FILTRAR_SOLIC"));
       		rsConfig.setFlagActivaCandado(rs.getLong("FLAG_ACTIVA_CANDADO"));
       		rsConfig.setFlagActivaDispConsig(rs.getLong("FLAG_ACTIVA_DISP_CONSIG"));
       		rsConfig.setFlagAutoriza(rs.getLong("FLAG_AUTORIZA"));
       		rsConfig.setFlagCondMedAuto(rs.getLong("FLAG_COND_MED_AUTO"));
       		rsConfig.setFlagFiltrarPersonal(rs.getLong("FILTRAR_PERSONAL"));
       		// Whether external work orders are allowed for the node.
       		rsConfig.setOtsExternas(rs.getLong("OTS_EXTERNAS"));
       		
       		// A null or empty timestamp gives null and therefore flag 0.
       		Date dFechaGestion = getFecha(rs.getString("FEC_GESTION_FIRMAS_TS"));
       		
       		// The flag is 1 when the management date is on or before the record's creation date.
       		// For a new record the creation date is now, so any management date that is not in the
       		// future gives 1; a date later than creation gives 0.
       		if(dFechaGestion != null && !dFechaGestion.after(dFechaCreacion)){
       			// Signature management applies.
       			rsDetalle.setAplicaGestionFirmas(1);
       		}else{
       			// Signature management does not apply.
       			rsDetalle.setAplicaGestionFirmas(0);
       		}
        }
    }

   
    /**
     * Copies the existing record's principal row into a new Detail. The element for the requested
     * node supplies the installation code and name on each row. FLG_EXTERNO = 1 swaps in company
     * and executor name columns. Each timestamp is set only when its column is not null.
     * CREATE_DATE is stored in dFechaCreacion for getQryConfig.
     */
    private ICenOpePtMobileCondMediosReadResult.Detalle
       getQryPrincipalDetalle(ResultSet rs, CenOpeRqHeaderData rqHeaderData, long lIdNodo)

    throws InvalidResult, SQLException, ParseException
    {
        // Returned empty when the query yields no rows.
        ICenOpePtMobileCondMediosReadResult.Detalle rsDetalle = new ICenOpePtMobileCondMediosReadResult.Detalle();

        // The last row wins if more than one comes back.
        while(rs.next())
        {
    		// The saved record id.
    		rsDetalle.setIdCondMedios(rs.getLong("ID_COND_MEDIOS"));
    		// Lock value of the record.
    		rsDetalle.setOptimistLock(rs.getLong(OPTIMIST_LOCK));
    		// Functional code.
    		rsDetalle.setCodFuncional(getValor(rs.getString("COD_FUNCIONAL")));
    		// Functional description.
    		rsDetalle.setDesFuncional(getValor(rs.getString("DES_FUNCIONAL")));  
    		// The new instance is immediately replaced by the read result.
    		CenbdeElementos element = new CenbdeElementos();
    		// Read once per row with the requested node, not with the row's ID_NODO.
    		element = CenbdeElementos.read(rqHeaderData.getConn(), lIdNodo);
    		// Installation code from the element.
    		rsDetalle.setCodInstalacion(element.getCodFuncional());
    		// Installation name from the element.
    		rsDetalle.setDesInstalacion(element.getNomFuncional());
    		// Node id from the row.
    		rsDetalle.setIdNodo(rs.getLong("ID_NODO"));
    		// Item value.
    		rsDetalle.setItem(getValor(rs.getString("ITEM")));
    		// Permit id.
    		rsDetalle.setIdPermTrabajo(rs.getLong("ID_PERM_TRABAJO"));
    		// Permit code.
    		rsDetalle.setCodPermTrabajo(getValor(rs.getString("COD_PERM_TRABAJO")));
    		// Scope text.
    		rsDetalle.setAlcanceTrabajo(getValor(rs.getString("ALCANCE")));
    		// Executor service code.
    		rsDetalle.setCodServEjecutor(getValor(rs.getString("COD_SERV_EJEC")));
    		// Executor service description.
    		rsDetalle.setDesServEjecutor(getValor(rs.getString("DES_SERV_EJEC")));
    		// Requester service code.
    		rsDetalle.setCodServSolicitante(getValor(rs.getString("COD_SERV_SOLIC")));
    		// Requester service description.
    		rsDetalle.setDesServSolicitante(getValor(rs.getString("DES_SERV_SOLIC")));
    		// Executor user id.
    		rsDetalle.setIdEjecutor(rs.getLong("ID_EJECUTOR"));
    		// Executor name; replaced below for external work.
    		rsDetalle.setNombreEjecutor(getValor(rs.getString("NOMBRE_EJECUTOR")));
    		
    		// Requester user id.
    		rsDetalle.setIdSolicitante(rs.getLong("ID_SOLICITANTE"));
    		// Requester name.
    		rsDetalle.setNombreSolicitante(getValor(rs.getString("NOMBRE_SOLICITANTE")));
    		// The same column is read twice: once to store it and once to branch on it.
    		rsDetalle.setFlgExterno(rs.getInt(FLG_EXTERNO));
    		// Read again for the branch below.
    		int iFlgExterno = rs.getInt(FLG_EXTERNO);
    		// For external work, company and executor name come from other columns. These two are
    		// not passed through getValor, so they can be null.
    		if(iFlgExterno == 1){
    			// Company name.
    			rsDetalle.setEmpresa(rs.getString("EMPRESA"));
    			// Executor name for external work.
    			rsDetalle.setNombreEjecutor(rs.getString("NOM_EJECUTOR"));
    		}
    		// Supervisor user id.
    		rsDetalle.setIdSupervisor(rs.getLong("ID_SUPERVISOR"));
    		// Supervisor name.
    		rsDetalle.setNombreSupervisor(getValor(rs.getString("NOMBRE_SUPERVISOR")));

    		// Observations text.
    		rsDetalle.setObservaciones(getValor(rs.getString("OBSERVACIONES")));
    		// Concurrency text.
    		rsDetalle.setConcurrencia(getValor(rs.getString("CONCURRENCIA")));
    		// Danger text.
    		rsDetalle.setTextoPeligrosidad(getValor(rs.getString("TEXTO_PELIGROSIDAD")));
    		// Absence-of-voltage flag.
    		rsDetalle.setFlgAusenciaTension(rs.getInt("FLG_AUSENCIA_TENSION"));
    		
    		// The following flags mark which signature sections are active.
    		rsDetalle.setFlgEvalRiesgos(rs.getInt("FLG_EVAL_RIESGOS"));
    		// Preventive flag.
    		rsDetalle.setFlgPreventivo(rs.getInt("FLG_PREVENTIVO"));
    		// Preventive-supervisor flag.
    		rsDetalle.setFlgPrevSuperv(rs.getInt("FLG_PREV_SUPERV"));
    		// Technical-preventive flag.
    		rsDetalle.setFlgTecPrev(rs.getInt("FLG_TEC_PREV"));
    		// Danger flag.
    		rsDetalle.setFlgPeligrosidad(rs.getInt("FLG_PELIGROSIDAD"));
			// Special-risk flag.
			rsDetalle.setFlgRiesgoEsp(rs.getInt("FLG_RIESGO_ESP"));
    		// User ids for each signature role follow, then their names and signed indicators.
    		rsDetalle.setIdPreventivo(rs.getLong("ID_USER_PREVENTIVO"));
    		// Preventive-supervisor user id.
    		rsDetalle.setIdPrevSuperv(rs.getLong("ID_USER_PREV_SUPERV"));
    		// Technical-supervisor user id.
    		rsDetalle.setIdTecSuperv(rs.getLong("ID_USER_TEC_SUPERV"));
    		// Danger-requester user id.
    		rsDetalle.setIdPeligrosidadSolic(rs.getLong("ID_USER_PELIGR_SOLIC"));
    		// Authorising-chief user id.
    		rsDetalle.setIdRiesgosJefeAutori(rs.getLong("ID_USER_RIESG_JEFE_AUTOR"));
    		// Requesting-chief user id.
    		rsDetalle.setIdRiesgosJefeSolic(rs.getLong("ID_USER_RIESG_JEFE_SOLIC"));
    		// OM-chief user id.
    		rsDetalle.setIdRiesgosJefeOm(rs.getLong("ID_USER_RIESG_JEFE_OM"));
    		// Names go through getValor, so null becomes "".
    		rsDetalle.setNombrePreventivo(getValor(rs.getString("NOMBRE_PREVENTIVO")));
    		// Preventive-supervisor name.
    		rsDetalle.setNombrePrevSuperv(getValor(rs.getString("NOMBRE_PREV_SUPERV")));
    		// Technical-supervisor name.
    		rsDetalle.setNombreTecSuperv(getValor(rs.getString("NOMBRE_TEC_SUPERV")));
    		// Danger-requester name.
    		rsDetalle.setNombrePeligrosidadSolic(getValor(rs.getString("NOMBRE_USER_PELIGR_SOLIC")));
    		// Authorising-chief name.
    		rsDetalle.setNombreRiesgosJefeAutori(getValor(rs.getString("NOMBRE_USER_RIESG_JEFE_AUTOR")));
    		// Requesting-chief name.
    		rsDetalle.setNombreRiesgosJefeSolic(getValor(rs.getString("NOMBRE_USER_RIESG_JEFE_SOLIC")));
    		// OM-chief name.
    		rsDetalle.setNombreRiesgosJefeOm(getValor(rs.getString("NOMBRE_USER_RIESG_JEFE_OM")));
    		// Signed indicator for each role, copied as a long.
    		rsDetalle.setIndFirmaPreventivo(rs.getLong("IND_FIRMA_PREVENTIVO"));
    		// Preventive-supervisor signed indicator.
    		rsDetalle.setIndFirmaPrevSuperv(rs.getLong("IND_FIRMA_PREV_SUPERV"));
    		// Technical-supervisor signed indicator.
    		rsDetalle.setIndFirmaTecSuperv(rs.getLong("IND_FIRMA_TEC_SUPERV"));
    		// Danger-requester signed indicator.
    		rsDetalle.setIndFirmaPeligrosidadSolic(rs.getLong("IND_FIRMA_PELIGR_SOLIC"));
    		// Authorising-chief signed indicator.
    		rsDetalle.setIndFirmaRiesgosJefeAutori(rs.getLong("IND_FIRMA_RIESG_JEFE_AUTOR"));
    		// Requesting-chief signed indicator.
    		rsDetalle.setIndFirmaRiesgosJefeSolic(rs.getLong("IND_FIRMA_RIESG_JEFE_SOLIC"));
    		// OM-chief signed indicator.
    		rsDetalle.setIndFirmaRiesgosJefeOm(rs.getLong("IND_FIRMA_RIESG_JEFE_OM"));

    		
    		// Absence-of-voltage signed indicator.
    		rsDetalle.setIndFirmaAusenciaTensionEjec(rs.getLong("IND_FIRMA_AUSENCIA_TENSION"));
    		// Reflects the mobile flag as stored, including a change committed in
    		// executeBusinessImpl earlier in the same request.
    		rsDetalle.setIndMobile(rs.getLong("IND_MOBILE"));
    		// Flag for the executor's absence check.
    		rsDetalle.setFlgEjecVerificaAusencia(rs.getLong("FLG_EJEC_VERIFICA_AUSENCIA"));
    		// User id of the executor who made the absence check.
    		rsDetalle.setIdEjecVerificaAusencia(rs.getLong("ID_USER_EJEC_VERIFICA_AUSENCIA"));
    		// Name of that executor; null becomes "".
    		rsDetalle.setNombreEjecVerificaAusencia
    					(getValor(rs.getString("NOMBRE_USER_EJEC_VERIFICA")));
    		// getDate is used only as a null check. The value itself is parsed from the column's
    		// string form by getFecha, which reads the leading yyyy-MM-dd HH:mm:ss part.
    		if(null != rs.getDate("FEC_EJEC_VERIFICA_AUSENCIA_TS")){
    			rsDetalle.setFecEjecVerificaAusenciaTs
    				(getFecha(rs.getString("FEC_EJEC_VERIFICA_AUSENCIA_TS")));	
    		}    		
    		// Device data id.
    		rsDetalle.setIdDeviceData(rs.getLong("ID_DEVICE_DATA"));
    		
    		// The same null-check-then-parse pattern applies to each signature timestamp; null
    		// columns leave the field unset.
    		if(null != rs.getDate("FEC_FIRMA_PREVENTIVO_TS")){
    			rsDetalle.setFecFirmaPreventivoTs
    				(getFecha(rs.getString("FEC_FIRMA_PREVENTIVO_TS")));	
    		}
    		// Preventive-supervisor signature time.
    		if(null != rs.getDate("FEC_FIRMA_PREV_SUPERV_TS")){
    			rsDetalle.setFecFirmaPrevSupervTs
    				(getFecha(rs.getString("FEC_FIRMA_PREV_SUPERV_TS")));	
    		}
    		// Technical-supervisor signature time.
    		if(null != rs.getDate("FEC_FIRMA_TEC_SUPERV_TS")){
    			rsDetalle.setFecFirmaTecSupervTs
    				(getFecha(rs.getString("FEC_FIRMA_TEC_SUPERV_TS")));
    		}
    		// Danger-requester signature time.
    		if(null != rs.getDate("FEC_FIRMA_PELIGR_SOLIC_TS")){
    			rsDetalle.setFecFirmaPeligrSolicTs
    				(getFecha(rs.getString("FEC_FIRMA_PELIGR_SOLIC_TS")));
    		}
    		// Authorising-chief signature time.
    		if(null != rs.getDate("FEC_FIRMA_RIESG_JEFE_AUTOR_TS")){
    			rsDetalle.setFecFirmaRiesgJefeAutorTs
    				(getFecha(rs.getString("FEC_FIRMA_RIESG_JEFE_AUTOR_TS")));
    		}
    		// Requesting-chief signature time.
    		if(null != rs.getDate("FEC_FIRMA_RIESG_JEFE_SOLIC_TS")){
    			rsDetalle.setFecFirmaRiesgJefeSolicTs
    				(getFecha(rs.getString("FEC_FIRMA_RIESG_JEFE_SOLIC_TS")));
    		}
    		// OM-chief signature time.
    		if(null != rs.getDate("FEC_FIRMA_RIESG_JEFE_OM_TS")){
    			rsDetalle.setFecFirmaRiesgJefeOmTs
    				(getFecha(rs.getString("FEC_FIRMA_RIESG_JEFE_OM_TS")));
    		}
    		// Absence-of-voltage signature time.
    		if(null != rs.getDate("FEC_FIRMA_AUSENCIA_TENSION_TS")){
    			rsDetalle.setFecFirmaAusenciaTensEjecTs
    				(getFecha(rs.getString("FEC_FIRMA_AUSENCIA_TENSION_TS")));
    		}
    		// Per-role indicators of whether the signature was given on mobile.
    		rsDetalle.setIndMobilePreventivo(rs.getLong("IND_MOBILE_PREVENTIVO"));
    		// Preventive-supervisor mobile indicator.
    		rsDetalle.setIndMobilePrevSuperv(rs.getLong("IND_MOBILE_PREV_SUPERV"));
    		// Technical-supervisor mobile indicator.
    		rsDetalle.setIndMobileTecSuperv(rs.getLong("IND_MOBILE_TEC_SUPERV"));
    		// Danger-requester mobile indicator.
    		rsDetalle.setIndMobilePeligrSolic(rs.getLong("IND_MOBILE_PELIGR_SOLIC"));
    		// Authorising-chief mobile indicator.
    		rsDetalle.setIndMobileRiesgJefeAutor(rs.getLong("IND_MOBILE_RIESG_JEFE_AUTOR"));
    		// Requesting-chief mobile indicator.
    		rsDetalle.setIndMobileRiesgJefeSolic(rs.getLong("IND_MOBILE_RIESG_JEFE_SOLIC"));
    		// OM-chief mobile indicator.
    		rsDetalle.setIndMobileRiesgJefeOm(rs.getLong("IND_MOBILE_RIESG_JEFE_OM"));
    		// Absence-of-voltage mobile indicator.
    		rsDetalle.setIndMobileAusenciaTensEjec(rs.getLong("IND_MOBILE_AUSENCIA_TENSION"));
    		// Means text.
    		rsDetalle.setTextoMedios(getValor(rs.getString("TEXTO_MEDIOS")));
    		// Risks text.
    		rsDetalle.setTextoRiesgos(getValor(rs.getString("TEXTO_RIESGOS")));
    		// Instructions text.
    		rsDetalle.setTextoInstrucciones(getValor(rs.getString("TEXTO_INSTRUCCIONES")));
    		// A null or empty CREATE_DATE sets the field to null, and getQryConfig then compares
    		// against that value.
    		dFechaCreacion = getFecha(rs.getString("CREATE_DATE"));
        }
        
        // Returned empty when the query yields no rows.
        return rsDetalle;
    }    
    
	/**
	 * Copies the prefill row for a new record into a new Detail, with the same element lookup and
	 * external-work override as the detail reader. The override and requester come from different
	 * columns. After the loop, dFechaCreacion is set to the current time, whether or not any row
	 * came back.
	 */
	private ICenOpePtMobileCondMediosReadResult.Detalle getQryPrincipalAlta(ResultSet rs, CenOpeRqHeaderData rqHeaderData, long lIdNodo)
		throws InvalidResult, SQLException, ParseException
	{
		// Returned empty when there are no rows.
		ICenOpePtMobileCondMediosReadResult.Detalle rsDetalle = new ICenOpePtMobileCondMediosReadResult.Detalle();

	    // The last row wins.
	    while(rs.next())
	    {
	    	// Reset to 0 afterwards by setValoresPorDefecto.
	    	rsDetalle.setIdCondMedios(rs.getLong("ID_COND_MEDIOS"));
	    	// Reset to 1 afterwards by setValoresPorDefecto.
	    	rsDetalle.setOptimistLock(rs.getLong(OPTIMIST_LOCK));
	    	// Functional code.
	    	rsDetalle.setCodFuncional(getValor(rs.getString("COD_FUNCIONAL")));
	    	// Functional description.
	    	rsDetalle.setDesFuncional(getValor(rs.getString("DES_FUNCIONAL")));  
	    	// Replaced immediately by the read.
	    	CenbdeElementos element = new CenbdeElementos();
	    	// Element of the requested node.
	    	element = CenbdeElementos.read(rqHeaderData.getConn(), lIdNodo);
	    	// Installation code from the element.
	    	rsDetalle.setCodInstalacion(element.getCodFuncional());
	    	// Installation name from the element.
	    	rsDetalle.setDesInstalacion(element.getNomFuncional());
	    	// Node id from the row.
	    	rsDetalle.setIdNodo(rs.getLong("ID_NODO"));
	    	// Item value.
	    	rsDetalle.setItem(getValor(rs.getString("ITEM")));
	    	// Permit id.
	    	rsDetalle.setIdPermTrabajo(rs.getLong("ID_PERM_TRABAJO"));
	    	// Permit code.
	    	rsDetalle.setCodPermTrabajo(getValor(rs.getString("COD_PERM_TRABAJO")));
	    	// Scope text.
	    	rsDetalle.setAlcanceTrabajo(getValor(rs.getString("ALCANCE")));
	    	// Executor service code.
	    	rsDetalle.setCodServEjecutor(getValor(rs.getString("COD_SERV_EJEC")));
	    	// Executor service description.
	    	rsDetalle.setDesServEjecutor(getValor(rs.getString("DES_SERV_EJEC")));
	    	// Requester service code.
	    	rsDetalle.setCodServSolicitante(getValor(rs.getString("COD_SERV_SOLIC")));
	    	// Requester service description.
	    	rsDetalle.setDesServSolicitante(getValor(rs.getString("DES_SERV_SOLIC")));
	    	// Executor user id.
	    	rsDetalle.setIdEjecutor(rs.getLong("ID_EJECUTOR"));
	    	// Executor name; replaced below for external work.
	    	rsDetalle.setNombreEjecutor(getValor(rs.getString("NOMBRE_EJECUTOR")));
	    	// Stored here, then read again for the branch.
	    	rsDetalle.setFlgExterno(rs.getInt(FLG_EXTERNO));
	    	// Read again for the branch below.
	    	int iFlgExterno = rs.getInt(FLG_EXTERNO);
    		// For external work, the company comes from DES_AREA_EJEC and the name from
    		// DES_EJECUTOR, both possibly null.
    		if(iFlgExterno == 1){
    			// Company name.
    			rsDetalle.setEmpresa(rs.getString("DES_AREA_EJEC"));
    			// Executor name for external work.
    			rsDetalle.setNombreEjecutor(rs.getString("DES_EJECUTOR"));
    		}
	    	// Supervisor user id.
	    	rsDetalle.setIdSupervisor(rs.getLong("ID_SUPERVISOR"));
	    	// Supervisor name.
	    	rsDetalle.setNombreSupervisor(getValor(rs.getString("NOMBRE_SUPERVISOR")));
	    	// The requester id comes from a code column, and the name is not passed through
	    	// getValor. When no permit is given, altaCondMedios replaces both with the current
	    	// user.
	    	rsDetalle.setIdSolicitante(rs.getLong("COD_SOLICITANTE"));
	    	// Requester name as returned.
	    	rsDetalle.setNombreSolicitante(rs.getString("SOLICITANTE"));
	    }
	    
	    // Para tratar los valores de auditoria
	    dFechaCreacion = new java.util.Date();	    
	    
	    // Callers apply the defaults and overrides afterwards.
	    return rsDetalle;
	}
        
    /**
     * Fills the drop-down lists from three sources. The signature users come from the given result
     * set, with one entry per row. The executor and supervisor users come from
     * CenOpePtMobileHelper, which takes an action name, a fixed toolbar and the node. Each helper
     * row is a pair of user id text and user name.
     */
    private ICenOpePtMobileCondMediosReadResult.Desplegables getDesplegables(ResultSet rs, CenOpeRqHeaderData rqHeaderData, long lIdNodo)
    throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, SQLException, InvalidResult
    {
        // The three lists are attached as they are completed.
        final ICenOpePtMobileCondMediosReadResult.Desplegables rsDesplegables = new ICenOpePtMobileCondMediosReadResult.Desplegables();
        // Executor users from the helper.
        final ICenOpePtMobileCondMediosReadResult.Desplegables.ListaEjecutor rsListaEjecutor = new ICenOpePtMobileCondMediosReadResult.Desplegables.ListaEjecutor();
        // New executor entry per helper row.
        ICenOpePtMobileCondMediosReadResult.Desplegables.ListaEjecutor.Usuario rsUsuarioEjecutor = null;
        // Supervisor users from the helper.
        final ICenOpePtMobileCondMediosReadResult.Desplegables.ListaSupervisor rsListaSupervisor = new ICenOpePtMobileCondMediosReadResult.Desplegables.ListaSupervisor();
        // New supervisor entry per helper row.
        ICenOpePtMobileCondMediosReadResult.Desplegables.ListaSupervisor.Usuario rsUsuarioSupervisor = null;
        // Signature users from the result set.
        final ICenOpePtMobileCondMediosReadResult.Desplegables.ListaUsuariosFirma rsListaUsuariosFirma = new ICenOpePtMobileCondMediosReadResult.Desplegables.ListaUsuariosFirma();
        // New signature-user entry per row.
        ICenOpePtMobileCondMediosReadResult.Desplegables.ListaUsuariosFirma.Usuario rsUsuarioFirma = null;
        
        // One signature-user entry per row, in query order.
        while(rs.next())
        {
	    	// New entry for this row.
	    	rsUsuarioFirma = new ICenOpePtMobileCondMediosReadResult.Desplegables.ListaUsuariosFirma.Usuario();
	    	
	    	// Signature type code; null becomes "".
	    	rsUsuarioFirma.setCodTipoFirma(getValor(rs.getString("COD_TIPO_FIRMA")));
	    	// User id.
	    	rsUsuarioFirma.setUserId(rs.getLong("USER_ID"));
	    	rsUsuarioFirma.setNombre(getValor(rs.getString("NOMBRE")));
	    	// The area column is stored as the executor service code.
	    	rsUsuarioFirma.setCodServEjecutor(getValor(rs.getString("COD_AREA")));
	    	// Added in query order.
	    	rsListaUsuariosFirma.addUsuario(rsUsuarioFirma);	    	
        }
        // Attached after every row.
        rsDesplegables.setListaUsuariosFirma(rsListaUsuariosFirma);
        
    	// Definición de argumentos para el pansex
    	String strAccion  = "";
    	String strToolbar = "";
    	String strUserId = ""; 
    	String strUserName = "";
    	// Both helper lookups share this toolbar; only the action name changes.
    	strToolbar 		  = "pan_u_cenope_ptcc_condiciones_medios_protec";
    	//Obtención lista Ejecutor en func de nodo y toolbar
    	strAccion   	  = "ue_ejecutor";
    	// Rows are id-and-name pairs, and the id is text.
    	String [][] strListUser = CenOpePtMobileHelper.getListUser(rqHeaderData, strAccion, strToolbar, lIdNodo);
    	
    	// An empty array gives an empty executor list.
    	for(int i=0; i<strListUser.length; i++){
    		// New executor entry.
    		rsUsuarioEjecutor = new ICenOpePtMobileCondMediosReadResult.Desplegables.ListaEjecutor.Usuario();
    		// Element 0 is the id text.
    		strUserId = strListUser[i][0];
    		// Element 1 is the name.
    		strUserName = strListUser[i][1];
    		// The id text must be numeric. Otherwise Long.valueOf throws NumberFormatException,
    		// which is unchecked and is not one of the types converted in executeBusinessImpl.
    		rsUsuarioEjecutor.setUserId(Long.valueOf(strUserId));
    		// Name as returned by the helper.
    		rsUsuarioEjecutor.setUserName(strUserName);
    		
    		// Added in helper order.
    		rsListaEjecutor.addUsuario(rsUsuarioEjecutor);
    	}
    	// Attached after every helper row.
    	rsDesplegables.setListaEjecutor(rsListaEjecutor);
    	
    	//Obtención lista Supervisor en func de nodo y toolbar
    	strAccion   	  = "ue_supervisor";
    	// Same toolbar and node, supervisor action.
    	strListUser = CenOpePtMobileHelper.getListUser(rqHeaderData, strAccion, strToolbar, lIdNodo);
    	
    	// An empty array gives an empty supervisor list.
    	for(int i=0; i<strListUser.length; i++){
    		// New supervisor entry.
    		rsUsuarioSupervisor = new ICenOpePtMobileCondMediosReadResult.Desplegables.ListaSupervisor.Usuario();
    		// Element 0 is the id text.
    		strUserId = strListUser[i][0];
    		// Element 1 is the name.
    		strUserName = strListUser[i][1];
    		// Same numeric-text requirement as for executors.
    		rsUsuarioSupervisor.setUserId(Long.valueOf(strUserId));
    		// Name as returned by the helper.
    		rsUsuarioSupervisor.setUserName(strUserName);
    		
    		// Added in helper order.
    		rsListaSupervisor.addUsuario(rsUsuarioSupervisor);
    	}
    	// Attached after every helper row.
    	rsDesplegables.setListaSupervisor(rsListaSupervisor);
    	
        // All three lists are set.
        return rsDesplegables;
    }
    
    /**
     * Fetches work-order data for the given ids through the BDI interface and returns one entry
     * per work order. As a side effect, it overwrites the six instance OT fields for each work
     * order, so after the loop they hold the last work order's values. For example, with OTs [11,
     * 12], the fields end up describing 12. When nothing comes back, the fields keep their earlier
     * values.
     */
    private ICenOpePtMobileCondMediosReadResult.Detalle.ListaOrdenTrabajo getListaOTs
    (CenOpeRqHeaderData rqHeaderData, ArrayList listIdOT)
    throws InvalidResult, InvalidRequest, BusinessRuleException, SQLException
    {
    	// Returned empty when the interface gives nothing.
    	final ICenOpePtMobileCondMediosReadResult.Detalle.ListaOrdenTrabajo rsListaOT = new ICenOpePtMobileCondMediosReadResult.Detalle.ListaOrdenTrabajo();
    	// New entry per work order.
    	ICenOpePtMobileCondMediosReadResult.Detalle.ListaOrdenTrabajo.OrdenTrabajo rsOT;
		// A separate header for the BDI layer, filled from the operation header.
		CenRqHeaderData bdiHeader = new CenRqHeaderData();
    	
   		// Shares the same connection as the operation header.
   		bdiHeader.setConn(rqHeaderData.getConn());
    	// Same user.
    	bdiHeader.setUser(rqHeaderData.getUser());
    	// Same language.
    	bdiHeader.setLanguage(rqHeaderData.getLanguage());
    	// Same profile.
    	bdiHeader.setProfile(rqHeaderData.getProfile());
    	// Same country.
    	bdiHeader.setCountry(rqHeaderData.getCountry());
    	
    	// Assigned from the interface call.
    	ArrayList resul = null;
    	// Holds the whole id list as one argument.
    	ArrayList args = new ArrayList();
    	// Labels pair by position with args.
    	ArrayList labels = new ArrayList();
    
    	// The id list is passed as a single argument.
    	args.add(listIdOT);  
    	// Label for that argument.
    	labels.add("IDS_LIST");    	
    	// Only element 0 of the returned list is used; it is expected to be a list of
    	// CenBdiDataWorkOrder.
    	resul = CenBdiInterfaceLaunchHelper.launchInterface(bdiHeader, S_INT_OPE_MAN_OTS, args, labels);
    	
    	// An empty response produces an empty list.
    	if(!resul.isEmpty()){
    		// First element holds the work orders.
    		ArrayList otList = (ArrayList)resul.get(0);    		
    		// No work orders means an empty list, and the OT fields are left as they were.
    		if(!otList.isEmpty()){
    			// Replaced by each list element.
    			CenBdiDataWorkOrder pCenBdiDataOT = new CenBdiDataWorkOrder();
    			// Each work order adds one entry and overwrites the cached fields.
    			for(int i=0; i<otList.size();i++){
    				// Cast to the work-order type.
    				pCenBdiDataOT = (CenBdiDataWorkOrder)otList.get(i);
    		    	// New entry for this work order.
    		    	rsOT = new ICenOpePtMobileCondMediosReadResult.Detalle.ListaOrdenTrabajo.OrdenTrabajo();
    		    	// Work-order id.
    		    	rsOT.setIdOt(pCenBdiDataOT.getIdOt());    	
    		    	// Work-order number.
    		    	rsOT.setNumOt(pCenBdiDataOT.getNumOt());
    		    	// The work description serves both as the entry's description and, below, as
    		    	// the cached scope.
    		    	rsOT.setDesOt(pCenBdiDataOT.getDesWork());    	
    		    	
    		    	// The OT's operating element becomes the functional code used by setValoresOT.
    		    	strCodFuncionalOT = pCenBdiDataOT.getElemOpe();
    		    	// Element description.
    		    	strDesFuncionalOT = pCenBdiDataOT.getDesElement();
    		    	// Scope text.
    		    	strAlcanceOT = pCenBdiDataOT.getDesWork();
    		    	//Obtenemos el item en función del codigo de la OT (que es un codElement)
    		    	strItemOT = CenbdeElementos.read(rqHeaderData.getConn(), pCenBdiDataOT.getCodElement()).getItemF();
    		    	// Executor service code.
    		    	strCodServicioOT = pCenBdiDataOT.getCodServEjec();
    		    	//Obtenemos el nombre del servicio en funcion de su codigo
    		    	strDesServicioOT = CenBdiManageCenbdtTablaHelper.getDes(rqHeaderData.getConn(), "O1S", strCodServicioOT, rqHeaderData.getErrBundle().getLocale().getLanguage());
    		    	// Entries follow the interface's order.
    		    	rsListaOT.addOrdenTrabajo(rsOT);
    			}
    		}
    	}  
    	
    	// The instance fields now describe the last work order processed.
    	return rsListaOT;
    }    
    
    /**
     * Resets the identity of a prefilled detail so the client treats it as new: id 0 and lock 1.
     * It changes the given object in place and returns that same object.
     */
    private ICenOpePtMobileCondMediosReadResult.Detalle setValoresPorDefecto
    (ICenOpePtMobileCondMediosReadResult.Detalle rsDetalleIni)
	throws InvalidResult
    {
    	// Same object as the input, not a copy.
    	ICenOpePtMobileCondMediosReadResult.Detalle rsDetalle = rsDetalleIni;

    	// Marks the record as new.
    	rsDetalle.setIdCondMedios(0);
    	// Starting lock value.
    	rsDetalle.setOptimistLock(1);
    	
    	// Returns the input object.
    	return rsDetalle;
    }
    
    /**
     * Used only for a new record without a permit. It applies setValoresOT, then fills the scope
     * from the cached OT values. The cached service code and description are used for both the
     * executor and the requester service.
     */
    private ICenOpePtMobileCondMediosReadResult.Detalle setValoresAltaOT
    (long lIdNodo, ICenOpePtMobileCondMediosReadResult.Detalle rsDetalleIni)
	throws InvalidResult
    {
    	// Same object as the input; it is replaced by the setValoresOT return, which is that same
    	// object again.
    	ICenOpePtMobileCondMediosReadResult.Detalle rsDetalle = rsDetalleIni;

    	//Asignamos los valores recuperados con la OT en AltaCondMedios
    	rsDetalle = setValoresOT(lIdNodo, rsDetalleIni);
    	// Scope text from the cached OT values.
    	rsDetalle.setAlcanceTrabajo(strAlcanceOT);
    	// Executor service code.
    	rsDetalle.setCodServEjecutor(strCodServicioOT);
    	// Executor service description.
    	rsDetalle.setDesServEjecutor(strDesServicioOT);
    	// The requester side gets the same service as the executor.
    	rsDetalle.setCodServSolicitante(strCodServicioOT);
    	// Requester service description.
    	rsDetalle.setDesServSolicitante(strDesServicioOT);
    	
    	// Returns the input object.
    	return rsDetalle;
    }
    
    /**
     * Overwrites the node data in place from the cached OT fields and detaches the detail from any
     * permit by setting its code to "" and its id to 0. If getListaOTs found no work orders, the
     * fields may still hold their initial empty strings or values from an earlier call.
     */
    private ICenOpePtMobileCondMediosReadResult.Detalle setValoresOT
    (long lIdNodo, ICenOpePtMobileCondMediosReadResult.Detalle rsDetalleIni)
	throws InvalidResult
    {
    	// Same object as the input.
    	ICenOpePtMobileCondMediosReadResult.Detalle rsDetalle = rsDetalleIni;

    	//Asignamos los valores recuperados con la OT en AltaCondMedios y DetalleCondMedios
    	rsDetalle.setCodFuncional(strCodFuncionalOT);
    	// Functional description from the cached OT values.
    	rsDetalle.setDesFuncional(strDesFuncionalOT);
    	// Item from the cached OT values.
    	rsDetalle.setItem(strItemOT);
    	// Node from the request, not from the work order.
    	rsDetalle.setIdNodo(lIdNodo);
    	// Clears the permit code.
    	rsDetalle.setCodPermTrabajo("");
    	// Clears the permit id.
    	rsDetalle.setIdPermTrabajo(0);
    
    	
    	// Returns the input object.
    	return rsDetalle;
    } 
	
	/**
	 * Maps null to an empty string so that text setters never receive null. Any other value,
	 * including whitespace, passes through unchanged.
	 */
	private String getValor(String valor) {
		// Default is the input itself.
		String strReturn = valor;
		// Only null is replaced.
		if(valor == null) {
			// Empty string for null input.
			strReturn = "";
		}
		// Returns the input or "".
		return strReturn;
	}
	
	/**
	 * Parses a timestamp string with the pattern yyyy-MM-dd HH:mm:ss. Null or empty input gives
	 * null. DateFormat.parse(String) may stop before the end of the text, so trailing characters
	 * after the seconds are ignored; text that does not match throws ParseException.
	 */
	private Date getFecha(String valor) throws ParseException {
		// A new formatter is created on every call.
		SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Stays null for null or empty input.
		Date dFecha = null;
		// Only non-empty input is parsed.
		if(valor != null && !valor.equals("")) {
			// Throws ParseException when the text does not match.
			dFecha = formato.parse(valor);
		}
		// Null or the parsed date.
		return dFecha;
	}
		
    /** Obtiene el objeto de negocio
     * @param object objeto de ejecución
     * @return  result de la operación
     * @throws CenBusinessRuleException BusinessRuleException 
     */ 
    public Result getResult(ExecuteObject object) throws CenBusinessRuleException
    {
            // Returns whatever executeBusiness stored, so it must be called after executeBusiness
            // on the same execute object.
            Result result = (Result)object.getBusinessObject(); 
            // The stored result object.
            return result;
    }

    //    ***************** Atributos *********************
	// Informacion sobre OT recuperada de Bdi
    private String strCodFuncionalOT = "";    
    /**
     * These fields are filled by getListaOTs and read by setValoresOT and setValoresAltaOT. Their
     * values stay on the instance between calls.
     */
    private String strDesFuncionalOT = "";
    /**
     * Cached item.
     */
    private String strItemOT = "";
    /**
     * Cached scope text.
     */
    private String strAlcanceOT = "";
    /**
     * Cached service code.
     */
    private String strCodServicioOT = "";
    /**
     * Cached service description.
     */
    private String strDesServicioOT = "";
    
    /**
     * Column-name constants shared by the readers.
     */
    private static final String ID_DOCUM 			= "ID_DOCUM";
    /**
     * This column keys the risk list; the relation queries use different column names.
     */
    private static final String ID_CHKS_RIESGOS 	= "ID_CHKS_RIESGOS";
    /**
     * Lock column of the principal and risk rows.
     */
    private static final String OPTIMIST_LOCK 		= "OPTIMIST_LOCK";
    /**
     * Branch column for the external-work override.
     */
    private static final String FLG_EXTERNO 		= "FLG_EXTERNO";
    /**
     * Set by getQryPrincipalDetalle from CREATE_DATE, or by getQryPrincipalAlta to the current
     * time, and read by getQryConfig afterwards.
     */
    private java.util.Date dFechaCreacion = null;
}
