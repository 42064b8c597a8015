package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeIndispIndisp;
import com.cydenex.ocen.operacion.persistence.CenopeInefInef;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.List;

/**
 * <!-- CenOpeInefficiencyHelper -->
 * 
 * Clase para el manejo de las ineficiencias asociadas a indisponibilidades
 * 
 */
public class CenOpeInefficiencyHelper {

  /** Programa registrado en la actualización de las ineficiencias */
  private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.helper.CenOpeIndispDeliHelper";

  /** Literal que indica el tipo del parámetro en la función TO_DATE */
  private static final String _DATE_LITERAL = "', 'yyyy-mm-dd hh24:mi:ss') ";


  /**
   * Este método elimina las ineficiencias cuando la indisponibilidad asociada está
   * siendo eliminada.
   * 
   * @param cenopeIndisp Indisponibilidad asociada a la delibera
   * @param eo Objeto que contiene informaci&oacute;n de la conexi&oacute;n y el contexto.
   * @throws CenBusinessRuleException Si se genera un error a nivel de aplicación.
   */
  public static void deleteInefficiency(CenopeIndispIndisp cenopeIndisp, ExecuteObject eo ) throws CenBusinessRuleException {
    
    // The header carries the connection, the session data and the error bundle, so both overloads
    // share one implementation.
    CenOpeRqHeaderData rqHeader = new CenOpeRqHeaderData(eo.getConnection(), eo.getSession().getUser(), eo.getSession()
        .getProfile(), eo.getSession().getLanguage(), eo.getSession().getCountry());
    rqHeader.setErrBundle(eo.getBundle());

    deleteInefficiency(cenopeIndisp, rqHeader);
  
  }

  /**
   * Este método debe ser invocado cuando la indisponibilidad asociada está
   * siendo eliminada o actualizada. En caso de actualizarse se debe de transferir a
   * esta clase los nuevos valores de la indisponibilidad
   * 
   * @param cenopeIndisp Indisponibilidad asociada a la delibera
   * @param rqHeader Contiene los datos de la sesión o del usuario.
   * @throws CenBusinessRuleException Si se genera un error a nivel de aplicación.
   */
  public static void deleteInefficiency(CenopeIndispIndisp cenopeIndisp, CenOpeRqHeaderData rqHeader ) throws CenBusinessRuleException {
    //Las ineficiencias con fechas dentro del rango de la indisponibilida tienen que ser eliminadas
    deleteInefficiencyInRange(cenopeIndisp, rqHeader);
    
    //La indisponibilidad tiene fechas que se han adelantado a la ineficiencia
    //por lo que necesitamos separar la ineficiencia
    splitInefficiency(cenopeIndisp, rqHeader);

    //Indisponibilidad inicia en el medio de la ineficiencia y termina despues
    //que la ineficiencia
    splitInefficiencyStart(cenopeIndisp, false, rqHeader);

    //Ineficiencia empieza dentro de la indisponibilidad y termina despues
    //de la indisponibilidad.
    splitInefficiencyEnd(cenopeIndisp, rqHeader);
  }

  /**
   * Este método debe ser invocado cuando la indisponibilidad asociada está
   * normalizada. En caso de actualizarse se debe de transferir a
   * esta clase los nuevos valores de la indisponibilidad
   * 
   * @param cenopeIndisp Indisponibilidad asociada a la delibera
   * @param rqHeader Contiene los datos de la sesión o del usuario.
   * @throws CenBusinessRuleException Si se genera un error a nivel de aplicación.
   */
  public static  void deleteSingleInefficiency(CenopeIndispIndisp cenopeIndisp, CenOpeRqHeaderData rqHeader) throws CenBusinessRuleException {

    // Runs only the start-cut step, with no upper bound on the inefficiency end. Rows wholly
    // inside the range are not deleted and nothing is split.
    splitInefficiencyStart(cenopeIndisp, true, rqHeader);
  }

