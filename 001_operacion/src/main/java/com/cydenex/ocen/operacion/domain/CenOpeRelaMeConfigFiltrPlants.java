package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeRelaMeFiltrPlantas;
import com.cydenex.ocen.operacion.servlets.CenOpeBlankResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeBlankResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaMeFiltrPlantsRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.ResourceBundle;

/**
 * This class is responsible for performing all the operations related to the 
 * maintenance of the filter configuration for the plants in the business layer
 * 
 */


public class CenOpeRelaMeConfigFiltrPlants extends  CenOpeStandardService{

    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * Returns whatever executeBusiness stored, or null if it never stored anything.
     */
    public Result getResult(ExecuteObject pParams)
        throws CenBusinessRuleException {
        Result result = null;
        result = (Result) pParams.getBusinessObject();
        return result;
    }

    private static Log _logInstance = Log.getInstance();
    
    /**
     * Constant for accessing the resource bundle for "errors" 
     * with the key "ErrorElementExists"
     */
    private static final String _CEN_ERR_ELEMENT_EXISTS = "ErrorElementExists";

    /**
     * Constant indicating that an exception occurred 
     * as a result of the request XML.
     */
    private static final int _INPUT = 0;
    
    /**
     * This method executes all the business logic associated to the maintenance 
     * of the filter configuration for the plants in the business layer
     * 
     * @param pParams - includes the data received from the client, user information and 
     * resource bundle
     * @throws CenBusinessRuleException - exception detected when accessing the DB or when 
     * interpreting XML	
     * 
     */
    protected void executeBusiness(ExecuteObject pParams) throws CenBusinessRuleException {
        executeBusinessImpl(pParams);
    }

    /**
     * This method executes all the business logic associated to the maintenance 
     * of the filter configuration for the plants in the business layer
     * 
     * @param pParams - includes the data received from the client, user information and 
     * resource bundle
     * @throws CenBusinessRuleException - exception detected when accessing the DB or when 
     * interpreting XML	
     * 
     */
    private void executeBusinessImpl(ExecuteObject pParams) throws CenBusinessRuleException {
        ICenOpeRelaMeFiltrPlantsRequest elementsToUpdate = 
            (ICenOpeRelaMeFiltrPlantsRequest) pParams.getRequest();
        ICenOpeBlankResult result = null;
        try {
            //Method that performs all the operations
            updateConfiguration(elementsToUpdate, pParams);
            // Reached only when every node was processed. A duplicate element or any other failure
            // in the loop skips the commit for the whole batch.
            pParams.commit();
            result = new CenOpeBlankResultDOMImpl(pParams.getRequest().getDocument());
            pParams.setBusinessObject(result);
        } catch (InvalidRequest e) {
            threatException(e, pParams.getBundle(), "InvalidXMLFormat");
        }catch (SQLException e) {
            threatException(e, pParams.getBundle(), "ErrorWhileOperatingDatabase");
        } catch (GcgcCorruptedRegisterException e) {
            threatException(e, pParams.getBundle(), "ErrorWhileOperatingDatabase");
        } catch(InvalidResult e){
            threatException(e, pParams.getBundle(), "InvalidXMLFormat");
        }finally {
            // Runs on every path, including after a successful commit.
            pParams.rollback();
        }
    }

