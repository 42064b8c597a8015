/*
 * Saves a PDR calculation request in one database transaction. It checks the mandatory fields,
 * inserts one calculation-criteria row, and then walks the requested calcs. For each calc it
 * inserts a row linked to those criteria, works out the version and a code, records an initial
 * state-history entry and adds the code and id to the result. Every insert uses the request's
 * connection and one shared timestamp. Nothing is committed until all rows are inserted, and every
 * failure is rolled back and rethrown as a CenBusinessRuleException with a bundle message.
 * getResult returns what executeBusiness stored, so it depends on that call running first.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiLanguagesHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePdrCalculo;
import com.cydenex.ocen.operacion.persistence.CenopePdrCriteriosCalculo;
import com.cydenex.ocen.operacion.persistence.CenopePdrHcoEstados;
import com.cydenex.ocen.operacion.servlets.CenOpePDRSaveCalculationRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePDRSaveCalculationResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePDRSaveCalculationRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePDRSaveCalculationResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

public class CenOpePDRSaveCalculationService extends CenOpeStandardService {

    /**
     * Error code given to every CenBusinessRuleException this service throws, whatever the
     * underlying failure.
     */
    private static final int _ERROR_BUSSINES_CODE = -100;
    /**
     * Bundle keys looked up through object.getBundleValue to build the user-facing message in each
     * catch block.
     */
    private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
    private static final String _ERROR_BBDD = "ErrorWhileOperatingDatabase";
    private static final String _ERROR_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
    private static final String _INVALID_REQUEST = "InvalidRequestXMLFormat";
    /**
     * Prefix that starts every generated PDR code, for example "PDR_" followed by the functional
     * code, year and padded version.
     */
    private static final String _PREFIX_CODE_PDR = "PDR_";

    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }
    protected void executeBusiness(ExecuteObject object)
        throws CenBusinessRuleException {
        executeBusinessImpl(object);
    }
    /**
     * Runs all the inserts on object's connection, then commits and stores the result on object;
     * any caught exception rolls the work back before rethrowing.
     */
    private void executeBusinessImpl(ExecuteObject object)
        throws CenBusinessRuleException {
        ICenOpePDRSaveCalculationResult result = null;
        ICenOpePDRSaveCalculationResult.Pdr listPdrResult = null;
        CenOpePDRSaveCalculationRequestDOMImpl rq = (CenOpePDRSaveCalculationRequestDOMImpl) object.getRequest();
        String strCod = null;
        CenopePdrCalculo pPDR = null;
        // Created before the try so its id, assigned below, can be copied into every calc row.
        CenopePdrCriteriosCalculo pPDRCrit = new CenopePdrCriteriosCalculo();
        try {
            // Runs first, so a missing field fails before any row is written; the
            // MissingMandatoryFieldException is mapped to _ERROR_MANDATORY_FIELD below.
            rq.validateMandatoryFields();

            result = new CenOpePDRSaveCalculationResultDOMImpl();
            CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection());
            // One timestamp taken from the system date for the whole request: every row's create
            // and update time and each history change time get this same value.
            Timestamp ldtFecha = new Timestamp(CenOpeComunHelper.getSystemDate(header).getTime());
                        
           // The calc loop sits inside this block, so a request without criteria inserts nothing,
           // yet still commits and returns an empty result.
           if (rq.existsCriterios()) {

                ICenOpePDRSaveCalculationRequest.Criterios rqCriterios = rq.getCriterios();

                // Assigns the primary key from the connection; it must run before the insert and
                // before the calc rows read getIdPdrCritCalc.
                pPDRCrit.newId(object.getConnection());
                pPDRCrit.setCreateDateTs(ldtFecha);
                pPDRCrit.setUpdateDateTs(ldtFecha);
                // New rows start with optimistic lock value 1, as do the calc and history rows
                // below.
                pPDRCrit.setOptimistLock(1L);
                pPDRCrit.setUpdateProgram(this.getClass().getName());
                pPDRCrit.setUpdateUser(Long.toString(header.getUser().getId()));

                // Optional criteria are set only when present in the request, otherwise the field
                // is left unset.
                if (rqCriterios.existsC1AnnoIni()){
                    pPDRCrit.setAnnoInicio(rqCriterios.getC1AnnoIni());
                }

                if (rqCriterios.existsC2AnnoFin()){
                    pPDRCrit.setAnnoFin(rqCriterios.getC2AnnoFin());
                 }

                if (rqCriterios.existsC3AnnosExcl()){
                    pPDRCrit.setAnnosExcluidos(rqCriterios.getC3AnnosExcl());
                }

                logInstance.trace("** Se van a insertar los Criterios de C\u00e1lculo **");
                
                // Inserted before the loop so each calc row can reference an existing criteria id.
                pPDRCrit.insert(object.getConnection());

            for (int i = 0; (i < rq.getCalcCount()); i++) {
                listPdrResult = new ICenOpePDRSaveCalculationResult.Pdr();
                ICenOpePDRSaveCalculationRequest.Calc rqCalc = rq.getCalc(i);
                pPDR = new CenopePdrCalculo();
                pPDR.newId(object.getConnection());
                pPDR.setCreateDateTs(ldtFecha);
                pPDR.setUpdateDateTs(ldtFecha);
                pPDR.setOptimistLock(1L);
                pPDR.setUpdateProgram(this.getClass().getName());
                pPDR.setUpdateUser(Long.toString(header.getUser().getId()));
                // Links every calc of this request to the single criteria row inserted above.
                pPDR.setIdPdrCritCalc(pPDRCrit.getIdPdrCritCalc());
                pPDR.setIdSecuencialElementos(rqCalc.getIdSecElem());
                
                // A percentile id takes precedence; the custom percentage is stored only when no
                // percentile id is given, never both.
                if (rqCalc.existsIdPdrPercentil()){
                  pPDR.setIdPdrPercentil(rqCalc.getIdPdrPercentil());
                }
                else{
                if(rqCalc.existsPercPerson()){ 
                    pPDR.setPercPersonalizado(rqCalc.getPercPerson());                    
                 } 
                }                
                pPDR.setManual(rqCalc.getManual());
                pPDR.setIdPdrUnidad(CenOpeShared.getOpePDRIdUnidadKWh());
                pPDR.setIdPdrEstado(rqCalc.getIdPdrEstado()); 
                // Official and proposal states always get version 1. Any other state gets the
                // highest stored version for the same element and year plus one: with stored
                // versions 1 and 2, the new row gets 3.
                if ((rqCalc.getIdPdrEstado()==CenOpeShared.getOpePdrEstadoOficial())||(rqCalc.getIdPdrEstado()==CenOpeShared.getOpePdrEstadoPropuesta())){
                     pPDR.setVersion(1L);
                	}
                else 
                	pPDR.setVersion (getNumMaxVersion(rqCalc, header));
                
                pPDR.setAnno(rqCalc.getAnno());

                // Annual, monthly and statistic values are optional; absent ones stay unset on the
                // row.
                if (rqCalc.existsValorAnual())
                    pPDR.setValorAnual(rqCalc.getValorAnual());
                if (rqCalc.existsValorEnero()){
                    pPDR.setValorEnero(rqCalc.getValorEnero());
                }
                if (rqCalc.existsValorFebrero()){
                    pPDR.setValorFebrero(rqCalc.getValorFebrero());
                }
                if (rqCalc.existsValorMarzo()){
                    pPDR.setValorMarzo(rqCalc.getValorMarzo());
                }
                if (rqCalc.existsValorAbril()){
                    pPDR.setValorAbril(rqCalc.getValorAbril());
                }
                if (rqCalc.existsValorMayo()){
                    pPDR.setValorMayo(rqCalc.getValorMayo());
                }
                if (rqCalc.existsValorJunio()){
                    pPDR.setValorJunio(rqCalc.getValorJunio());
                }
                if (rqCalc.existsValorJulio()){
                    pPDR.setValorJulio(rqCalc.getValorJulio());
                }
                if (rqCalc.existsValorAgosto()){
                    pPDR.setValorAgosto(rqCalc.getValorAgosto());
                }
                if (rqCalc.existsValorSept()){
                    pPDR.setValorSeptiembre(rqCalc.getValorSept());
                }
                if (rqCalc.existsValorOctubre()){
                    pPDR.setValorOctubre(rqCalc.getValorOctubre());
                }
                if (rqCalc.existsValorNoviemb()){
                    pPDR.setValorNoviembre(rqCalc.getValorNoviemb());
                }
                if (rqCalc.existsValorDiciemb()){
                    pPDR.setValorDiciembre(rqCalc.getValorDiciemb());
                }
                if (rqCalc.existsValorDesvEst()){
                    pPDR.setValorDesvEst(rqCalc.getValorDesvEst());
                }
                if (rqCalc.existsValorVarianza()){
                    pPDR.setValorVarianza(rqCalc.getValorVarianza());
                }
                if (rqCalc.existsValorDevEstRel()){
                    pPDR.setValorDevEstRelat(rqCalc.getValorDevEstRel());
                }
                // Every new row starts as not deleted.
                pPDR.setBorrado(false);
                if (rqCalc.existsCompleto()){
                    pPDR.setCompleto(rqCalc.getCompleto());
                }
                // Built after the version is set because the code embeds it.
                strCod = getCodPDR(rqCalc,pPDR.getVersion(), header);
                pPDR.setCodigoPdr(strCod);
                pPDR.insert(object.getConnection());
                listPdrResult.setCodigo(strCod);
                listPdrResult.setIdPdr(pPDR.getIdPdr());
                result.addPdr(listPdrResult);
                // A history entry is written after the calc insert, because it needs the new row's
                // id and the requested state.
                insertHcoState(pPDR.getIdPdr(),ldtFecha,rqCalc.getIdPdrEstado(),header);
            }
            }

            // The single commit point: all criteria, calc and history rows become visible together
            // or, after a failure, none do.
            object.getConnection().commit();
            object.setBusinessObject(result);
        }catch (SQLException e) {
            String key = _ERROR_BBDD;
            // The database message has its newlines stripped and is translated into the bundle
            // locale's language, then placed into the bundle template for _ERROR_BBDD.
            String message = CenBdiLanguagesHelper.translate(object.getConnection(), e.getMessage().replace("\n",""),
                         object.getBundle().getLocale().getLanguage());
            message = String_helper.format(object.getBundleValue(key),message);
            object.rollback();
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, key,message);
        } catch (InvalidRequest e) {
            String key = _INVALID_XML_FORMAT;
            String message = object.getBundleValue(key);
            object.rollback();
            throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE, key, message);
        } catch (BusinessRuleException e) {
            object.rollback();
            throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE, String.valueOf(e.getErrorCode()),e.getMessage());
        } catch (GcqsQuerySystemException e) {
            String key = _ERROR_BBDD;
            String message = object.getBundleValue(key);
            object.rollback();
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
        } catch (MissingMandatoryFieldException e) {
            String key = _ERROR_MANDATORY_FIELD;
            String message = object.getBundleValue(key);
            object.rollback();
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
        } catch (InvalidValueFormatException e) {
            String key = _INVALID_REQUEST;
            String message = object.getBundleValue(key);
            object.rollback();
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
        } catch (InvalidResult e) {
            String key = _INVALID_XML_FORMAT;
            String message = object.getBundleValue(key);
            object.rollback();
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
        }
    }

    /**
     * Builds "PDR_" + the element's functional code + "_" + year + "_" + version left-padded to
     * four digits. With functional code X1, year value A and version 7, this gives PDR_X1_A_0007;
     * versions with four or more digits are not padded.
     */
    private String getCodPDR (ICenOpePDRSaveCalculationRequest.Calc rq, long lNumVersion, CenOpeRqHeaderData header)
    throws SQLException, InvalidRequest {
        String strCodigo = null;
        String strVersion = null;
        String strNumVersion = null;
        // Reads the element by the calc's sequential id to get its functional code.
        CenbdeElementos pElem = CenbdeElementos.read (header.getConn(),rq.getIdSecElem());
        strNumVersion=String.valueOf(lNumVersion);
        strVersion=strNumVersion;
        // Left-pad the version with zeros up to four digits
        for (int i = strNumVersion.length(); i<4; i++) {
            strVersion= "0".concat(strVersion);
        }
        strCodigo=_PREFIX_CODE_PDR.concat(pElem.getCodFuncional()).concat("_").concat(String.valueOf(rq.getAnno())).concat("_").concat(strVersion);
        logInstance.trace("** Se va a insertar la PDR con c\u00f3digo: "+strCodigo+" **");
        return strCodigo;
    }

    /**
     * Writes the first state-history record for a new calc row; the change time and changing user
     * match the row's creation time and user.
     */
    private void insertHcoState(long lIdPdr, Timestamp ldtFecha, long lIdEstado, CenOpeRqHeaderData header)
    throws SQLException {
        CenopePdrHcoEstados pPDRhco = new CenopePdrHcoEstados();
        logInstance.trace("** Se va a insertar un registro en el HCO de Estados para ID_PDR = "+lIdPdr+" **");
        pPDRhco.newId(header.getConn());
        pPDRhco.setCreateDateTs(ldtFecha);
        pPDRhco.setUpdateDateTs(ldtFecha);
        pPDRhco.setOptimistLock(1L);
        pPDRhco.setUpdateProgram(this.getClass().getName());
        pPDRhco.setUpdateUser(Long.toString(header.getUser().getId()));
        pPDRhco.setIdPdr(lIdPdr);
        pPDRhco.setIdPdrEstado(lIdEstado);
        pPDRhco.setFecHorCambioTs(ldtFecha);
        pPDRhco.setUsuarioCambio(Long.toString(header.getUser().getId()));
        pPDRhco.insert(header.getConn());
    }

    /**
     * Searches calc rows with the same element and year, sorted by version descending, so the
     * first row holds the highest version. The result is that version plus one, or 1 when no row
     * exists.
     */
    private long getNumMaxVersion (ICenOpePDRSaveCalculationRequest.Calc rqCalc,CenOpeRqHeaderData header)
    throws CenBusinessRuleException, SQLException, InvalidRequest {
        long lResult=1;
        List listPDR = null;
        CenopePdrCalculo pPDR = null;
        // The filter is built by concatenating the element id and year into the condition string.
        listPDR = CenopePdrCalculo.search(header.getConn(),"ID_SECUENCIAL_ELEMENTOS = "+ rqCalc.getIdSecElem() + " AND ANNO = "+ rqCalc.getAnno(), "VERSION DESC");
        if (!listPDR.isEmpty()) {
            pPDR = (CenopePdrCalculo) listPDR.get(0);
            lResult=pPDR.getVersion() +1;
        }
        return lResult;
    }

    /**
     * Returns the object that executeBusiness stored with setBusinessObject after the commit.
     */
    protected Result getResult(ExecuteObject object)
        throws CenBusinessRuleException {
        Result result = (Result) object.getBusinessObject();
        return result;
    }
    /**
     * Shared logger used for the trace messages written before each insert.
     */
    private static final Log logInstance = Log.getInstance();

}