  /**
   * Este método debe eliminar las ineficiencias dentro del rango de la indisponibilidad:
   * 
   * @param cenopeIndisp Indisponibilidad asociada a la delibera
   * @param rqHeader Contiene los datos de la sesión o del usuario.
   * @throws CenBusinessRuleException Si se genera un error a nivel de aplicación.
   */
  private static void deleteInefficiencyInRange(CenopeIndispIndisp cenopeIndisp, CenOpeRqHeaderData rqHeader) throws CenBusinessRuleException
  {
    List vInef = null;
    CenopeInefInef cenopeInef = null;
    // fec_hor_ini_ts, fec_hor_fin_ts
    
    try {
        
        // Step 1: inefficiencies wholly inside the indisponibility, with inclusive bounds, are
        // deleted. This step must run before the start cut. A row starting exactly at the
        // indisponibility start also matches that query, and when the start is not on the hour,
        // cutting it would set its end before its start. Dates are wrapped with to_date and the
        // mask in _DATE_LITERAL, so simpleDateToFullString must produce text in that layout.
        String strWhere = "fec_hor_ini_ts >= to_date('" + SQLLanguageHelper.simpleDateToFullString(cenopeIndisp.getFecHorIniRealTs())
          + _DATE_LITERAL
          + " and fec_hor_fin_ts <= to_date('" + SQLLanguageHelper.simpleDateToFullString(cenopeIndisp.getFecHorFinRealTs())
          + _DATE_LITERAL
          + buildNodeQuery(cenopeIndisp)
          ;
          
        Log.getInstance().trace("Consulta ineficiencias en rango :" + strWhere);
        
        vInef = CenopeInefInef.search(rqHeader.getConn(), strWhere, null);
        
        for ( int k = 0 ; k < vInef.size() ; k++)
        {
          cenopeInef = (CenopeInefInef) vInef.get(k);
          
          cenopeInef.delete(rqHeader.getConn());
          
          Log.getInstance().trace("Se elimina ineficiencia entre fechas " + cenopeInef.getFecHorIniTs() + " - " + cenopeInef.getFecHorFinTs());
          
        }
        
      } catch (GcgcCorruptedRegisterException e) {
        
        throw CenOpeTreatExceptions.getBusinessRuleException(e, rqHeader.getErrBundle());
        
      } catch (SQLException e) {
        
        throw CenOpeTreatExceptions.getBusinessRuleException(e, rqHeader.getErrBundle());
      
      }
    
  }
   
  /**
   * Este método debe separar las ineficiencias pues cuando la indisponibilidad se actualiza las
   * nuevas fechas son antes* de la fecha inicial y final de la ineficiencia:
   * 
   * Cuando la indisponibilidad se retrasa entonces nos vamos a encontrar con que las nuevas 
   * fechas son m&aacute;s grandes que las fechas actuales de la ineficiencia:
   * 
   * 
   * @param cenopeIndisp Indisponibilidad asociada a la delibera
   * @param rqHeader Contiene los datos de la sesión o del usuario.
   * @throws CenBusinessRuleException Si se genera un error a nivel de aplicación.
   */
   private static void splitInefficiency(CenopeIndispIndisp cenopeIndisp, CenOpeRqHeaderData rqHeader) throws CenBusinessRuleException
   {
     List vInef = null;
     CenopeInefInef cenopeInef = null;
     CenopeInefInef cenopeInefAux = null;
     
     try {
        
       // Step 2: inefficiencies that strictly contain the indisponibility. The strict bounds keep
       // this query apart from the other three steps.
       String strWhere = "fec_hor_ini_ts < to_date('" + SQLLanguageHelper.simpleDateToFullString(cenopeIndisp.getFecHorIniRealTs())
          + _DATE_LITERAL
          + " and fec_hor_fin_ts > to_date('" + SQLLanguageHelper.simpleDateToFullString(cenopeIndisp.getFecHorFinRealTs())
          + _DATE_LITERAL
          + buildNodeQuery(cenopeIndisp)
          ;
          
       Log.getInstance().trace("Consulta ineficiencias a separar :" + strWhere);
        
       vInef = CenopeInefInef.search(rqHeader.getConn(), strWhere, null);
          
       if ( !vInef.isEmpty() ){
        
        // Only the first matching row is split; any further rows returned are left unchanged.
        cenopeInef = (CenopeInefInef) vInef.get(0);
        
        //Creamos una copia para generar el registro nuevo
        cenopeInefAux = cenopeInef.copy();
        // The copy is taken before resetInefDates changes the original's dates. newId gives it its
        // own key before the insert. Example: an inefficiency of 08:00-18:00 with an
        // indisponibility of 10:30-14:20 leaves the original at 08:00-10:00 and inserts
        // 15:00-18:00.
        cenopeInefAux.newId(rqHeader.getConn());
        Log.getInstance().trace("Se actualiza ineficiencia entre fechas " + cenopeInef.getFecHorIniTs() + " hasta " + cenopeInef.getFecHorFinTs());
        if ( resetInefDates(cenopeInef, cenopeIndisp.getFecHorIniRealTs(), true, rqHeader.getUser().getId()) ){
          
          cenopeInef.update(rqHeader.getConn());
          
        } else {
          
          // If the start hour floored equals the row's start, nothing remains before the
          // indisponibility. Example: 10:00-18:00 with a 10:30 start is deleted.
          cenopeInef.delete(rqHeader.getConn());
          
        }
        
        if (resetInefDates(cenopeInefAux, cenopeIndisp.getFecHorFinRealTs(), false, rqHeader.getUser().getId()) )
        {
          // The second part is inserted only if rounding the end up does not reach the copy's own
          // end. Example: with a 14:20 end, a copy ending at 15:00 is dropped.
          cenopeInefAux.insert(rqHeader.getConn());
        }
        
      }
        
    } catch (GcgcCorruptedRegisterException e) {
      
      // Database and corrupted-register errors leave as CenBusinessRuleException, built with the
      // header's error bundle.
      throw CenOpeTreatExceptions.getBusinessRuleException(e, rqHeader.getErrBundle());
      
    } catch (SQLException e) {
      
      throw CenOpeTreatExceptions.getBusinessRuleException(e, rqHeader.getErrBundle());
      
    }
     
   }
  