    /**
     * Helper method that goes through the request nodes, creating the new elements 
     * and inserting or deleting them as necessary
     * 
     * @param clientData - parameters included in the request XML
     * @param pParams    - user information and resource bundle
     * @throws InvalidRequest            - exception detected when interpreting XML
     * @throws CenBusinessRuleException  - other exception detected
     * @throws SQLException              - exception detected when accessing the database
     * @throws GcgcCorruptedRegisterException - Optimist Lock exception *
     */
    private void updateConfiguration(ICenOpeRelaMeFiltrPlantsRequest clientData, 
                                 ExecuteObject pParams) 
            throws InvalidRequest, CenBusinessRuleException, 
            SQLException,  GcgcCorruptedRegisterException{

        int iNumNodes = 0;
        String strWhere = "", strWhere2 = "";
        CenopeRelaMeFiltrPlantas pElement  = null;
        List vElements = null, vElements2=null;
        ICenOpeRelaMeFiltrPlantsRequest.NodoGeneral elementsToUpdate = null;
        ICenOpeRelaMeFiltrPlantsRequest.NodoGeneral.NodoDatos nodo = null;
        Connection conn = pParams.getConnection();
        long lIdSecFiltr = 0, lNewIdSecFiltr = 0, lIdSecElem = 0;
        boolean booIsNew = false;
        Long lToDelete = null;
        String strIdUser = null;
        
        
        /* There's an array of Node that stands for the value I want to update, 
         * to insert or to delete.
         * iNumNodes indicates the number of nodes I've got
         * */
        elementsToUpdate = clientData.getNodoGeneral();
        strIdUser = clientData.getUsuario();
        iNumNodes = elementsToUpdate.getNodoDatosCount();
        // Node ids follow a sign rule: negative means a new row, zero or positive means an
        // existing ID_SECUENCIAL_FILTR.
        for(int i = 0; i < iNumNodes; i++){
            nodo = elementsToUpdate.getNodoDatos(i);
            lIdSecFiltr = nodo.getIdSecuencialFiltr();
            
            //If it's a new one, id_secuencialFiltr is negative
            if(lIdSecFiltr < 0){
                lToDelete = nodo.getDeleted();
                //If it's a new element I won't insert it if it comes 
                //marked to be deleted
                if(lToDelete != null && lToDelete.longValue() == 1){
                    // Only the value 1 marks a deletion. Null or any other value keeps the node.
                    continue;
                }
                //If it's a new element I check if it already exists in the DB 
                //(with the elements secuencial)
                lIdSecElem = nodo.getIdSecuencialElementos();
                // An element code may appear in only one filter row. A match aborts the whole
                // request through launchException, which always throws.
                strWhere2 = "ID_SECUENCIAL_ELEMENTOS=" + lIdSecElem ;
                vElements2 = CenopeRelaMeFiltrPlantas.search(conn,strWhere2, "");
                if(vElements2.size() > 0){
                    //If so, I won't insert it
                    _logInstance.trace("Ya existe en BB.DD la Central con código de elemento:"+lIdSecElem+
                    "y no se insertará");
                	launchException(_CEN_ERR_ELEMENT_EXISTS,pParams.getBundle());
                }
                else{
                    //If not, I create an element for the insert
                    booIsNew = true;
                    pElement = new CenopeRelaMeFiltrPlantas();
                    pElement.newId(conn);
                    // Read after newId so the trace shows the id that the insert will use.
                    lNewIdSecFiltr = pElement.getIdSecuencialFiltr();
                	_logInstance.trace("No existe en BB.DD la Central con código de elemento:"+lIdSecElem);
                }
            }
            else{
                //If it's an existing element, I should check if it is marked to be deleted
                booIsNew = false;
                // The first matching row is used.
                strWhere = "ID_SECUENCIAL_FILTR=" + lIdSecFiltr ;
                vElements = CenopeRelaMeFiltrPlantas.search(conn,strWhere, "");
                if(vElements.size() > 0){
                    pElement = (CenopeRelaMeFiltrPlantas)vElements.get(0);
                }
                else{
                    continue;
                }
                lToDelete = nodo.getDeleted();
                if(lToDelete != null && lToDelete.longValue() == 1){
                	pElement.delete(conn);
                    _logInstance.trace("Se borra de BB.DD la Central con secuencial:"+lIdSecFiltr);
                    continue;
                }
            }
                
            //If it's a new one or an old one, I set its data; only new ones are inserted
            pElement.setIdSecuencialElementos(nodo.getIdSecuencialElementos());
            pElement.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
            pElement.setUpdateUser(strIdUser);
            // Records the full name of this class as the updating program.
            pElement.setUpdateProgram(this.getClass().getName());

                
            // booIsNew is assigned on every path that reaches here, so a value from an earlier
            // node never carries over.
            if (booIsNew) {
            	pElement.setCreateDateExtended(new Date(new java.util.Date().getTime()));
                pElement.insert(conn);
                _logInstance.trace("Se inserta de BB.DD la Central con secuencial:"+lNewIdSecFiltr);
            }
        }
        
    }


    /**
     * It stands for encapsulating the exception in a CenBusinessRuleException
     * 
     * @param e - Exception being threated
     * @param resourceBundle_param - resource bundle with the error messages
     * @param KEY_ERR - key to search exception in resource bundle
     * @throws CenBusinessRuleException - exception detected
     * 
     */
    private static void threatException(Exception e, ResourceBundle resourceBundle_param, String KEY_ERR) throws CenBusinessRuleException{
    
        // Logs with a timestamp, then always throws. The key must exist in the bundle, because
        // ResourceBundle.getString throws MissingResourceException otherwise.
        _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+ e.toString() + "]");
        String MESSAGE = resourceBundle_param.getString(KEY_ERR);
        throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY_ERR, MESSAGE);
    }

    /**
     * 
     * It stands for encapsulating the exception in a CenBusinessRuleException
     * by pure launching 
     * 
     * @param strKey - exception key
     * @param resourceBundle_param - resource bundle with the error messages
     * @throws CenBusinessRuleException - exception detected
     * 
     */
    private static void launchException(String strKey, ResourceBundle resourceBundle_param)throws CenBusinessRuleException{

        // The message is formatted with _INPUT as its argument. The key itself goes out as the key
        // of the exception.
        String MESSAGE = String_helper.format(resourceBundle_param.getString(strKey), new Integer(_INPUT));
        throw new CenBusinessRuleException(-100, strKey, MESSAGE);
    }
}
