/*
 * Builds the list of erroneous measures for every control central and returns it as an XML result.
 * executeBusiness first calls getCentrals, which validates the request, runs the named query
 * CENOPE_MET_PADICC_CENTRALES_CC and turns each row into a CenOpePaDiCCDatasErrorMeasure that
 * holds a central's code and name. Each central is then passed to CenOpePaDiCCErrorMeasuresHelper
 * together with one shared list, and prepareXML maps that list into the result object stored on
 * the ExecuteObject for getResult to return. Every checked exception caught is rethrown as a
 * CenBusinessRuleException with code -100 and a message looked up by bundle key.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiCCDatasErrorMeasure;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiCCErrorMeasuresHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiCCErrorMeasuresOUTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePadiCCErrorMeasuresInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCCErrorMeasuresOUTResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/*
La funcionalidad "Lista de Centrales con Medidas Erróneas" devuelve todas y cada una de las medidas erróneas asociadas a los
apartados, para todas las centrales de control de central.
*/

public class CenOpePaDiCCErrorMeasures  extends  CenOpeStandardService
{
     /**
      * Bundle key used for the message when the query system fails.
      */
     private final  String  ERROR_QS        = "ErrorWhileOperatingQuerySystem";
     /**
      * Starting capacity for the argument vectors and for the list of centrals.
      */
     private static final int _TAM_INICIAL   = 10;
     /**
      * Error code carried by every CenBusinessRuleException this service throws.
      */
     private static final int _ERROR_BUSSINES_CODE =-100 ;
     /**
      * Value substituted into the InvalidRequest message text.
      */
     private static final int _INPUT = 0;
     
     protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException{
         String KEY = null;
         String MESSAGE = null;
         List lstErrorMeasures = null;
         try{        
             
             // One accumulator shared by all helper calls. prepareXML casts each element to
             // CenOpePaDiCCDatasErrorMeasure, so anything added here must be of that type.
             lstErrorMeasures = new Vector(10); 
         
             List lstCentralesCC = this.getCentrals(object);
                       
                       
  
             int finalSIZE = lstCentralesCC.size();

             for(int i=0; i < finalSIZE; i++){
                   
                // Null entries are skipped rather than passed to the helper.
                if ( lstCentralesCC.get(i) != null ){
                   CenOpePaDiCCDatasErrorMeasure datas   = (CenOpePaDiCCDatasErrorMeasure) lstCentralesCC.get(i);                         
                   CenOpePaDiCCErrorMeasuresHelper.execute(object,datas,lstErrorMeasures);
                }

             }
             // The cast holds because prepareXML always builds a
             // CenOpePaDiCCErrorMeasuresOUTResultDOMImpl.
             CenOpePaDiCCErrorMeasuresOUTResultDOMImpl result = (CenOpePaDiCCErrorMeasuresOUTResultDOMImpl) prepareXML(lstErrorMeasures);
             // getResult later reads this business object, so it must be set before execution
             // ends.
             object.setBusinessObject(result);              
             
        }catch(InvalidResult  IRex){           
 
               KEY = "InvalidXMLFormat";
               MESSAGE = object.getBundleValue(KEY); 
               throw Exception_helper.convertToCenBusinessRuleException(IRex,_ERROR_BUSSINES_CODE,KEY,MESSAGE);

        } catch (InvalidRequest IREx) { 
           KEY = "InvalidXMLFormat";
           // Uses the same key as the InvalidResult branch, but here the bundle text is formatted
           // with _INPUT (0) as its argument.
           MESSAGE = String_helper.format(object.getBundleValue(KEY),new Integer(_INPUT));
           throw Exception_helper.convertToCenBusinessRuleException(IREx,_ERROR_BUSSINES_CODE,KEY,MESSAGE);

        }catch(GcqsQuerySystemException GQSe){
           KEY = ERROR_QS;
           MESSAGE = object.getBundleValue(KEY); 
           throw Exception_helper.convertToCenBusinessRuleException(GQSe,_ERROR_BUSSINES_CODE,KEY,MESSAGE);

        }catch (BusinessRuleException BREx) { 
            // No bundle lookup in this branch: the original error description serves as both key
            // and message.
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,BREx.getErrorDescription(),BREx.getErrorDescription());
              
        } 
        catch (InvalidValueFormatException IVFEx) { 

           KEY = "InvalidRequestXMLFormat";
           MESSAGE = object.getBundleValue(KEY); 
           throw Exception_helper.convertToCenBusinessRuleException(IVFEx,_ERROR_BUSSINES_CODE,KEY,MESSAGE);                                
            

        } catch (MissingMandatoryFieldException MMFEx) { 
           KEY = "MissingMandatoryFieldInRequestXML";
           MESSAGE = object.getBundleValue(KEY); 
           throw Exception_helper.convertToCenBusinessRuleException(MMFEx,_ERROR_BUSSINES_CODE,KEY,MESSAGE);

        }        
        catch (SQLException SQLEx) { 

           KEY = "ErrorWhileOperatingDatabase";
           MESSAGE = object.getBundleValue(KEY); 
           throw Exception_helper.convertToCenBusinessRuleException(SQLEx,_ERROR_BUSSINES_CODE,KEY,MESSAGE);                

        }          
       
        

   }
   
   
   /**
    * Returns null when the query gives no results list or an empty one. Otherwise it returns a
    * list with one entry per result-set row, which is empty if there are no rows.
    */
   private List getCentrals(ExecuteObject object) throws CenBusinessRuleException,
                                                         InvalidValueFormatException,
                                                         MissingMandatoryFieldException,
                                                         InvalidRequest,
                                                         GcqsQuerySystemException,
                                                         SQLException{
         List lstCentrals                      = null;
         ResultSet rset                        = null; 
         Connection conn                       = null;      
         GcqsQuerySystem querySystem           = null;
         try{         
               // The request must be a CenOpePadiCCErrorMeasuresInRequestDOMImpl; any other type
               // fails with a ClassCastException.
               CenOpePadiCCErrorMeasuresInRequestDOMImpl request = (CenOpePadiCCErrorMeasuresInRequestDOMImpl) object.getRequest() ;
                
               // Runs before the header is built and before any query, so a request that fails
               // validation does no database work.
               request.validateMandatoryFields();               
               
               // conn is still null at this point. The connection the query uses comes from
               // header.getConn().
               CenOpeRqHeaderData header = new CenOpeRqHeaderData(request,conn);
               
              
                    List vecArg     = new Vector(_TAM_INICIAL);
                    List vecArgList = new Vector(_TAM_INICIAL); 

                    // The single argument row holds the station net code followed by the OPE
                    // cycles area, in that order.
                    vecArg.add(CenOpeShared.getCodStationNet());
                    vecArg.add(CenOpeShared.getOPEAreaCiclos());
                  
                    vecArgList.add(vecArg);


                    // The query is selected by name. The user id and name, the profile, the
                    // language and the country of the request header go with it.
                    querySystem = new GcqsQuerySystem("CENOPE_MET_PADICC_CENTRALES_CC",
                                                      (Vector) vecArgList,
                                                      header.getUser().getId(),
                                                      header.getUser().getName(),
                                                      header.getProfile().getId(),
                                                      header.getLanguage().getLanguageCode(),
                                                      header.getCountry().getCountryCode());                    

                    querySystem.setConnection(header.getConn());
                    querySystem.execute();

                    if ( querySystem.getResults() != null ){

                    
                        List vecResult = querySystem.getResults();
                       
                        if ( vecResult.isEmpty() == false ){                
                           // the result set is the second element of the first result entry
                           rset = (ResultSet) ((Vector)vecResult.get(0)).get(1);
                            
                           // The list is created only once a result set is present, which is why
                           // the no-result cases return null.
                           lstCentrals = new Vector(_TAM_INICIAL);
                           while (rset.next()) {

                                 CenOpePaDiCCDatasErrorMeasure datos = new CenOpePaDiCCDatasErrorMeasure();
                                 datos.setDesCentral(rset.getString("NOM_FUNCIONAL"));
                                 // The numeric id is read as an int and stored as text, so 42
                                 // becomes "42".
                                 datos.setCodCentral(String.valueOf(rset.getInt("ID_SECUENCIAL_ELEMENTOS")));
                                 lstCentrals.add(datos);
                           } 
                         }
                     }
                       
                    
                  
         }
         finally{
             // The statements and the result set are closed in separate try blocks, so a failure
             // in one does not skip the other. Close errors are printed and swallowed so they
             // cannot replace an exception already in flight.
             if ( querySystem != null){
                 try{
                     querySystem.closeStatements();
                 }catch(Exception e){
                     e.printStackTrace();
                 }
             }            
             if ( rset != null ){
                try{
                   rset.close();
                }catch(Exception e){
                   e.printStackTrace();
                }
             }        
        }
        return lstCentrals;
   }
 
 
 
 /**
  * Returns only what executeBusiness stored with setBusinessObject.
  */
 protected Result getResult(ExecuteObject object){
    return (Result) object.getBusinessObject();
 }
 
 /**
  * Each measure becomes one Reg in list order, and an empty list gives an empty RegList. The
  * location description (getDesUbicacion) fills the group field, and the central name fills the
  * central field.
  */
 private Result prepareXML(List lstErrorMeasures) throws InvalidResult{
      CenOpePaDiCCErrorMeasuresOUTResultDOMImpl result = new CenOpePaDiCCErrorMeasuresOUTResultDOMImpl();
      ICenOpePaDiCCErrorMeasuresOUTResult.RegList reglist = new ICenOpePaDiCCErrorMeasuresOUTResult.RegList();   
      
      int SIZE = lstErrorMeasures.size();
            
            for(int i=0; i < SIZE; i++){
            
                    CenOpePaDiCCDatasErrorMeasure errorMeasure = (CenOpePaDiCCDatasErrorMeasure) lstErrorMeasures.get(i);
                    ICenOpePaDiCCErrorMeasuresOUTResult.RegList.Reg reg = new ICenOpePaDiCCErrorMeasuresOUTResult.RegList.Reg();
                    reg.setDesApartado(errorMeasure.getDescripcionAp());
                    reg.setDesGrupo(errorMeasure.getDesUbicacion());
                    reg.setDesSubapartado(errorMeasure.getDescripcionSub());
                    reg.setDesUnidad(errorMeasure.getUnidad());
                    reg.setDesMedidaOperacion(errorMeasure.getDesMedidaOpe());
                    reg.setError(errorMeasure.getError());
                    reg.setDesError(errorMeasure.getErrorDescripcion());
                    reg.setDesMedida(errorMeasure.getDesMedida());
                    reg.setCentral(errorMeasure.getDesCentral());
                    reglist.addReg(reg);
       }
       result.setRegList(reglist);                                  
       return result;         
 }
 
 
  @Override
  public String toString() {
        // Delegates the string form of this service to ObjectAnalyzer.
        return ObjectAnalyzer.toString(this,false,true);
  }
}
