package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApunteDatoPropio;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.operacion.persistence.CenopeRelaDatosPropios;
import com.cydenex.ocen.operacion.persistence.CenopeRelaEvAct;
import com.cydenex.ocen.operacion.persistence.CenopeRelaMeCausas;
import com.cydenex.ocen.operacion.persistence.CenopeRelaMeElemEstado;
import com.cydenex.ocen.operacion.persistence.CenopeRelaMeValida;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

/**This class is responsible for implementing the business rules associated to the state machine.
 * 
 * Cumple the functions:
 * <ol type="1">
 * <li>State change of a group</li>
 * </ol>
 */
public class CenOpeMeMaquina  
{

  //~ Constants ///////////////////////////////////////////////////////////////

    //Fields of the Map that correspond to the encapsulanted data in the instance of this class.
    public static final String _MAP_COD_ESTADO_INI = "CodEstadoIni";
    public static final String _MAP_COD_ESTADO_FIN = "CodEstadoFin";
    public static final String _MAP_COD_TIPO_ESTADO = "CodTipoEstado";
    public static final String _MAP_ID_CAUSA = "IdCausa";
    public static final String _MAP_POTENCIA_DISPONIBLE = "PotenciaDisponible";
    public static final String _MAP_POTENCIA_NOMINAL = "PotenciaNominal";
    public static final String _MAP_ID_SECUENCIAL_ELEMENTOS = "IdSecuencialElementos";
    /**
     * This counts the seven state-machine keys above; the entry keys below are not included.
     */
    public static final int _MAP_NUMBER_OF_FIELDS = 7;
    
    
    public static final String _MAP_FECHA_HORA = "FechaHora";
    public static final String _MAP_ID_USUARIO = "IdUsuario";
    public static final String _MAP_COMENTARIO = "Comentario";    
    public static final String _MAP_ID_RELA_EV_ACT = "IdRelaEvAct";
    public static final String _MAP_ID_RELA_APUNTES = "IdRelaApuntes";
    public static final String _MAP_OPTIMIST_LOCK_APUNTE = "OptimistLockApunte";
    public static final String _MAP_ID_SECUENCIAL_CENTRAL = "IdSecuencialCentral";
    
    
  //~ Methods /////////////////////////////////////////////////////////////////

    @Override
    public String toString()
    {
        return ObjectAnalyzer.toString(this, false, true);
    }
  
  /**
     * This method checks if the transition that it has just produced the user exists in the CENOPE_RELA_ME_VALIDA table. 
     * @return true if it is a correct transition and false it in the opposite case.
   * @throws SQLException Errors at the moment of connecting with the basis of data.
     */
    public boolean validateTransition(Connection conn) throws SQLException
    {
        boolean booReturn = false;
        CenopeRelaMeValida validacion = null;
        List vTransitions = null;
        String strWhere = null;
        
        // Single quotes are doubled, so a state such as O'X becomes 'O''X'. A null state is
        // appended as the text null, so it only matches a stored value 'null'.
        strWhere = new StringBuilder("ESTADO_ACTUAL = '").append(escapeSqlLiteral(_codEstadoIni)).append("' AND ")
                    .append("ESTADO_SIGUIENTE = '").append(escapeSqlLiteral(_codEstadoFin)).append("' ").toString();
    
        vTransitions = CenopeRelaMeValida.search(conn, strWhere,"");
        // A missing transition counts as invalid. When several rows match, only the first row's
        // indicator decides.
        if (vTransitions.size()==0)
        {
            booReturn = false;
        }
        else
        {
            validacion = (CenopeRelaMeValida)vTransitions.get(0);
            booReturn = validacion.getIndicativo();
        }
        
        return booReturn;
    }