  /**
   * Este método debe eliminar las ineficiencias al inicio de la indisponibilidad, se esperan
   * 2 escenarios:
   *   
   * 1) la indisponibilidad empieza dentro del rango de la ineficiencia pero termina antes (el boolean booEndDate debe estar en falso)
   * 2) se va a generar una indisponibilidad normalizada, la indisponibilidad inicia e y termina el mismo día
   * 
   * @param cenopeIndisp Indisponibilidad asociada a la delibera
   * @param booEndDate Parámetro que especifica el escenario 
   * @param rqHeader Contiene los datos de la sesión o del usuario.
   */
   private static void splitInefficiencyStart(CenopeIndispIndisp cenopeIndisp, boolean booEndDate, CenOpeRqHeaderData rqHeader) throws CenBusinessRuleException
   {
    List vInef = null;
    CenopeInefInef cenopeInef = null;
    String strDateIni = null;
    String strDate = null;
    
    strDateIni = 
      " and fec_hor_fin_ts >= to_date('" + SQLLanguageHelper.simpleDateToFullString(cenopeIndisp.getFecHorIniRealTs())
      + _DATE_LITERAL;
    
    // With booEndDate true there is no upper bound, so any row that covers the indisponibility
    // start is cut, whatever its end.
    if ( !booEndDate ) {
      
      strDate = strDateIni
        + " and fec_hor_fin_ts <= to_date('" + SQLLanguageHelper.simpleDateToFullString(cenopeIndisp.getFecHorFinRealTs())
        + _DATE_LITERAL;
      
    } else strDate = strDateIni;
    
    try {
      
      // Step 3: the inefficiency starts at or before the indisponibility start and ends inside it.
      // Its end is cut back to the start floored to the hour, or the row is deleted when nothing
      // would remain.
      String strWhere = "fec_hor_ini_ts <= to_date('" + SQLLanguageHelper.simpleDateToFullString(cenopeIndisp.getFecHorIniRealTs())
        + _DATE_LITERAL
        + strDate
        + buildNodeQuery(cenopeIndisp)
        ;
      
      Log.getInstance().trace("Consulta ineficiencias fecha inicio :" + strWhere);
      
      vInef = CenopeInefInef.search(rqHeader.getConn(), strWhere, null);
      
      if ( !vInef.isEmpty() ){
        
        // Only the first matching row is handled.
        cenopeInef = (CenopeInefInef) vInef.get(0);
        
        Log.getInstance().trace("Se actualiza ineficiencia entre fechas " + cenopeInef.getFecHorIniTs() + " - " + cenopeInef.getFecHorFinTs());
        
        if ( resetInefDates(cenopeInef, cenopeIndisp.getFecHorIniRealTs(), true, rqHeader.getUser().getId()) ){
          
          cenopeInef.update(rqHeader.getConn());
          
        } else {
          
          cenopeInef.delete(rqHeader.getConn());
          
        }
        
      }
      
      } catch (GcgcCorruptedRegisterException e) {
        
        throw CenOpeTreatExceptions.getBusinessRuleException(e, rqHeader.getErrBundle());
        
      } catch (SQLException e) {
        
        throw CenOpeTreatExceptions.getBusinessRuleException(e, rqHeader.getErrBundle());
      
      }
   }
  
