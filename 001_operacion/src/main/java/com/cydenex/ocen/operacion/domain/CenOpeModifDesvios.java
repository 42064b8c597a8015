package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeDesvDesvios;
import com.cydenex.ocen.operacion.persistence.CenopeDesvDesviosSubquarter;
import com.cydenex.ocen.operacion.servlets.CenOpeModifDesviosRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeModifDesviosResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeModifDesviosRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeModifDesviosResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Service that applies the edits in a list of deviation entries to CenopeDesvDesvios and
 * CenopeDesvDesviosSubquarter rows and commits them together.
 */
public class CenOpeModifDesvios extends CenOpeStandardService
{

    private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
    private static final String _MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
    private static final String _INVALID_REQ_XML_FORMAT = "InvalidRequestXMLFormat";
    private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
    private static final int _ERROR_BUSSINES_CODE = -100;
    private static final String _DELETE = "Delete";
    private static final String _TABLE_NAME = "CENOPE_RELA_APUNTES_USR";
    private static final int _INPUT = 0;

    private static final String _CORRUPTED_REGISTER = "CorruptedRegister";


    public String toString()
    {
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * <code>executeBusiness</code> realiza el proceso de lógica de negocios del servicio.
     * <BR><B>Precondiciones</B> No hay precondiciones de entrada para este método.
     * <BR><B>Postcondiciones</B> El objeto de negocio, con el resultado según la
     *       interfaz ICenOpeModifDesviosResult se coloca en el objeto que se recibe como parámetro,
     *       a través de su método setBusinessObject.
     *       También cambios a la base de datos, pues se ejecuta <code>commit()</code>
     *       indicando cambios permanentes.
     * @param objToExecute Objeto que provee los datos para la ejecución.
     */
    public void executeBusiness( ExecuteObject objToExecute ) throws CenBusinessRuleException
    {
        executeBusinessImpl( objToExecute );
    }



    /**
     * <code>getResult</code> y obtiene el resultado de la ejecucion de la lógica de negocios del
     * servicio. En este caso, el resultado se obtiene del BusinessObject que se encuela
     * en en ExecuteObject.
     * <BR><B>Precondiciones</B> No hay precondiciones de entrada para este método.
     * <BR><B>Postcondiciones</B> No se efectúan cambios al objeto ExecuteObject que sirve de parámetro.
     * @param objToResult objeto con la información para composición
     * @return Result
    */
    public Result getResult(ExecuteObject objToResult)
    throws CenBusinessRuleException
    {
        // aqui se carga la definicion que toma del parametro y debe entregar como resultado.
        Result result =(Result) objToResult.getBusinessObject();

         return(result);
    }


    /**
     * <code>executeBusinessImpl</code> realiza el proceso de ejecución de lógica de negocios.
     * <BR><B>Precondiciones</B> El objeto de entrada, ExecuteObject, tiene una conexión de BD válida,
     * tiene el objeto con los datos del requerimiento, y tiene la referencia al usuario para el
     * que se va a hacer el proceso.
     * <BR><B>Postcondiciones</B> El objeto de negocio, con el resultado según la
     * interfaz ICenOpeModifDesviosResult se coloca en el objeto que se recibe como parámetro, a través
     * del metodo setBusinessObject. También cambios a la base de datos, pues se ejecuta
     * <code>commit()</code> indicando cambios permanentes.
     * @param objToExecute
     */

    private static void executeBusinessImpl( ExecuteObject objToExecute)
    throws CenBusinessRuleException
    {

        CenOpeModifDesviosRequestDOMImpl rqREQUEST = (CenOpeModifDesviosRequestDOMImpl)objToExecute.getRequest();
        CenopeDesvDesvios desvio = null;
        ICenOpeModifDesviosResult.Global rGlobal =  null;
        ICenOpeModifDesviosResult result = null;
        CenopeDesvDesviosSubquarter subquarter = null;
        int intNumDes=0;
        long lIdDes=0;
        long lIdSub=0;
        Log log = Log.getInstance();

        try
        {

            // Validation runs before any read, so a request with a missing field writes nothing.
            rqREQUEST.validateMandatoryFields();

            rGlobal = new ICenOpeModifDesviosResult.Global();
            ICenOpeModifDesviosRequest.Global global = rqREQUEST.getGlobal();
            ICenOpeModifDesviosRequest.Global.Desvio rqDesvio = null;

            result = new CenOpeModifDesviosResultDOMImpl();
            intNumDes = global.getDesvioCount();
            // Each entry may carry both a desvio id and a subquarter id; the two parts are handled
            // independently.
            for (int i = 0;i<intNumDes;i++)
            {
                rqDesvio = global.getDesvio(i);
                // An id of 0 or less skips the desvio part. Only an id that differs from the last
                // one applied triggers an update, so adjacent repeats are written once: ids 5, 5,
                // 7, 5 give updates for 5, 7 and 5.
                if(rqDesvio.getIdDesvio()>0 && rqDesvio.getIdDesvio()!= lIdDes )
                {
                    lIdDes = rqDesvio.getIdDesvio();
                    desvio = CenopeDesvDesvios.read(objToExecute.getConnection(), lIdDes);
                    // -1 leaves the stored state unchanged; any other value is written as its
                    // decimal string.
                    if(rqDesvio.getCodEstado() != -1)
                        desvio.setCodEstado(Long.toString(rqDesvio.getCodEstado()));
                    // A null comment clears the column rather than keeping the stored text.
                    if(rqDesvio.getComentario()==null)
                        desvio.setNullComentarios();
                    else
                        desvio.setComentarios(rqDesvio.getComentario());
                    // Only 1 marks the row as relevant; any other value clears the flag.
                    if(rqDesvio.getTrimestreRelevante()==1)
                        desvio.setFlagRelevante(true);
                    else
                        desvio.setFlagRelevante(false);
                    desvio.setFecHorActExtended(new java.sql.Date((new java.util.Date(System.currentTimeMillis())).getTime()));
                    desvio.setCodUsuAct(String.valueOf(objToExecute.getRequest().getUser().getId()));
                    // The lock value comes from the request entry, not from the row just read.
                    desvio.setOptimistLock(rqDesvio.getOlDesvio());
                    desvio.update(objToExecute.getConnection());
                }
                // Same rule as for desvios, tracked with its own last applied id.
                if(rqDesvio.getIdSubquarter()>0 && rqDesvio.getIdSubquarter()!=lIdSub )
                {
                    lIdSub = rqDesvio.getIdSubquarter();
                    subquarter = CenopeDesvDesviosSubquarter.read(objToExecute.getConnection(), lIdSub);
                    // For the three cause ids, -1 stores null instead of an id.
                    if(rqDesvio.getIdCausaTe()==-1)
                        subquarter.setNullIdCausaTecnica();
                    else
                        subquarter.setIdCausaTecnica(rqDesvio.getIdCausaTe());
                    if(rqDesvio.getIdCausaPro()==-1)
                        subquarter.setNullIdCausaPropuesta();
                    else
                        subquarter.setIdCausaPropuesta(rqDesvio.getIdCausaPro());
                    // Segn is written unconditionally, with no null or sentinel check.
                    subquarter.setSegn(rqDesvio.getSegn());
                    if(rqDesvio.getNota()==null)
                        subquarter.setNullNota();
                    else
                        subquarter.setNota(rqDesvio.getNota());
                    if(rqDesvio.getIdCausaPl()==-1)
                        subquarter.setNullIdCausaPl();
                    else
                        subquarter.setIdCausaPl(rqDesvio.getIdCausaPl());
                    // The update date is taken per row, so rows written in one call can differ by
                    // milliseconds.
                    subquarter.setFecHorActExtended(new java.sql.Date((new java.util.Date(System.currentTimeMillis())).getTime()));
                    subquarter.setCodUsuAct(String.valueOf(objToExecute.getRequest().getUser().getId()));
                    subquarter.setOptimistLock(rqDesvio.getOlSub());
                    subquarter.update(objToExecute.getConnection());
                }
            }
            // Result 0 is set only after every entry has been applied; nothing is committed before
            // this point.
            rGlobal.setResult(0);
            objToExecute.commit();

            result.setGlobal(rGlobal);
            objToExecute.setBusinessObject(result);

        }
        catch (BusinessRuleException be)
        {
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,be.getErrorDescription(), be.getErrorDescription());
        }
        catch(InvalidRequest e)
        {
            String sKEY = _INVALID_XML_FORMAT;
            String sMESSAGE = String_helper.format(objToExecute.getBundleValue(sKEY),new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,sKEY, sMESSAGE);
        }
        catch(MissingMandatoryFieldException mmf)
        {
            log.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+mmf.toString()+"]");
            String sKEY = _MISSING_MANDATORY_FIELD;
            String sMESSAGE = objToExecute.getBundleValue(sKEY);
            throw Exception_helper.convertToCenBusinessRuleException(mmf, _ERROR_BUSSINES_CODE,sKEY, sMESSAGE);
        }
        catch(InvalidValueFormatException ivv)
        {
            String sKEY = _INVALID_REQ_XML_FORMAT;
            String sMESSAGE = objToExecute.getBundleValue(sKEY);
            throw Exception_helper.convertToCenBusinessRuleException(ivv, _ERROR_BUSSINES_CODE,sKEY, sMESSAGE);
        }
        catch( SQLException e )
        {
            // The message always names the delete action and the table in _TABLE_NAME, whatever
            // statement failed.
            String strAction = _DELETE;
            log.error(e.getMessage());
            String sKEY = _CANT_MAKE_ACTION_IN_TABLE;
            String sMESSAGE = String_helper.format(objToExecute.getBundleValue(sKEY),objToExecute.getBundleValue(strAction), _TABLE_NAME);
            throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE,sKEY, sMESSAGE);
        }
        catch( InvalidResult ex )
        {
            Log.getInstance().error( ex.getMessage() );
            String sKEY = _INVALID_XML_FORMAT;
            // _INPUT, which is 0, fills the format argument, matching the 0 used for
            // InvalidRequest.
            String sMESSAGE = String_helper.format( objToExecute.getBundleValue( sKEY ), new Integer( _INPUT ) );
            throw Exception_helper.convertToCenBusinessRuleException( ex, _ERROR_BUSSINES_CODE,sKEY, sMESSAGE);
        }
        catch(GcgcCorruptedRegisterException gcgce)
        {
            log.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+gcgce.toString()+"]");
            String sKEY = _CORRUPTED_REGISTER;
            String sMESSAGE = objToExecute.getBundleValue(sKEY);
            throw Exception_helper.convertToCenBusinessRuleException(gcgce, _ERROR_BUSSINES_CODE,sKEY, sMESSAGE);
        }
    }

}    //end class CenOpeModifDesvios