    /**
     * Doubles the single quotes of a value to be placed inside a quoted SQL literal.
     * @param value String to be placed between quotes.
     * @return String with the quotes doubled, or null if the value is null.
     */
    private static String escapeSqlLiteral(String value)
    {
        // Only single quotes are handled, so the result must go between single quotes.
        return value == null ? null : value.replace("'", "''");
    }
     
    
    /**
     * This method changes the immediate state of a group of elements in operation to the new state that figure in the 
     * _codEstadoFin variable. 
     * @param booIsCorrectionOfGenerationEvent true if the track is for an event.
     * Of generation or false if it is not for a generation event.
     * @param request Request used for the queries of the log description.
     * @param conn Connection with the basis of data.
     * @throws GcgcCorruptedRegisterException Record corrupt in the basis of datac.
     * @throws SQLException  For the errors during the connection with the database.
     * @throws InvalidRequest For errors created by the received progress.
     * @throws GcqsQuerySystemException Errors in the looking for in the memory cache.
     */
    public void changeStateOfGroup(boolean booIsCorrectionOfGenerationEvent, Request request, 
                                   Connection conn) 
           throws GcgcCorruptedRegisterException, SQLException, InvalidRequest, GcqsQuerySystemException
    {
        String strWhere = null;
        CenopeRelaMeElemEstado stateGroup = null;
        List vStateGroup = null;
      
        //1. It is searched the group of operation with its current state.
        strWhere = " ID_SECUENCIAL_ELEMENTOS = "+_idSecuencialElementos; 
        vStateGroup = CenopeRelaMeElemEstado.search(conn, strWhere, "");
        // When no group row has this id, nothing is changed and no log entry is written, because
        // newLogBook is called only inside this branch.
        if (vStateGroup.size()!=0)
        {
            stateGroup = (CenopeRelaMeElemEstado) vStateGroup.get(0);
            //2. The state that figures in the variable of class is introduced.
            stateGroup.setEstadoActual(_codEstadoFin);
    
            //3. If it is not from an event of generation, the state previous, the power must be updated.   
            if (!booIsCorrectionOfGenerationEvent)
            {
                // For a correction, the previous state and previous power are kept; only the
                // current state and the available power are overwritten.
                stateGroup.setEstadoAnterior(_codEstadoIni);
                if (stateGroup.isNullPotDisponible())
                {
                    stateGroup.setPotDisponibleAnt(_potenciaDisponible);
                }
                else
                {
                    // The previous available power must be read here, before the call below
                    // overwrites it. If the group has no available power yet, the previous value
                    // is set to the new one rather than left null.
                    stateGroup.setPotDisponibleAnt(stateGroup.getPotDisponible());
                }    
            }
            // The available power is overwritten on both paths, including corrections.
            stateGroup.setPotDisponible(_potenciaDisponible);
            
            //4. We update the parameters of last modification.
            stateGroup.setUpdateDateExtended(_fechaHora);
            stateGroup.setUpdateProgram(this.getClass().getName());
            stateGroup.setUpdateUser(_idUsuario);
            
            //5. It is added the identifier of the log in the state machine.
            stateGroup.setIdRelaApuntes(newLogBook(booIsCorrectionOfGenerationEvent, request, conn));
            
            //6. We store the information inserted in the state of the group, in the table of groups of machine of state.
            _logInstance.trace(new StringBuilder().append("Se va a cambiar el estado del grupo con id_secuencial_elementos: ")
    			   .append(stateGroup.getIdSecuencialElementos()).append(".").append(" El idRelaApuntes que se ha asociado es: ")
    			   .append(stateGroup.getIdRelaApuntes()).toString());
            // The group is updated after the log entry is inserted, so IdRelaApuntes refers to a
            // row that already exists.
            stateGroup.update(conn);
        }
    }
    
    
    /** This method creates a new entry in the log from the data that has been introduced as parameters to the constructor
     * of this class. It records the change of the immediate state of an element to another 
     * new one (case in which booIsCorrectionOfGenerationEvent is False).
     * 
     * @param booIsCorrectionOfGenerationEvent true if the track is for an event of generation or false if it is not for a generation event.     
     * @param conn Connection with the database.
     * @return long That indicates the annotation entered.
     * @throws GcgcCorruptedRegisterException Record corrupt in the database.
     * @throws SQLException In case of errors on the connection with the data base.
     * @throws InvalidRequest For errors created by the received progress.
     * @throws GcqsQuerySystemException As a consequence of occurred mistake when using a query of systema of searching memory 
     */
    public long newLogBook(boolean booIsCorrectionOfGenerationEvent, Request request, 
                           Connection conn) 
           throws GcgcCorruptedRegisterException,
                  SQLException, InvalidRequest, GcqsQuerySystemException
    {
        long lReturn = 0;
        String strWhere = null;
        CenopeRelaApuntes apunte = new CenopeRelaApuntes();
        CenopeRelaApuntes apunteOriginal = null;
        CenopeRelaEvAct tipoApunte = null;
        
        //1. In case of being a correction, the original log entry is marked as corrected.
        if (booIsCorrectionOfGenerationEvent)
        {
            // 1.1. We looked for the record object in regards to the identifier collected as parameter.
            strWhere = "ID_RELA_APUNTES = "+_id_rela_apuntes;
            // A correction needs an existing entry with this id; an empty search makes get(0)
            // throw IndexOutOfBoundsException. The lock value set next comes from the constructor
            // map, not from the row just read.
            apunteOriginal = (CenopeRelaApuntes) CenopeRelaApuntes.search(conn, strWhere, "").get(0);
            
            // 1.2. We set the optimist lock of the record.
            apunteOriginal.setOptimistLock(_optimist_lock_apunte);
            // 1.3. We modify the fields that would be changed. Ready to update.
            apunteOriginal.setIndCorregido(true);
            // The original entry is marked as corrected with the server clock, not with the date
            // given by the caller.
            apunteOriginal.setFecHorActExtended(new Date(new java.util.Date().getTime()));
            // 1.4. We make the update   
            apunteOriginal.update(conn);
        }
        
        //2. It is generated the identifier of the new record of the log.
        apunte.newId(conn);
        
        //3. They are introduced the data common to all the applications.
        apunte.setCodUsuarioAct(_idUsuario);
        // The activity time is the server clock, while the entry time and the start time use the
        // date given by the caller.
        apunte.setFecHorActExtended(new Date(new java.util.Date().getTime()));
        apunte.setFecHorApunteExtended(_fechaHora);
        // The central id is stored as decimal text, and is "0" when the map had none.
        apunte.setCodInstalacion(String.valueOf(_id_secuencial_central));
        // We establish the indicator of relevant to true. 
        apunte.setIndRelevante(true);
        
        // 3.1. User of the log entry.
        apunte.setCodUsuario(_idUsuario);
       
        //4. Description of the log, limited to 3900 characters.
        String strDesApunte = generateDescriptionForLog(request, conn);
        // Descriptions of 3900 characters or more are cut to the first 3900; for example, 4200
        // characters become 3900. The end state is appended last, so it is the first part lost.
        if (strDesApunte.length()>=3900)
        {
            strDesApunte = strDesApunte.substring(0,3900);
        }
        apunte.setDesApunte(strDesApunte);
        
        
        //5. The value for the identifier in the table CENOPE_RELA_EV_ACT.
        apunte.setIdRelaEvAct(_idRelaEvAct);

        //6. We obtain the value for the field FEC_HOR_INI.  
        apunte.setFecHorIniExtended(_fechaHora);
        
        //7. Fixed state identifier of the log entry.
        apunte.setIdRelaEstados(9L);
        
        //8. We obtain the code of annotation.
        strWhere = "ID_RELA_EV_ACT = "+_idRelaEvAct;
        // A row for _idRelaEvAct must exist, otherwise get(0) throws IndexOutOfBoundsException.
        // Its type code is copied into the new entry.
        tipoApunte = (CenopeRelaEvAct) CenopeRelaEvAct.search(conn, strWhere, "").get(0);
        apunte.setCodTipoApunte(tipoApunte.getCodTipoApunte());
        
        //9. Treatment of the data for the Incidence.
        // 9.1. We establish that it is not incidence.
        apunte.setIndIncidencia(false);
        
    
        //10. Treatment of the data for the corrections.
        // 10.1. We establish this field IndCorregido to false.
        apunte.setIndCorregido(false);

        //12. Treatment of the data for Alarm.
        // 12.1. We establish that it is without alarm.
        apunte.setIndAlarma(false);
    
        //13. Treatment of the data for the Description.
        apunte.setDesDescripcion(_comentario);
        
        //14. We establish the identifier that it is corrected.
        if (booIsCorrectionOfGenerationEvent)
        {
            // Links the new entry to the one it corrects. apunteOriginal is only set when the flag
            // is true.
            apunte.setIdApunteAux(apunteOriginal.getIdRelaApuntes());
        }
        
        //15. Insertion of the complete record.
        apunte.insert(conn);

        //----------------------------------- Optional insertions.-----------------------------------------------
        // In this point, and in the assumption that the method was correctly executed, we already know the identifier of the created log.
        lReturn = apunte.getIdRelaApuntes();        
               
        // insertOwnFieldsOfLog. It inserts the fields own of the log in the state machine.
        insertOwnFieldsOfLog(lReturn, tipoApunte.getIdRelaEvAct(), conn);
        
        // The id is returned only after the own fields have been inserted, so the caller can store
        // it on the group.
        return lReturn;
    }
    