  /**
   * Este método debe eliminar las ineficiencias al final de la indisponibilidad
   * @param cenopeIndisp Indisponibilidad asociada a la delibera
   * @param rqHeader Contiene los datos de la sesión o del usuario.
   */
   private static void splitInefficiencyEnd(CenopeIndispIndisp cenopeIndisp, CenOpeRqHeaderData rqHeader) throws CenBusinessRuleException
   {
     List vInef = null;
     CenopeInefInef cenopeInef = null;
     
     try {
        
       // Step 4: the inefficiency starts inside the indisponibility and ends after it. Its start
       // moves to the indisponibility end rounded up to the hour, so 14:20 becomes 15:00.
       String strWhere = "fec_hor_ini_ts >= to_date('" + SQLLanguageHelper.simpleDateToFullString(cenopeIndisp.getFecHorIniRealTs())
           + _DATE_LITERAL
           + " and fec_hor_fin_ts > to_date('" + SQLLanguageHelper.simpleDateToFullString(cenopeIndisp.getFecHorFinRealTs())
           + _DATE_LITERAL
           + " and fec_hor_ini_ts < to_date('" + SQLLanguageHelper.simpleDateToFullString(cenopeIndisp.getFecHorFinRealTs())
           + _DATE_LITERAL
           + buildNodeQuery(cenopeIndisp)
           ;
          
       Log.getInstance().trace("Consulta ineficiencias :" + strWhere);
        
       vInef = CenopeInefInef.search(rqHeader.getConn(), strWhere, null);
          
       if ( !vInef.isEmpty() ){
        
         cenopeInef = (CenopeInefInef) vInef.get(0);
        
        
         Log.getInstance().trace("Se actualiza ineficiencia entre fechas " + cenopeInef.getFecHorIniTs() + " y " + cenopeInef.getFecHorFinTs());
           
         if ( resetInefDates(cenopeInef, cenopeIndisp.getFecHorFinRealTs(), false, rqHeader.getUser().getId()) ){
          
           cenopeInef.update(rqHeader.getConn());
          
         } else {
        
           cenopeInef.delete(rqHeader.getConn());
        
         }
        
       }
       
     } catch (GcgcCorruptedRegisterException e) {
      
       throw CenOpeTreatExceptions.getBusinessRuleException(e, rqHeader.getErrBundle());
      
     } catch (SQLException e) {
      
       throw CenOpeTreatExceptions.getBusinessRuleException(e, rqHeader.getErrBundle());
      
     }
     
   }
   
