/*
 * Saves one conditions-and-means record, its risk rows and its links to safety-instruction
 * documents, all on the request's connection, and returns the record's id and optimistic-lock
 * value. executeBusiness hands off to executeBusinessImpl. That method runs
 * insertUpdateCondMedios, commits, and stores the result in the ExecuteObject. getResult later
 * reads that stored object, so it is only meaningful after executeBusiness has finished.
 * insertUpdateCondMedios first checks signature management and the form lock. It then writes the
 * header, the risks and the instructions in that order, because the last two need the header id.
 * Checked exceptions are turned into CenBusinessRuleException using the request's ResourceBundle.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdtMobileDeviceData;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.helper.CenopePtccFirmasHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePtccHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccCondMedInstr;
import com.cydenex.ocen.operacion.persistence.CenopePtccCondMedRiesgos;
import com.cydenex.ocen.operacion.persistence.CenopePtccCondMedios;
import com.cydenex.ocen.operacion.servlets.CenOpePtccCondMediosRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccCondMediosResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccCondMediosRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccCondMediosResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Servicio de inserción/actualización de condiciones y medios: cabecera, lista de riesgos e instrucciones de seguridad
 */
public class CenOpePtccRiesgosMediosUpdateService extends CenOpeStandardService 
{
    /**
	 * Constant to identify the class
	 */
    private static final String _CLASS_NAME = 
            "com.cydenex.ocen.operacion.domain.CenOpePtccRiesgosMediosUpdateService";

    /**
     * Default constructor
     */
    public CenOpePtccRiesgosMediosUpdateService() 
    {
        super();
    }