    /**
     * This method obtains all the states possible for transition. It has as parm, the initial state. 
     * @param strIniStatus String. It is made the transition departing from this state.
     * @param request 
     * @param conn Connection with the database.
     * @param lReturn List where the possible transitions are added.
     * @return List. Of records with the possible transitions.
     * @throws InvalidRequest as exception. 
     * @throws SQLException as exception.
     * @throws GcqsQuerySystemException  exception to guarantee that we have access to contain information.
     */

    public static List obtainPossibleStates(String strIniStatus, Request request, Connection conn, List lReturn) 
    throws InvalidRequest, SQLException, GcqsQuerySystemException
    { 
        GcqsQuerySystem querySystem = null;
        ResultSet rs = null;
        // The query system takes a list of argument lists; here it is a single list holding the
        // initial state.
        List lArguments = new Vector(1), lArgumentsForQuery = new Vector(1), lResults = null; 
        String sMethodName = "CENOPE_MET_ME_GET_STATE_TRANSITIONS", nameQuery;
        List lAux;     
        
        String[] aStrResult = null; 
    
        // 1. Query Memory resident. 
        // 1.1. Arguments of the query. 
        lArgumentsForQuery.add(strIniStatus);
        lArguments.add(lArgumentsForQuery);
               
        // 1.2. Build query 
        querySystem = new GcqsQuerySystem(sMethodName, (Vector)lArguments,
                                          request.getUser().getId(), request.getUser().getName(),
                                          request.getProfile().getId(), request.getLanguage().getLanguageCode(), 
                                          request.getCountry().getCountryCode());
        querySystem.setConnection(conn);
               
        querySystem.execute();
        lResults = querySystem.getResults();
        
        // 1.3. Write the records found on the component.
        if (lResults.size()>0)
        {
            // Only the first result is read, and only when it comes from the expected query;
            // otherwise the list is returned unchanged.
            lAux = (Vector)lResults.get(0);
            nameQuery = (String)lAux.get(0);
            if ("CENOPE_QRY_ME_GET_STATE_TRANSITIONS".equals(nameQuery) && lAux.get(1) != null )
            {
                rs = (ResultSet)lAux.get(1);
                while (rs.next())
                {
                    aStrResult = new String[2];
                    aStrResult[0] = rs.getString("CODIGO");
                    aStrResult[1] = rs.getString("DESCRIPCION");    
                    // Each entry is a String[2] holding the code, then the description. Entries
                    // are appended to the caller's list, which is also the return value.
                    lReturn.add(aStrResult); // we store the array in the result List
                }
            
                if (rs!=null)
                {
                    rs.close();
                }
            }
        }
        
       return lReturn;
    }
    
    
  //~ Constructors ////////////////////////////////////////////////////////////
	