  /**
   * Método que modifica la fecha de la ineficiencia para proceder a realizar la actualización correspondiente.
   * Las modificaciones realizadas son:
   * 
   * a) Por cuestiones de procesamiento las horas y minutos no son tomados en cuenta así que se realizan las manipulaciones
   * necesarias para evitar conflictos.
   * b) En caso de que se este generando una nueva ineficiencia (indisponibilidad retrasada) ésta se cambiara a la fecha final
   * c) En caso de estar actualizando el registro de una ineficiencia, ésta se debe actualizar al inicio de la indisponibilidad. 
   * 
   * @param cenopeInef datos de la ineficiencia
   * @param ltsDate fecha de la delibera a analizar
   * @param booBack para determinar si se esta actualizando (verdadero) o creando (falso) una ineficiencia
   * @param loUserId id del usuario que esta realizando la eliminación de la delibera
   * @return falso si la ineficiencia debe ser borrada
   * 
   */
   private static boolean resetInefDates(CenopeInefInef cenopeInef, Timestamp ltsDate, boolean booBack, long loUserId) throws CenBusinessRuleException
   {
     //La respuesta regresa en falso si la fecha de la ineficiencia debe de ser borrada
     boolean booReturnDate = true;
     
     // Calendar uses the JVM default time zone, so hours are truncated in that zone.
     Calendar cal = Calendar.getInstance();
     
     // ltsDate must not be null.
     cal.setTimeInMillis(ltsDate.getTime());
     
     cenopeInef.setUpdateDateExtended(new Date( CenOpeDateHelper.resetDateInProcess(new java.util.Date()).getTime()));
     // Audit values are written on every call, including when the caller then deletes or skips the
     // row.
     cenopeInef.setUpdateProgram(_CLASS_NAME);
     cenopeInef.setUpdateUser("" + loUserId);
     
     if (booBack){//indica una actualización en la ineficiencia
       
       //Indica que solo se movera la fecha final de la ineficiencia a la fecha recibida
       cal.set(Calendar.MINUTE, 0);
       // The new end is floored to the hour: 10:45:30 becomes 10:00:00.
       cal.set(Calendar.SECOND, 0);
       cal.set(Calendar.MILLISECOND, 0);
        
       //Si la fecha a colocar en la delibera es igual a la fecha de inicio de la ineficiencia
       //entonces sera igual a borrar la ineficiencia
       if ( cal.getTime().equals(cenopeInef.getFecHorIniTs()) ){
     
         // A floored end equal to the start would leave an empty interval, so false tells the
         // caller to delete the row.
         booReturnDate = false;
        
       }  else {
        
         cenopeInef.setFecHorFinTs(new Timestamp(cal.getTimeInMillis()));
        
       }
         
      
     }  else { //se esta generando una inefciencia
         
        //Indica que solo se movera la fecha inicial de la ineficiencia a la fecha recibida
       if (cal.get(Calendar.MINUTE)!=0 || cal.get(Calendar.SECOND)!=0) {
        
         // Any minutes or seconds round up to the next hour: 14:20 becomes 15:00, and 23:30 rolls
         // to 00:00 of the next day. Milliseconds alone do not round up, so 14:00:00.500 becomes
         // 14:00:00.
         cal.add(Calendar.HOUR_OF_DAY, 1);
        
       }  
        
        
       cal.set(Calendar.MINUTE, 0);
       cal.set(Calendar.SECOND, 0);
       cal.set(Calendar.MILLISECOND, 0);
        
       //Si la fecha a colocar en la delibera es igual a la fecha de fin de la ineficiencia
       //entonces sera igual a borrar la ineficiencia
       if ( cal.getTime().equals(cenopeInef.getFecHorFinTs()) )
       {
         // A rounded start equal to the end would leave an empty interval, so false means delete
         // the row or do not insert it.
         booReturnDate = false;
       }
       else
       {
         cenopeInef.setFecHorIniTs(new Timestamp(cal.getTimeInMillis()));
       }
     
     }
     
     if (booReturnDate){
       
      Log.getInstance().trace("Se cambian los valores de la ineficiencia a las fechas " + cenopeInef.getFecHorIniTs() + " y " + cenopeInef.getFecHorFinTs());
    
     } else {
       
       Log.getInstance().trace("Se borra la ineficiencia ");
      
     }
     

     return booReturnDate;
     
 }
  
  /**
   * metodo que construye la consulta e acuerdo al tipo de nodo que se pueda consultar 
   * @param cenopeIndisp indisponibilidad de la que se toma el nodo
   * @return condición adicional por nodo, vacía si no aplica
   * @throws CenBusinessRuleException
   */
  private static String buildNodeQuery(CenopeIndispIndisp cenopeIndisp) throws CenBusinessRuleException
  {
    String strWhere = "";
    
    // getTipoInstalacion must not be null, because equals is called on it.
    if (cenopeIndisp.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispSetType()))
    {
      // Indisponibilities of the set type returned by CenOpeShared.getProcessAlaIndispSetType are
      // matched by id_nodo_instal; all others by id_nodo_grupo.
      strWhere = " and id_nodo_instal = " + cenopeIndisp.getIdNodoInstal();
    }
    else{
      // When the group node is null no condition is added, so the date bounds alone select rows
      // across every node.
      if (! cenopeIndisp.isNullIdNodoGrupo()) strWhere = " and id_nodo_grupo = " + cenopeIndisp.getIdNodoGrupo();
    }
    
    // Non-empty text starts with " and", so it can be appended straight after the date conditions.
    return strWhere;
  }


}