    /**
     * Convert this object to string representation
     * @return string representation of this object
     */
    @Override
    public String toString() 
    {
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * Executes this async business service
     * @param object the object with all the necessary parameters to execute the service
     * @exception CenBusinessRuleException
     */
    public void executeBusiness(ExecuteObject object)
            throws CenBusinessRuleException 
    {
        // Public entry point of the service. All of the work, including the commit, happens in
        // executeBusinessImpl.
        this.executeBusinessImpl(object);
    }

    /**
     * Execute business receiving the general executeObject
     * @param ExecuteObject object
     * @exception CenBusinessRuleException
     */
    private void executeBusinessImpl(ExecuteObject object) 
            throws CenBusinessRuleException
    {
        try
        {
            // The result wrapper is created up front but is only filled and published after the
            // commit succeeds.
            ICenOpePtccCondMediosResult rs = new CenOpePtccCondMediosResultDOMImpl();
            
            // The request is cast to the DOM implementation. A request of any other class raises
            // ClassCastException, which none of the catches below handles.
            ICenOpePtccCondMediosResult.CondMedios rsDetail = insertUpdateCondMedios(
                    (CenOpePtccCondMediosRequestDOMImpl)object.getRequest(), 
                    object.getConnection(),
                    object.getBundle());            
    			        				
			// The commit comes after the header, risk and instruction writes. If any of them
			// throws, this line is never reached, and the writes stay uncommitted on the
			// connection.
			object.commit();

            
            // The result is attached only after a successful commit. A failed run therefore leaves
            // no business object for getResult to return.
            rs.setCondMedios(rsDetail);
            // getResult reads back exactly this object.
            object.setBusinessObject(rs);               
        }
        catch (InvalidResult e)
        {
            // Each checked exception is converted with the request's bundle. A
            // CenBusinessRuleException thrown deeper down is not caught here and propagates
            // unchanged.
            throw CenOpeTreatExceptions.getBusinessRuleException(e, object
                    .getBundle());
        }
        catch (InvalidRequest e)
        {
            throw CenOpeTreatExceptions.getBusinessRuleException(e, object
                    .getBundle());
        }
        catch (GcqsQuerySystemException e)
        {
            throw CenOpeTreatExceptions.getBusinessRuleException(e, object
                    .getBundle());
        }
        catch (SQLException e)
        {
            throw CenOpeTreatExceptions.getBusinessRuleException(e, object
                    .getBundle());
        }
    }

    /**
     * Returns the result object of the business process executed by this
     * asyncBO
     * @param ExecuteObject object
     * @return the response represented by a result object
     * @exception CenBusinessRuleException
     */
    public Result getResult(ExecuteObject object) 
            throws CenBusinessRuleException
    {
        // Returns whatever executeBusinessImpl stored. If that method failed before setting the
        // business object, this is null, unless the ExecuteObject already held something else.
        Result result = (Result) object.getBusinessObject();                
        return result;
    }            		

    /**
     * Inserta o actualiza las condiciones y medios
     * @param rq Request
     * @param conn Conexión
     * @param bundle Bundle
     * @return ICenOpePtccCondMediosResult.CondMedios Resultado
     * @throws CenBusinessRuleException
     * @throws InvalidRequest
     * @throws GcqsQuerySystemException
     * @throws SQLException
     */
    private ICenOpePtccCondMediosResult.CondMedios insertUpdateCondMedios(CenOpePtccCondMediosRequestDOMImpl rq, Connection conn, ResourceBundle bundle)
        throws CenBusinessRuleException,
            InvalidRequest,
            GcqsQuerySystemException,
            SQLException        
    {
    	ICenOpePtccCondMediosResult.CondMedios rsResult = null;
        // Holds the saved header. Its id is the key for the risk and instruction rows written
        // afterwards.
        CenopePtccCondMedios pDetail = null;        
        // The header data wraps the request and the connection. It is the context passed to the
        // signature helpers and to obtainCentral.
        CenOpeRqHeaderData rqHeaderData = new CenOpeRqHeaderData(rq, conn);
        rqHeaderData.setErrBundle(bundle);
        // Creation date of the stored record. It is filled only for updates and is used only to
        // decide whether signature management applies.
        Date daFecHorSolicitud = null;
    	// Stays 0 unless the request identifies an existing record with an associated node.
    	long idCentral = 0;
    	// Starts as FALSE, so new records never go through the signature lock check or the
    	// signature reset.
    	Boolean bAplicaFirmas = Boolean.FALSE;

    	try
        {
            rsResult = new ICenOpePtccCondMediosResult.CondMedios();
            
            //Si es una modificación, comprobamos si aplica la gestión de firmas
            if (rq.getDetail().existsIdNodoAsociado() && rq.getDetail().getIdCondMedios() > 0) {
            	// Reached only when the request carries an associated node and an id greater than
            	// zero. An update without a node skips all signature logic. The stored record is
            	// read here just to get its creation date.
            	daFecHorSolicitud = CenopePtccCondMedios.read(rqHeaderData.getConn(), rq.getDetail().getIdCondMedios()).getCreateDate();            	
            	// Resolves the central from the associated node. The central and the creation date
            	// together feed the decision on signature management.
            	idCentral = CenOpePtccHelper.obtainCentral(rq.getDetail().getIdNodoAsociado(), rqHeaderData);
            	// The helper decides from the creation date and the central whether signature
            	// management applies to this form.
            	bAplicaFirmas = CenopePtccFirmasHelper.aplicaGestionFirmas(rqHeaderData, daFecHorSolicitud, idCentral);
        	}                        
        	//Comprobamos si el usuario quiere borrar todas las firmas
            boolean booAplicaDeleteFirmas = true;
            // The delete-signatures flag defaults to true when the request omits it. A value of 1
            // keeps it true, and any other value, such as 0 or 2, turns it off. With 0, both the
            // lock check and the signature reset below are skipped.
            if (rq.getDetail().existsDeleteFirmas()) {
            	if (rq.getDetail().getDeleteFirmas() == 1) {
            		booAplicaDeleteFirmas = true;
            	} else {
            		booAplicaDeleteFirmas = false;
            	}
            }
            		
            //Si aplica la gestión de firmas del formulario y queremos borrar todas las firmas, 
            //debemos comprobar que el formulario no está bloqueado.
        	if (bAplicaFirmas && booAplicaDeleteFirmas) {
        		// The lock check runs before anything is written. A locked form therefore fails
        		// with the ErrorPtccBloqueoCyMFirmas message and no rows are changed. The
        		// CenBusinessRuleException thrown here is not caught by the handlers below.
        		if (CenopePtccFirmasHelper.getBloqueoCyM(rqHeaderData, rq.getDetail().getIdCondMedios(), idCentral)) {
	                throw CenOpeTreatExceptions.getBusinessRuleException(bundle.getString("ErrorPtccBloqueoCyMFirmas"));
				}
        	}
            
            /*Actualizamos los datos de condiciones y medios*/ 
            pDetail = updateDetailData(rq.getDetail(), conn, bundle, rq.getUser().getId());
            
            
            
            /*Actualizamos la lista de riesgos asociados*/
            updateRiskListData(rq.getListaRiesgosMedios(), pDetail.getIdCondMedios(), conn, bundle, rq.getUser().getId());
            
                        
            /*Añadimos los documentos adicionales (instrucciones y procedimiento)*/
        	updateInstrSeguridad(rq.getListaInstrSeg(), pDetail.getIdCondMedios(), conn, bundle, rq.getUser().getId());
            
            
        	//Borramos firmas si existen
        	if (bAplicaFirmas && booAplicaDeleteFirmas) {
        		// Signatures are reset only after the header, risks and instructions have all been
        		// saved. The id used comes from the request, which on this path is a positive id
        		// of an existing record. The raw device data string from the request is passed
        		// through.
        		CenopePtccFirmasHelper.resetFirmasCm(rq.getDetail().getDeviceData(), rq.getDetail().getIdCondMedios(), rqHeaderData, _CLASS_NAME);
        	}
            
            
            // For an insert, this is the id generated in updateDetailData. For an update, it is
            // the id from the request.
            rsResult.setIdCondMedios(pDetail.getIdCondMedios());	
            // Returns the lock value the header holds after its insert or update. The client sends
            // it back on its next change.
            rsResult.setOptimistLock(pDetail.getOptimistLock());
            
            return rsResult;
        }   
        catch (InvalidRequest e)
        {
            // InvalidRequest and InvalidResult come from the request and result accessors, and are
            // converted with the bundle like the other failures.
            throw CenOpeTreatExceptions.getBusinessRuleException(e, bundle);
        }
        catch (InvalidResult e)
        {
            throw CenOpeTreatExceptions.getBusinessRuleException(e, bundle);
        }
        catch (BusinessRuleException e)
        {
            // Exceptions from the isf layer are rewrapped with the fixed code -100. Their error
            // description is passed as both message arguments.
            throw new CenBusinessRuleException(-100, e.getErrorDescription(), e.getErrorDescription());
        }        
        catch (GcgcCorruptedRegisterException e)
        {
            // Raised when reading a stored record fails because the register is reported
            // corrupted.
            throw CenOpeTreatExceptions.getBusinessRuleException(e, bundle);
        }                                        
    }
    
    
   
        
    /**
     * Inserta o actualiza los detalles de condiciones y medios
     * @param rqDetail Detalle
     * @param conn Conexión
     * @param bundle Bundle
     * @param loUserId ID del usuario
     * @return CenopePtccCondMedios Resultado del detalle
     * @throws CenBusinessRuleException
     */
    private static CenopePtccCondMedios updateDetailData(ICenOpePtccCondMediosRequest.Detail rqDetail, Connection conn, ResourceBundle bundle, long loUserId) 
            throws CenBusinessRuleException
    {        
        // Either a fresh object for an insert or the stored row for an update. Each field below is
        // then set or nulled on it.
        CenopePtccCondMedios pDetail = null;
        // Decides, at the end of the method, between insert (with the duplicate-permit check) and
        // update.
        boolean booInsert = false;  
        // Stays 0 unless the request carries a positive work-permit id. Only a positive value
        // triggers the duplicate check before an insert.
        long idPT = 0;
        
    	//rellenando campos generales        
        try
        {            
            // An id of 0 means a new record. Any other value, including a negative one, is read as
            // an existing id.
            if (rqDetail.getIdCondMedios() == 0)
            {            	
                pDetail = new CenopePtccCondMedios();
                // The key is assigned before any field is set, so the caller can pass
                // pDetail.getIdCondMedios() to the risk and instruction writers.
                pDetail.newId(conn);
                booInsert = true;
                // The creation date is set only on insert. An update keeps the stored value.
                pDetail.setCreateDateExtended(new Date(new java.util.Date().getTime()));
            }            
            else
            {
                pDetail = CenopePtccCondMedios.read(conn, rqDetail.getIdCondMedios());
                // The lock value sent by the client replaces the one just read. The update
                // therefore runs with the version the client holds, not the freshly read one.
                pDetail.setOptimistLock(rqDetail.getOptimistLock());
            }            
                        
            // The work scope is written only when present and non-null. Unlike most fields it has
            // no null branch, so omitting it keeps the stored text.
            if (rqDetail.existsAlcanceTrabajo() && rqDetail.getAlcanceTrabajo() != null)
            	pDetail.setAlcanceTrabajo(rqDetail.getAlcanceTrabajo());
            
            // Most fields follow the same rule: present in the request means set, absent means
            // explicitly set to null. A request that leaves out a field clears that column on
            // update, so clients must send every value they want kept.
            if (rqDetail.existsCodServEjecutor())
            	pDetail.setCodServEjecutor(rqDetail.getCodServEjecutor());
            else
            	pDetail.setNullCodServEjecutor();
            
            if (rqDetail.existsEmpresa())
            	pDetail.setEmpresa(rqDetail.getEmpresa());
            else
            	pDetail.setNullEmpresa();
            
            // Request dates become Timestamps through getTime, so the millisecond value is kept
            // unchanged.
            if (rqDetail.existsFecPreventivoTs())
            	pDetail.setFecPreventivoTs(new Timestamp(rqDetail.getFecPreventivoTs().getTime()));
            else
            	pDetail.setNullFecPreventivoTs();
            
            if (rqDetail.existsFecPrevSupervTs())
            	pDetail.setFecPrevSupervTs(new Timestamp(rqDetail.getFecPrevSupervTs().getTime()));
            else
            	pDetail.setNullFecPrevSupervTs();
            
            if (rqDetail.existsFecTecSupervTs())
            	pDetail.setFecTecSupervTs(new Timestamp(rqDetail.getFecTecSupervTs().getTime()));
            else
            	pDetail.setNullFecTecSupervTs();
                              
            // Flag fields arrive as numbers. Only 1 becomes true; 0, 2 or any other value stores
            // false.
            if (rqDetail.existsFlgEvalRiesgos())
            	pDetail.setFlgEvalRiesgos(rqDetail.getFlgEvalRiesgos() == 1);
            else
            	pDetail.setNullFlgEvalRiesgos();
                        
            if (rqDetail.existsFlgPreventivo())
            	pDetail.setFlgPreventivo(rqDetail.getFlgPreventivo() == 1);
            else
            	pDetail.setNullFlgPreventivo();
            
            
            if (rqDetail.existsFlgPrevSuperv())
            	pDetail.setFlgPrevSuperv(rqDetail.getFlgPrevSuperv() == 1);
            else
            	pDetail.setNullFlgPrevSuperv();
            
            
            if (rqDetail.existsFlgRiesgoEsp())
            	pDetail.setFlgRiesgoEsp(rqDetail.getFlgRiesgoEsp() == 1);
            else
            	pDetail.setNullFlgRiesgoEsp();
            
            if (rqDetail.existsFlgTecPrev())
            	pDetail.setFlgTecPrev(rqDetail.getFlgTecPrev() == 1);
            else
            	pDetail.setNullFlgTecPrev();
            
            
            if (rqDetail.existsIdEjecutor())
            	pDetail.setIdEjecutor(rqDetail.getIdEjecutor());
            else
            	pDetail.setNullIdEjecutor();
            
            // A work order id that is present but 0 or negative is stored as null, the same as
            // when it is absent.
            if (rqDetail.existsIdOt() && rqDetail.getIdOt() > 0)
            	pDetail.setIdOt(rqDetail.getIdOt());
            else
            	pDetail.setNullIdOt();
            
            
            // A positive work-permit id is both stored and remembered in idPT for the duplicate
            // check before insert.
            if (rqDetail.existsIdPermTrabajo() && rqDetail.getIdPermTrabajo() > 0)
            {
            	pDetail.setIdPermTrabajo(rqDetail.getIdPermTrabajo());
            	idPT = rqDetail.getIdPermTrabajo();
            }
            else
            	pDetail.setNullIdPermTrabajo();
            
            // The requester id has no null branch. Omitting it keeps the stored value on update
            // and leaves it unset on insert.
            if (rqDetail.existsIdSolicitante())
            	pDetail.setIdSolicitante(rqDetail.getIdSolicitante());
            
            
            if (rqDetail.existsIdSupervisor())
            	pDetail.setIdSupervisor(rqDetail.getIdSupervisor());
            else
            	pDetail.setNullIdSupervisor();
            
            
            if (rqDetail.existsNombrePreventivo())
            	pDetail.setNombrePreventivo(rqDetail.getNombrePreventivo());
            else
            	pDetail.setNullNombrePreventivo();
            
            if (rqDetail.existsNombrePrevSuperv())
            	pDetail.setNombrePrevSuperv(rqDetail.getNombrePrevSuperv());
            else
            	pDetail.setNullNombrePrevSuperv();
            
            if (rqDetail.existsNombreTecSuperv())
            	pDetail.setNombreTecSuperv(rqDetail.getNombreTecSuperv());
            else
            	pDetail.setNullNombreTecSuperv();
            
            
            if (rqDetail.existsObservaciones())
            	pDetail.setObservaciones(rqDetail.getObservaciones()); 
            else
            	pDetail.setNullObservaciones();
            
            
            if (rqDetail.existsTextoMedios())
            	pDetail.setTextoMedios(rqDetail.getTextoMedios());
            else
            	pDetail.setNullTextoMedios();
            
            if (rqDetail.existsTextoRiesgos())
            	pDetail.setTextoRiesgos(rqDetail.getTextoRiesgos());
            else
            	pDetail.setNullTextoRiesgos();
            
            if (rqDetail.existsNombreEjecutor())
            	pDetail.setNomEjecutor(rqDetail.getNombreEjecutor());
            else
            	pDetail.setNullNomEjecutor();
            
            // The external flag also has no null branch. Omitting it keeps the stored value.
            if (rqDetail.existsFlgExterno())
            	pDetail.setFlgExterno(rqDetail.getFlgExterno() == 1);
            
            if (rqDetail.existsTextoInstrucciones())
            	pDetail.setTextoInstrucciones(rqDetail.getTextoInstrucciones());
            else
            	pDetail.setNullTextoInstrucciones();
            
            if (rqDetail.existsFlgPeligrosidad())
            	pDetail.setFlgPeligrosidad(rqDetail.getFlgPeligrosidad() == 1L);
            else
            	pDetail.setNullFlgPeligrosidad();
            
            if (rqDetail.existsTextoPeligrosidad())
            	pDetail.setTextoPeligrosidad(rqDetail.getTextoPeligrosidad());
            else
            	pDetail.setNullTextoPeligrosidad();
            
            if (rqDetail.existsConcurrencia())
            	pDetail.setConcurrencia(rqDetail.getConcurrencia());
            else
            	pDetail.setNullConcurrencia();
            
            if (rqDetail.existsFlgAusenciaTension())
            	pDetail.setAusenciaTension(rqDetail.getFlgAusenciaTension() == 1L);
            else
            	pDetail.setNullAusenciaTension();
            
            if (rqDetail.existsInformeIds())
            	pDetail.setInformeIds(rqDetail.getInformeIds() == 1L);
            else
            	pDetail.setNullInformeIds();
            
            // The device is matched by MAC address or by code, using the same string for both.
            // Single quotes are doubled before the text goes into the criterion; for example, ab'c
            // becomes ab''c. A null device string is concatenated as the text null.
            if (rqDetail.existsDeviceData()) {   	                                         
            	//Escapamos las comillas simples antes de componer el criterio
            	String deviceData = rqDetail.getDeviceData() == null ? null : rqDetail.getDeviceData().replace("'", "''");
            	// If several devices match, the first row returned is used.
            	Vector vDevice = CenbdtMobileDeviceData.search(conn, "MAC_ADRESS = '" + deviceData + "' OR CODIGO='" + deviceData + "'", "");
	    		// If no device matches, the device id is neither set nor nulled. An update then
	    		// keeps the previously stored device.
	    		if(!vDevice.isEmpty()) {
	    			pDetail.setIdDeviceData(((CenbdtMobileDeviceData)vDevice.get(0)).getIdDeviceData());
	    		}
            }
            else
            	pDetail.setNullIdDeviceData();            
            
            if (rqDetail.existsFlgEjecVerificaAusencia())
            	pDetail.setFlgEjecVerificaAusencia(rqDetail.getFlgEjecVerificaAusencia() == 1L);
            else
            	pDetail.setNullFlgEjecVerificaAusencia();
            
            if (rqDetail.existsIdPreventivo())
            	pDetail.setIdUserPreventivo(rqDetail.getIdPreventivo());
            else
            	pDetail.setNullIdUserPreventivo();
            
            if (rqDetail.existsIdPrevSuperv())
            	pDetail.setIdUserPrevSuperv(rqDetail.getIdPrevSuperv());
            else
            	pDetail.setNullIdUserPrevSuperv();
            
            if (rqDetail.existsIdTecSuperv())
            	pDetail.setIdUserTecSuperv(rqDetail.getIdTecSuperv());
            else
            	pDetail.setNullIdUserTecSuperv();
            
            if (rqDetail.existsIdPeligrosidadSolic())
            	pDetail.setIdUserPeligrSolic(rqDetail.getIdPeligrosidadSolic());
            else
            	pDetail.setNullIdUserPeligrSolic();
            
            if (rqDetail.existsIdRiesgosJefeAutori())
            	pDetail.setIdUserRiesgJefeAutor(rqDetail.getIdRiesgosJefeAutori());
            else
            	pDetail.setNullIdUserRiesgJefeAutor();
            
            if (rqDetail.existsIdRiesgosJefeSolic())
            	pDetail.setIdUserRiesgJefeSolic(rqDetail.getIdRiesgosJefeSolic());
            else
            	pDetail.setNullIdUserRiesgJefeSolic();
            
            if (rqDetail.existsIdRiesgosJefeOm())
            	pDetail.setIdUserRiesgJefeOm(rqDetail.getIdRiesgosJefeOm());
            else
            	pDetail.setNullIdUserRiesgJefeOm();
            
            if (rqDetail.existsIdEjecVerificaAusencia())
            	pDetail.setIdUserEjecVerificaAusencia(rqDetail.getIdEjecVerificaAusencia());
            else
            	pDetail.setNullIdUserEjecVerificaAusencia();
            
            if (rqDetail.existsIndFirmaPreventivo())
            	pDetail.setIndFirmaPreventivo(rqDetail.getIndFirmaPreventivo() == 1L);
            else
            	pDetail.setNullIndFirmaPreventivo();
            
            if (rqDetail.existsIndFirmaPrevSuperv())
            	pDetail.setIndFirmaPrevSuperv(rqDetail.getIndFirmaPrevSuperv() == 1L);
            else
            	pDetail.setNullIndFirmaPrevSuperv();
            
            if (rqDetail.existsIndFirmaTecSuperv())
            	pDetail.setIndFirmaTecSuperv(rqDetail.getIndFirmaTecSuperv() == 1L);
            else
            	pDetail.setNullIndFirmaTecSuperv();
            
            if (rqDetail.existsIndFirmaPeligrosidadSolic())
            	pDetail.setIndFirmaPeligrSolic(rqDetail.getIndFirmaPeligrosidadSolic() == 1L);
            else
            	pDetail.setNullIndFirmaPeligrSolic();
            
            if (rqDetail.existsIndFirmaRiesgosJefeAutori())
            	pDetail.setIndFirmaRiesgJefeAutor(rqDetail.getIndFirmaRiesgosJefeAutori() == 1L);
            else
            	pDetail.setNullIndFirmaRiesgJefeAutor();
            
            if (rqDetail.existsIndFirmaRiesgosJefeSolic())
            	pDetail.setIndFirmaRiesgJefeSolic(rqDetail.getIndFirmaRiesgosJefeSolic() == 1L);
            else
            	pDetail.setNullIndFirmaRiesgJefeSolic();

            if (rqDetail.existsIndFirmaRiesgosJefeOm())
            	pDetail.setIndFirmaRiesgJefeOm(rqDetail.getIndFirmaRiesgosJefeOm() == 1L);
            else
            	pDetail.setNullIndFirmaRiesgJefeOm();
            
            if (rqDetail.existsIndFirmaAusenciaTensionEjec())
            	pDetail.setIndFirmaAusenciaTension(rqDetail.getIndFirmaAusenciaTensionEjec() == 1L);
            else
            	pDetail.setNullIndFirmaAusenciaTension();
            
            if (rqDetail.existsFecFirmaPeligrSolicTs())
            	pDetail.setFecFirmaPeligrSolicTs(new Timestamp(rqDetail.getFecFirmaPeligrSolicTs().getTime()));
            else
            	pDetail.setNullFecFirmaPeligrSolicTs();
            
            if (rqDetail.existsFecFirmaRiesgJefeAutorTs())
            	pDetail.setFecFirmaRiesgJefeAutorTs(new Timestamp(rqDetail.getFecFirmaRiesgJefeAutorTs().getTime()));
            else
            	pDetail.setNullFecFirmaRiesgJefeAutorTs();
            
            if (rqDetail.existsFecFirmaRiesgJefeSolicTs())
            	pDetail.setFecFirmaRiesgJefeSolicTs(new Timestamp(rqDetail.getFecFirmaRiesgJefeSolicTs().getTime()));
            else
            	pDetail.setNullFecFirmaRiesgJefeSolicTs();
            
            if (rqDetail.existsFecFirmaRiesgJefeOmTs())
            	pDetail.setFecFirmaRiesgJefeOmTs(new Timestamp(rqDetail.getFecFirmaRiesgJefeOmTs().getTime()));
            else
            	pDetail.setNullFecFirmaRiesgJefeOmTs();
            
            if (rqDetail.existsFecFirmaAusenciaTensEjecTs())
            	pDetail.setFecFirmaAusenciaTensionTs(new Timestamp(rqDetail.getFecFirmaAusenciaTensEjecTs().getTime()));
            else
            	pDetail.setNullFecFirmaAusenciaTensionTs();
            
            if (rqDetail.existsFecEjecVerificaAusenciaTs())
            	pDetail.setFecEjecVerificaAusenciaTs(new Timestamp(rqDetail.getFecEjecVerificaAusenciaTs().getTime()));
            else
            	pDetail.setNullFecEjecVerificaAusenciaTs();
            
            if (rqDetail.existsIndMobilePreventivo())
            	pDetail.setIndMobilePreventivo(rqDetail.getIndMobilePreventivo() == 1L);
            else
            	pDetail.setNullIndMobilePreventivo();
            
            if (rqDetail.existsIndMobilePrevSuperv())
            	pDetail.setIndMobilePrevSuperv(rqDetail.getIndMobilePrevSuperv() == 1L);
            else
            	pDetail.setNullIndMobilePrevSuperv();
            
            if (rqDetail.existsIndMobileTecSuperv())
            	pDetail.setIndMobileTecSuperv(rqDetail.getIndMobileTecSuperv() == 1L);
            else
            	pDetail.setNullIndMobileTecSuperv();
            
            if (rqDetail.existsIndMobilePeligrSolic())
            	pDetail.setIndMobilePeligrSolic(rqDetail.getIndMobilePeligrSolic() == 1L);
            else
            	pDetail.setNullIndMobilePeligrSolic();

            if (rqDetail.existsIndMobileRiesgJefeAutor())
            	pDetail.setIndMobileRiesgJefeAutor(rqDetail.getIndMobileRiesgJefeAutor() == 1L);
            else
            	pDetail.setNullIndMobileRiesgJefeAutor();
            
            if (rqDetail.existsIndMobileRiesgJefeSolic())
            	pDetail.setIndMobileRiesgJefeSolic(rqDetail.getIndMobileRiesgJefeSolic() == 1L);
            else
            	pDetail.setNullIndMobileRiesgJefeSolic();
            
            if (rqDetail.existsIndMobileRiesgJefeOm())
            	pDetail.setIndMobileRiesgJefeOm(rqDetail.getIndMobileRiesgJefeOm() == 1L);
            else
            	pDetail.setNullIndMobileRiesgJefeOm();
            
            if (rqDetail.existsIndMobileAusenciaTensEjec())
            	pDetail.setIndMobileAusenciaTension(rqDetail.getIndMobileAusenciaTensEjec() == 1L);
            else
            	pDetail.setNullIndMobileAusenciaTension();
                      
            //rellenamos los datos de auditoría
            pDetail.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
            // The audit fields are refreshed on every save, both insert and update. The program
            // name is this class's full name.
            pDetail.setUpdateProgram(_CLASS_NAME);
            // The user id is stored as its decimal text. For example, 42 becomes "42".
            pDetail.setUpdateUser(loUserId + "");
            
            //Insertamos o actualizamos el registro
            if (booInsert)
            {
            	// The duplicate check runs only for inserts that carry a positive permit id. For
            	// example, inserting with permit 17 when any row already has ID_PERM_TRABAJO = 17
            	// fails with the CondMedDefined message, and nothing is inserted. Updates are
            	// never checked.
            	if (idPT > 0) {
	            	//Comprobamos primero si ya existen condiciones y medios para el permiso de trabajo... si es así avisamos al usuario
	    	        if (CenopePtccCondMedios.countByCriteria(conn, "ID_PERM_TRABAJO = " + idPT) > 0) {                
	    	            throw CenOpeTreatExceptions.getBusinessRuleException(bundle.getString("CondMedDefined"));
	    	        }
            	}
            	// The insert uses the id assigned by newId above.
            	pDetail.insert(conn);
            }
            else
            {
            	// The update uses the read row's id and the client's optimistic-lock value set
            	// earlier.
            	pDetail.update(conn);
            }                      
            
            return pDetail;
        }        
        catch (SQLException e)
        {            
            // SQL, corrupted-register and request errors are converted with the bundle. The
            // business exception from the duplicate check passes through unchanged.
            throw CenOpeTreatExceptions.getBusinessRuleException(e, bundle);
        }
        catch (GcgcCorruptedRegisterException e)
        {
            throw CenOpeTreatExceptions.getBusinessRuleException(e, bundle);
        }
        catch (InvalidRequest e)
        {
            throw CenOpeTreatExceptions.getBusinessRuleException(e, bundle);
        }
    }             

    
    /**
     * Actualiza los registros asociados a los riesgos detectados
     * @param rqList Lista de riesgos de entrada
     * @param loIdCondMedios ID de condiciones y medios
     * @param conn Conexión
     * @param bundle Bundle
     * @param loUserId ID del usuario
     * @throws CenBusinessRuleException
     */
    private static void updateRiskListData(ICenOpePtccCondMediosRequest.ListaRiesgosMedios rqList, long loIdCondMedios, Connection conn, ResourceBundle bundle, long loUserId) 
            throws CenBusinessRuleException
    {               
        // Reassigned on each iteration from the current request row. A value of 0 selects the
        // insert branch.
        long loIdCMR = 0;                
        // The row being written in the current iteration. It is replaced each time round the loop.
        CenopePtccCondMedRiesgos pCMR = null;        
        // Shared across iterations, so each branch below sets it explicitly. Otherwise a previous
        // row's value would carry over.
        boolean booInsert = false;
        
        try
        {
	        // Writes each risk in the request in order. Stored risks missing from the request are
	        // neither deleted nor changed. An empty list writes nothing.
	        for (int i = 0; i < rqList.getRiesgoCount(); i++)
	        {
	        	// An id of 0 means a new risk row. Any other value is read as an existing row.
	        	loIdCMR = rqList.getRiesgo(i).getIdCondMedRiesgos();
	        			        	
	        	//Si el elemento no existe lo insertamos
	        	if (loIdCMR == 0)
	        	{
	        		pCMR = new CenopePtccCondMedRiesgos();
	        		// A new row gets a fresh key, the checklist risk id and the parent header id.
	        		// On update, these two links keep their stored values.
	        		pCMR.newId(conn);
	        		booInsert = true;
	        		// The checklist risk id is set only when the row is created and is never
	        		// changed afterwards.
	        		pCMR.setIdChksRiesgos(rqList.getRiesgo(i).getIdChksRiesgos());
	        		pCMR.setIdCondMedios(loIdCondMedios);
	        	}
	        	//en otro caso actualizamos
	        	else
	        	{
	        		// Reading an id that does not exist raises one of the exceptions converted
	        		// below.
	        		pCMR = CenopePtccCondMedRiesgos.read(conn, loIdCMR);	        		
	        		// Reset here because the flag may still be true from an earlier inserted row.
	        		booInsert = false;
            		// The client's lock value replaces the one just read, as in the header update.
            		pCMR.setOptimistLock(rqList.getRiesgo(i).getOptimistLock());
	        	}		            		            	
	        	
            	// The flag value is the only business field written in both branches.
            	pCMR.setFlgValue(rqList.getRiesgo(i).getFlgValue());            	
            	
            	//auditoría
            	pCMR.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
            	pCMR.setUpdateProgram(_CLASS_NAME);
            	// The audit user is stored as decimal text.
            	pCMR.setCodUsuarioAct(loUserId + "");
            	            	
            	if (booInsert)
            	{
            		// The creation date is stamped only when the row is first inserted.
            		pCMR.setCreateDateExtended(new Date(new java.util.Date().getTime()));
            		pCMR.insert(conn);
            	}
            	else
            	{
            		pCMR.update(conn);
            	}            	
	        }                        
		} 
		catch (SQLException e)
	    {            
	        // A failure stops the loop at the failing row. Rows already written in this call stay
	        // on the uncommitted connection, and the caller skips its commit.
	        throw CenOpeTreatExceptions.getBusinessRuleException(e, bundle);
	    }
	    catch (GcgcCorruptedRegisterException e)
	    {
	        throw CenOpeTreatExceptions.getBusinessRuleException(e, bundle);
	    }
	    catch (InvalidRequest e)
	    {
	        throw CenOpeTreatExceptions.getBusinessRuleException(e, bundle);
	    }                
    }    
        
    
    
    /**
     * Relaciona los registros de documentos anexos con el documento general de PTCC
     * @param rqList Lista de instrucciones de seguridad de entrada
     * @param loIdCondMedios ID de condiciones y medios
     * @param conn Conexión
     * @param bundle Bundle
     * @param loUserId ID del usuario
     * @throws CenBusinessRuleException
     */
    private static void updateInstrSeguridad(ICenOpePtccCondMediosRequest.ListaInstrSeg rqList, long loIdCondMedios, Connection conn, ResourceBundle bundle, long loUserId) 
	    throws CenBusinessRuleException
	{               
		// Reassigned for each requested instruction. Only a positive value produces a link row.
		long loIdDocum = 0;
		// Holds first each stored link being deleted, then each new link being inserted.
		CenopePtccCondMedInstr pInstr = null;
		// Every link currently stored for this header, loaded so that each one can be deleted
		// before the new set is inserted.
		List vList = null;
		
		try
		{
			//Hacemos un borrado previo
	    	vList = CenopePtccCondMedInstr.search(conn, "ID_COND_MEDIOS = " + loIdCondMedios, "");
	    	// All existing links for the header are deleted before the request's list is inserted.
	    	// The request must therefore carry the complete list; an empty list leaves the header
	    	// with no instruction links.
	    	for(int i = 0; i < vList.size(); i++)
	    	{
	    		pInstr = (CenopePtccCondMedInstr)vList.get(i);
	    		pInstr.delete(conn);
	    	}
	    	
	        // One link is created per requested document with an id greater than zero. For
	        // example, ids 5, 0 and 7 give two rows, for documents 5 and 7.
	        for (int i = 0; i < rqList.getInstrSegCount(); i++)
	        {	        	      		        			       	
        		loIdDocum = rqList.getInstrSeg(i).getIdDocum();
	        	
	        	// A document id of 0 or below is skipped without error.
	        	if (loIdDocum > 0)
	        	{
	        		pInstr = new CenopePtccCondMedInstr();
	        		// Each link gets a fresh key. The same document listed twice produces two
	        		// separate rows.
	        		pInstr.newId(conn);
	        		pInstr.setIdCondMedios(loIdCondMedios);
	        		pInstr.setIdDocum(loIdDocum);
	        		// The creation and update dates come from two separate clock reads taken one
	        		// after the other.
	        		pInstr.setCreateDateExtended(new Date(new java.util.Date().getTime()));
	        		pInstr.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
	                pInstr.setUpdateProgram(_CLASS_NAME);
	                // The audit user is stored as decimal text, the same form as in the other
	                // writers.
	                pInstr.setCodUsuarioAct(String.valueOf(loUserId));
	                pInstr.insert(conn);
	        	}	            	       	
	        }                        
		} 
		catch (SQLException e)
	    {            
	        // A failure during the delete or the insert stops the method. The deletes already made
	        // stay on the uncommitted connection.
	        throw CenOpeTreatExceptions.getBusinessRuleException(e, bundle);
	    }
	    catch (GcgcCorruptedRegisterException e)
	    {
	        throw CenOpeTreatExceptions.getBusinessRuleException(e, bundle);
	    }
	    catch (InvalidRequest e)
	    {
	        throw CenOpeTreatExceptions.getBusinessRuleException(e, bundle);
	    }                
	}
}