  /**
     * Builder for the class CenOpeMeMaquina.
     * @param mParams All the parameters of call they are introduced in an interior Map. This interior 
     * Map receives the same parameters that the ports.
     * @param bundle ResourceBundle with the messages for the description of the log.
     */
    public CenOpeMeMaquina(Map mParams, ResourceBundle bundle)
    {
        // 1. Temporary variables, previous step to assessment of parameters in the class.
        Long lValue = null;
        Double dValue = null;
    
        // 2. First initialise the fields of the resource package to the start of the different messages shown to the user.
        _bundle = bundle;
    
        // 3. Fields of the class. Of the received parameters, are assessed to obtain their value in the corresponding type.
        // .1.1 Obtain the fields of the machine of state.
        _codEstadoIni = (String)mParams.get(_MAP_COD_ESTADO_INI);
        _codEstadoFin = (String)mParams.get(_MAP_COD_ESTADO_FIN);
        
        _codTipoEstado = (String)mParams.get(_MAP_COD_TIPO_ESTADO);
        
        // Numeric entries must be Long and powers must be Double; other types throw
        // ClassCastException. Missing numbers become 0 or 0.0, while missing strings and the date
        // stay null.
        lValue = (Long)mParams.get(_MAP_ID_CAUSA);
        if (lValue!=null)
        {
            _idCausa = lValue.longValue();
        }
        else 
        {
            _idCausa = 0;
        }
        
        dValue = (Double)mParams.get(_MAP_POTENCIA_NOMINAL);
        if (dValue!=null)
        {
            _potenciaNominal = dValue.doubleValue();
        }
        else 
        {
            _potenciaNominal = 0.0;
        }
        
        dValue = (Double)mParams.get(_MAP_POTENCIA_DISPONIBLE);
        if (dValue!=null)
        {
            _potenciaDisponible = dValue.doubleValue();
        }
        else 
        {
            _potenciaDisponible = 0.0;
        }
        
        lValue = (Long)mParams.get(_MAP_ID_SECUENCIAL_ELEMENTOS);
        if (lValue!=null)
        {
            _idSecuencialElementos = lValue.longValue();
        }
        else
        {
            _idSecuencialElementos = 0;
        }
        
        // 3.2 Fields of the entrance. They are obtained already they are in its object correspondent.
        _fechaHora = (Date)mParams.get(_MAP_FECHA_HORA);
        _idUsuario = (String)mParams.get(_MAP_ID_USUARIO);
        _comentario = (String)mParams.get(_MAP_COMENTARIO);
        
        lValue = (Long)mParams.get(_MAP_ID_RELA_EV_ACT);
        if (lValue!=null)
        {
            _idRelaEvAct = lValue.longValue();
        }
        else 
        {
            _idRelaEvAct = 0;
        }
        
        lValue = (Long)mParams.get(_MAP_ID_RELA_APUNTES);
        if (lValue!=null)
        {
            _id_rela_apuntes = lValue.longValue();
        }
        else 
        {
            _id_rela_apuntes = 0;
        }
        
        lValue = (Long)mParams.get(_MAP_OPTIMIST_LOCK_APUNTE);
        if (lValue!=null)
        {
            _optimist_lock_apunte = lValue.longValue();
        }
        else 
        {
            _optimist_lock_apunte = 0;
        }
        
        lValue = (Long)mParams.get(_MAP_ID_SECUENCIAL_CENTRAL);
        if (lValue!=null)
        {
            _id_secuencial_central = lValue.longValue();
        }
        else 
        {
            _id_secuencial_central = 0;
        }
        
    }

  //~ Methods  ////////////////////////////////////////////////////////////////
    
  /**
   * This method inserts the fields own of generation in the class CenopeRelaApunteDatoPropio for this type of applications.
   * @param lIdRelaApuntes identifier of the log that has been introduced in the basis of data.
   * @param lIdRelaEvAct identifier of type of application.
   * @param conn connection to the database.
   * @throws SQLException In case of errors of inspection with the database.
   */
    private void insertOwnFieldsOfLog(long lIdRelaApuntes, long lIdRelaEvAct, Connection conn) throws SQLException
    {
        // 1. Temporary Variables. Declaration and initilization.
        CenopeRelaApunteDatoPropio pApunteDatoPropio = null;
        CenopeRelaDatosPropios pDefDatoPropio = null;
        List lDefDatosPropios = null;
        int iTotalData = 0;
        String strData = null, strWhere = null;
    
        //2. obtain all the fields to introduce.
        strWhere = " ID_RELA_EV_ACT = " + lIdRelaEvAct;
        // One value row is inserted per own-field definition of this event type. With no
        // definitions, nothing is inserted.
        lDefDatosPropios = CenopeRelaDatosPropios.search(conn, strWhere, "");
        iTotalData = lDefDatosPropios.size();
        
        // 2.1 We run through all of them.
            for (int i = 0; i<iTotalData;i++)
        {
            pDefDatoPropio = (CenopeRelaDatosPropios) lDefDatosPropios.get(i);
        
            // 2.1.1 strData. Initialisation by the value of default.
            strData = "";
        
            // An order number outside 1 to 6 keeps the empty string, and the row is still inserted
            // with that value.
            switch((int)pDefDatoPropio.getNumOrden())
            {
                case _FIELD_STATE_INI:
                    strData = _codEstadoIni;
                    break;
                case _FIELD_STATE_END:
                    strData = _codEstadoFin;
                    break;
                case _FIELD_STATE_TYPE:
                    strData = _codTipoEstado;
                    break;
                case _FIELD_CAUSE:
                    // The cause id is stored as decimal text, and is "0" when the map had none.
                    strData = String.valueOf(_idCausa);
                    break;
                case _FIELD_POWER_NOMINAL:
                    // String.valueOf of a double gives, for example, "150.0" for 150.
                    strData = String.valueOf(_potenciaNominal);
                    break;
                case _FIELD_POWER_DISPONIBLE:
                    strData = String.valueOf(_potenciaDisponible);
                    break;
            }
        
            // 2.1.2 Establish the values of the own field and the log to insert.
            pApunteDatoPropio = new CenopeRelaApunteDatoPropio();
    
            pApunteDatoPropio.newId(conn);
        
            pApunteDatoPropio.setIdRelaDatosPropios(pDefDatoPropio.getIdRelaDatosPropios());
            pApunteDatoPropio.setIdRelaApuntes(lIdRelaApuntes);
            pApunteDatoPropio.setCodUsuarioAct(_idUsuario);
            // This uses the caller's date, unlike the log entry, whose activity time is the server
            // clock.
            pApunteDatoPropio.setFecHorActExtended(_fechaHora);
            
            pApunteDatoPropio.setDesValor(strData);
            
            // 2.1.3 Insertion of the record.
            pApunteDatoPropio.insert(conn);
        }
    }  
        
  
    /** This method generates the description of the new entry in the log. The description is parameterised. We have
     * identified the following parts:<blockquote>
     * <ul type="disc">
     *     <li>Affected element.</li>
         * <li>initial State</li>
         * <li>state type</li>
         * <li>cause - id_me_causas</li>
         * <li>Potencia Nominal </li>
         * <li>Power Disponible</li>
         * <li>Final state</li>
     * </ul>
     * </blockquote> 
     * @param request Request for the main component, to be introduced when doing queries of our own methods of 
     * the main or of the components themselves.
     * @param conn connection to the database.
     * @return String, the description of the log.
     * @throws SQLException Happened some mistake when working with the database.
     * @throws InvalidRequest Exception envolvents of the previous.
     * @throws GcqsQuerySystemException Exception when using the query system.
     */
    private String generateDescriptionForLog(Request request, Connection conn) throws SQLException, InvalidRequest, GcqsQuerySystemException
    {
        // This is only the initial size; the buffer grows past 1000 characters as needed.
        StringBuffer strDescription = new StringBuffer(_INITIAL_CAPACITY);
        String strWhere = null;
        CenbdeElementos elem = null;
        CenopeRelaDatosPropios pCamposPropios = null;
        CenopeRelaMeCausas pCausas = null;
        List lCamposPropios = null;
        int iTotalDatos = 0;
    
        // 1. find the element of the database implied in the operation, by its primary key.
        strWhere = "ID_SECUENCIAL_ELEMENTOS = "+_idSecuencialElementos;
        // The element must exist; an empty search makes get(0) throw IndexOutOfBoundsException.
        elem = (CenbdeElementos) CenbdeElementos.search(conn, strWhere, "").get(0);

        // 2. Generation of the description. It is going based on the fields present in CenopeRelaDatosPropios for this type of log.
        // 2.1 Addition of the element self.
        strDescription = strDescription.append(_bundle.getString(_CEN_AFFECTED_ELEMENT)+": "+elem.getNomFuncional());
    
        // 2.2 Treatment of the own fields.
        // 2.2.1 We receive the own fields defined for the type of log.
        strWhere = " ID_RELA_EV_ACT = " + _idRelaEvAct;
        lCamposPropios = CenopeRelaDatosPropios.search(conn, strWhere, "");
        iTotalDatos = lCamposPropios.size();
    
        // 2.2.2 Each field marked for the description is added according to its order number.
        for (int i =0;i<iTotalDatos;i++)
        {
            pCamposPropios = (CenopeRelaDatosPropios) lCamposPropios.get(i);       
        
            // Only fields flagged for the description are added, in the order the search returns
            // them.
            if (pCamposPropios.getIndDescripcion())
            {        
                // The end state is not handled here because it is always appended after the loop.
                switch((int)pCamposPropios.getNumOrden())
                {
                    case _FIELD_STATE_INI:
                        strDescription.append("\n"+_bundle.getString(_CEN_INITIAL_STATE) + ": "+_codEstadoIni);
                        break;
                    case _FIELD_STATE_TYPE:
                        strDescription.append("\n"+_bundle.getString(_CEN_STATE_TYPE) + ": "+ 
                                              stateTypeDescriptionFromView(_codTipoEstado, request, conn)); 
                        break;
                    case _FIELD_CAUSE:
                        // We look for the description of the cause.
                        strWhere = "ID_ME_CAUSAS = "+_idCausa;
                        // A cause row with this id must exist, otherwise get(0) throws. When the
                        // map had no cause, the id is 0, so a row with id 0 is needed.
                        pCausas = (CenopeRelaMeCausas) CenopeRelaMeCausas.search(conn, strWhere, "").get(0);
                        strDescription.append("\n"+_bundle.getString(_CEN_CAUSE) + ": "+pCausas.getDescCausa());
                        break;
                    case _FIELD_POWER_NOMINAL:
                        strDescription.append("\n"+_bundle.getString(_CEN_NET_CAPACITY) + ": "+_potenciaNominal);
                        break;
                    case _FIELD_POWER_DISPONIBLE:
                        strDescription.append("\n"+_bundle.getString(_CEN_AVAILABLE_POWER) + ": "+_potenciaDisponible);
                        break; 
                }
            }
        }
    
        // The final state is always the last line, whatever own fields are defined.
        strDescription.append("\n"+_bundle.getString(_CEN_END_STATE) + ": "+_codEstadoFin);
      
        return strDescription.toString();
    }

    
    /** 
     * This method obtains, through the query system, the description of the state type.
     * @param strTypeCode String, the code of the type of state of which it is going to discover the description.
     * @param request Request for the main component, to be introduced when doing queries of our own methods of 
     * the main or of the components themselves.
     * @param conn connection to the database.
     * @return String with the result of the query.
     * @throws InvalidRequest Exception envolvents of the previous.
     * @throws SQLException  For the errors during the connection with the database.
     * @throws GcqsQuerySystemException  exception when using the query system.
     */
    private static String stateTypeDescriptionFromView(String strTypeCode, Request request, Connection conn) 
    throws InvalidRequest, SQLException, GcqsQuerySystemException
    {
      
        GcqsQuerySystem querySystem = null;
        ResultSet rs = null;
        List lArguments = new Vector(1), lArgumentsForQuery = new Vector(1), lResults = null;
        String sMethodName = "CENOPE_MET_ME_GET_V_TIPO_ESTADO", strResult = "";
        List lAux;      
        String nameQuery;
        
        // 1. Query of the description of the state type.
        // 1.1. Arguments of the query.
        lArgumentsForQuery.add(strTypeCode);
        lArguments.add(lArgumentsForQuery);
               
        // 1.2. Build the query.
        querySystem = new GcqsQuerySystem(sMethodName, (Vector)lArguments, request.getUser().getId(), request.getUser().getName(), request.getProfile().getId(), request.getLanguage().getLanguageCode(), request.getCountry().getCountryCode());
        querySystem.setConnection(conn);        
        
        querySystem.execute();
        lResults = querySystem.getResults();
        
        // 1.3. Write the records found on the component.
        if (lResults.size()>0)
        {
            lAux = (Vector) lResults.get(0);
            nameQuery = (String) lAux.get(0);
            // Only the first result is read, and only when it comes from the expected query.
            if ("CENOPE_QRY_ME_GET_V_TIPO_ESTADO".equals(nameQuery) && lAux.get(1) != null )
            {
                rs = (ResultSet) lAux.get(1);
                // If several rows come back, the last description wins. With no rows, the empty
                // string is returned.
                while (rs.next())
                {
                    strResult = rs.getString("DESCRIPCION");
                }
            
                if (rs!=null)
                {
                    rs.close();
                }            
            }
        }

        return strResult;
    }

    
  //~ Variables  ///////////////////////////////////////////////////////////////
	
  /** Object of the class Log for audit and log of events of the class. */
  private static Log _logInstance = Log.getInstance();
  
      //Fields of the Map that correspond to the encapsulated data in the instance of this class.
    private String _codEstadoIni;
    private String _codEstadoFin;
    private String _codTipoEstado;
    private long _idCausa;
    private double _potenciaNominal;
    private double _potenciaDisponible;
    private long _idSecuencialElementos;  

    private Date _fechaHora;
    private String _idUsuario;
    private String _comentario;
    private long _idRelaEvAct; // identificador del tipo de apunte
    private long _id_rela_apuntes;    
    private long _optimist_lock_apunte;
    private long _id_secuencial_central;
    
    
    /** Resource bundle with the messages of the log description.*/
    private ResourceBundle _bundle = null;            

    /** Initial capacity of the description buffer. */
    private static final int _INITIAL_CAPACITY = 1000;
  
    /** Order numbers of the own fields of the log. */
    private static final int _FIELD_STATE_INI = 1, _FIELD_STATE_END = 2;
    /**
     * These values must match the order numbers stored in the own-field definitions, since both
     * switches compare against them.
     */
    private static final int _FIELD_STATE_TYPE = 3;
    private static final int _FIELD_CAUSE = 4, _FIELD_POWER_NOMINAL = 5, _FIELD_POWER_DISPONIBLE = 6;

    /** Resource bundle keys of the labels used in the description of the log.
     * The resulting description is an argument when calling the method setDesApunte()
     * of the class CenopeRelaApuntes */
    private static final String _CEN_AFFECTED_ELEMENT = "AffectedElement";
    /**
     * Each key must exist in the bundle passed to the constructor, or getString throws
     * MissingResourceException.
     */
    private static final String _CEN_INITIAL_STATE = "InitialState";
    private static final String _CEN_STATE_TYPE = "StateType";
    private static final String _CEN_CAUSE = "Cause";
    private static final String _CEN_NET_CAPACITY = "NetCapacity";
    private static final String _CEN_AVAILABLE_POWER = "AvailablePower";
    private static final String _CEN_END_STATE = "EndState";
}
