package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.bdi.docum.domain.CenBdiDocumData;
import com.cydenex.ocen.operacion.domain.CenOpeQueryHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertEvActRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.log.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Helper for relation entries: state history, creator, measured parameters, entry types, and the
 * close-shift and express-document queries. Every write goes through the connection carried by the
 * request header.
 */
public class CenOpeRelaHelper
{

    /**
     * Adds one state-history row for an entry. Its optimistic lock starts at 1, and both the
     * create and update dates are set to now. The creating user and update user both come from the
     * header user.
     */
    public void insertHistoricoEstado(long lIdRelaApuntes,long lIdEstado,String comentario,CenOpeRqHeaderData header) 
        throws java.sql.SQLException,com.cydenex.ocen.util.CenBusinessRuleException,isf.util.GcqsQuerySystemException {

        CenopeRelaHistoricoEstados pHistEstado = null;
        long lIdPerfil = 0;

        pHistEstado=new CenopeRelaHistoricoEstados();
        pHistEstado.newId(header.getConn());

        pHistEstado.setIdRelaApuntes(lIdRelaApuntes);   
        pHistEstado.setIdApuntesEstados(lIdEstado);     
        // A null comment is stored as an explicit null rather than left unset.
        if(comentario!=null)
            pHistEstado.setComentario(comentario);
        else
            pHistEstado.setNullComentario();
        pHistEstado.setOptimistLock(1);
        pHistEstado.setUpdateProgram(getClass().getName());
        pHistEstado.setUpdateUser(String.valueOf(header.getUser().getId()));
        pHistEstado.setCreateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
        pHistEstado.setUpdateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
        pHistEstado.setCreateUser(header.getUser().getId());

        //Obtenemos el perfil seleccionado por el usuario
        lIdPerfil = getProfileUser(header.getUser().getId(), header);
        pHistEstado.setIdPerfil(lIdPerfil);
        pHistEstado.insert(header.getConn());
    }

    /**
     * Actualiza el campo CREATE_USER del apunte de relación
     * @param lIdRelaApuntes
     * @param header
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException
     * @throws CenBusinessRuleException
     */
    public void updateCreateUser(long lIdRelaApuntes,CenOpeRqHeaderData header)
        throws SQLException,GcgcCorruptedRegisterException,CenBusinessRuleException {

        CenopeRelaApuntes pApunte = null;

        // The entry is read first because its type and auxiliary id decide what is written.
        // Entries that are neither an event nor an activity are left unchanged.
        pApunte = CenopeRelaApuntes.read(header.getConn() , lIdRelaApuntes);
        //Sólo en el caso de que sea evento o actividad realizamos un update
        if(pApunte.getCodTipoApunte().equals(CenOpeShared.getTipoEvento()) 
           || pApunte.getCodTipoApunte().equals(CenOpeShared.getTipoActividad())){
            // An entry with an auxiliary id keeps the creator of that earlier entry. If that
            // earlier creator is not positive, nothing is updated. Without an auxiliary id, the
            // current user becomes the creator.
            if(pApunte.getIdApunteAux() > 0){
                CenopeRelaApuntes pApunteOld = null;
                pApunteOld = CenopeRelaApuntes.read(header.getConn() , pApunte.getIdApunteAux());
                if(pApunteOld.getCreateUser() > 0){
                    pApunte.setCreateUser(pApunteOld.getCreateUser());
                    pApunte.update(header.getConn());
                }
            }else{
                pApunte.setCreateUser(header.getUser().getId());
                pApunte.update(header.getConn());
            }
        }
    }

    /**
     * Copies every state-history row of the old entry to the new one. Only the entry id and the
     * row id change; the state, lock, dates and users keep their original values, so the history
     * reads the same. An old entry with no rows copies nothing.
     */
    public static void insertHistEstadoCorregir(long lIdRelaApuntesOld,long lIdRelaApuntesNew,long lIdEstado,CenOpeRqHeaderData header) 
        throws java.sql.SQLException {

        List listApuntes = null;    
        CenopeRelaHistoricoEstados pDB = null;
        CenopeRelaHistoricoEstados pDBnew = new CenopeRelaHistoricoEstados();

        listApuntes = CenopeRelaHistoricoEstados.search(header.getConn(),"ID_RELA_APUNTES = " + lIdRelaApuntesOld,"");
        if(!listApuntes.isEmpty()){
            for(int i = 0; i < listApuntes.size(); i++){
                pDB = (CenopeRelaHistoricoEstados)listApuntes.get(i);
                // A new id is taken on every pass so each copied row is a separate record.
                pDBnew.newId(header.getConn());
                pDBnew.setIdRelaApuntes(lIdRelaApuntesNew);
                pDBnew.setIdApuntesEstados(pDB.getIdApuntesEstados());
                pDBnew.setOptimistLock(pDB.getOptimistLock());
                pDBnew.setUpdateProgram(pDB.getUpdateProgram());
                pDBnew.setUpdateUser(pDB.getUpdateUser());
                pDBnew.setCreateDateExtended(pDB.getCreateDate());
                pDBnew.setUpdateDateExtended(pDB.getUpdateDate());
                pDBnew.setCreateUser(pDB.getCreateUser());
                if(!pDB.isNullComentario())
                    pDBnew.setComentario(pDB.getComentario());
                pDBnew.insert(header.getConn());
            }
        }
    }

    /**
     * La funci&oacute;n que se utiliza para insertar un apunte de relaci&oacute;n con p&aacute;rametros
     * @param header
     * @param lIdRelaApuntes
     * @param paramInfo
     * @throws SQLException
     * @throws BusinessRuleException
     * @throws InvalidRequest
     * @throws GcqsQuerySystemException
     * @throws GcgcCorruptedRegisterException
     */
    public void insertRelaSaveParam(CenOpeRqHeaderData header, long lIdRelaApuntes,ICenOpeRelaInsertEvActRequest.EvActList.EvActReg.ParamInfoList paramInfo) 
        throws SQLException,BusinessRuleException,isf.util.GcqsQuerySystemException,InvalidRequest,GcgcCorruptedRegisterException {
    
        // Stores one measurement row per parameter with a non-null value. Parameters with a null
        // value are skipped and produce no row.
        CenopeRelaApuntesMed apuntesMed = new CenopeRelaApuntesMed();
        for(int i = 0 ; i < paramInfo.getParamInfoRegCount() ; i++){
            if(paramInfo.getParamInfoReg(i).getValor()!=null){
                apuntesMed.newId(header.getConn());
                apuntesMed.setIdRelaApuntes(lIdRelaApuntes);
                apuntesMed.setCodMedida(paramInfo.getParamInfoReg(i).getIdRelaParamInfo());
                // A decimal comma is accepted: "12,5" is stored as 12.5.
                if (isNumber(paramInfo.getParamInfoReg(i).getValor())){
                    apuntesMed.setValor(Float.parseFloat(paramInfo.getParamInfoReg(i).getValor().replace(",", ".")));
                }else{
                    // Text that does not parse is kept in DesValor, and Valor is set to -99
                    // alongside it.
                    apuntesMed.setDesValor(paramInfo.getParamInfoReg(i).getValor());
                    apuntesMed.setValor(Float.parseFloat("-99"));
                }
                // The measurement time is the parameter's own date, while the create and update
                // dates are the time of insertion.
                apuntesMed.setFechaMedidaTs(new java.sql.Timestamp(paramInfo.getParamInfoReg(i).getFecha().getTime()));
                apuntesMed.setCreateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
                apuntesMed.setUpdateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
                apuntesMed.setUpdateUser(new java.lang.Long(header.getUser().getId()).toString());
                apuntesMed.setUpdateProgram(getClass().getName());
                apuntesMed.setOptimistLock(1);
                apuntesMed.insert(header.getConn());
            }
        }    
    }

    /**
     * Commas are replaced with dots before parsing, so "3,5" counts as a number. Float.parseFloat
     * also accepts forms such as "1e3", "NaN" or "Infinity". The caller checks for null before
     * calling.
     */
    private Boolean isNumber(String sNumero){
        try{
            sNumero = sNumero.replace(",", ".");
            Float.parseFloat(sNumero);
            return true;
        }catch(NumberFormatException e){
            return false;
        }
    }

    /**
     * La funcion que se utiliza para copiar al apunte los tipos del evento/actividad.
     * @param relaNew
     * @param header
     * @throws SQLException
     */
    public void insertRelaApunteTipo(CenopeRelaApuntes relaNew , CenOpeRqHeaderData header) 
        throws java.sql.SQLException {
        
        // Gives the entry one type row for each type of its event or activity. If the event or
        // activity has no types, no rows are added.
        CenopeRelaApuntesTipos apunteTipos = new CenopeRelaApuntesTipos();
        Vector vRelaEvActTipos = CenopeRelaEvActTipos.search(header.getConn(),"ID_RELA_EV_ACT = " + relaNew.getIdRelaEvAct(),"");

        for (int i = 0; i<vRelaEvActTipos.size();i++){
            CenopeRelaEvActTipos pEvActTipos = (CenopeRelaEvActTipos)vRelaEvActTipos.get(i);
            apunteTipos.newId(header.getConn());
            apunteTipos.setIdRelaApuntes(relaNew.getIdRelaApuntes());
            apunteTipos.setCodRelaTipo(pEvActTipos.getCodRelaTipo());
            apunteTipos.setCreateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
            apunteTipos.setUpdateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
            apunteTipos.setUpdateUser(new java.lang.Long(header.getUser().getId()).toString());
            apunteTipos.setUpdateProgram(getClass().getName());
            apunteTipos.insert(header.getConn());
        }
    }

    /**
     * Copies the type codes from the old entry to the new one. Unlike the state-history copy,
     * dates and user are set to now and the current user.
     */
    public void copyRelaApunteTipo(CenOpeRqHeaderData header,long lIdRelaApuntesOld,long lIdRelaApuntesNew)
        throws java.sql.SQLException {

        CenopeRelaApuntesTipos apunteTiposOld = new CenopeRelaApuntesTipos();
        CenopeRelaApuntesTipos apunteTiposNew = new CenopeRelaApuntesTipos();
        Vector vRelaApunteTipos = CenopeRelaApuntesTipos.search(header.getConn(),"ID_RELA_APUNTES = " + lIdRelaApuntesOld,"");

        // When either id is 0, nothing is copied. The search above still runs in that case.
        if((lIdRelaApuntesOld != 0) && (lIdRelaApuntesNew != 0)){
            for (int i = 0; i<vRelaApunteTipos.size();i++){
                apunteTiposOld = (CenopeRelaApuntesTipos)vRelaApunteTipos.get(i);
                apunteTiposNew.newId(header.getConn());
                apunteTiposNew.setIdRelaApuntes(lIdRelaApuntesNew);
                apunteTiposNew.setCodRelaTipo(apunteTiposOld.getCodRelaTipo());
                apunteTiposNew.setCreateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
                apunteTiposNew.setUpdateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
                apunteTiposNew.setUpdateUser(new java.lang.Long(header.getUser().getId()).toString());
                apunteTiposNew.setUpdateProgram(getClass().getName());
                apunteTiposNew.insert(header.getConn());
            }
        }
    }//copyRelaApunteTipo


    /**
    * Metodo que recupera el evento de cierre de turno.
    *
    * @param conn                     - conexion con base de datos
    * @param errorBundle              - Informacion sobre recursos
    * @param header                   - cabecera de la request
    * @param instCodInstRelaApuntes   - codigo de la instalacion
    * @param dEntradaT                - fecha de entrada (tratada)
    * @param dSalidaT                 - fecha de salida (tratada)
    * @param log                      - estructura de loggin
    *
    * @return return[0] - idRelaEvAct(long)
    *         return[1] - idRelaApunteEventoCierre(long)
    */
    public static long[] getIdRelaEvAct(Connection conn, ResourceBundle errorBundle,
                                 CenOpeRqHeaderData header, Long instCodInstRelaApuntes,
                                 Date dEntradaT, Date dSalidaT, Log log)
                                 throws CenBusinessRuleException {

        // -1 in either slot means the query returned no row.
        long idRelaEvAct = -1;
        long idRelaApunteEventoCierre = -1;
        Object objArg[][]                                          = null;
        Object objSummary[][]                                      = null;
        Object objRow[]                                            = null;
        List listData                                              = null;
        List listSummary                                           = null;
        // Dates are sent to the query as text in this pattern. Because the values are formatted,
        // any time part they carry is included.
        SimpleDateFormat dateFormat = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");

        objArg              = new Object[1][3];
        // String concatenation turns a null installation code into the text "null".
        objArg[0][0]        = "" + instCodInstRelaApuntes;
        objArg[0][1]        = dateFormat.format(dEntradaT);
        objArg[0][2]        = dateFormat.format(dSalidaT);

        log.info("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()
                    + "]: " +"CenOpeRelaCloseShift, comprobamos existencia evento de cierre de turno entre fechas ["
                    + dateFormat.format(dEntradaT) + "]" + "[" + dateFormat.format(dSalidaT) + "]"
                    + " para COD_INSTALACION " + instCodInstRelaApuntes );

        try{
            listData = CenOpeQueryHelper
             .callQuerySystem(objArg, "CENOPE_MET_GET_EVENT_CLOSE_SHIFT",  header.getUser().getName(),
                                                                            header.getLanguage().getLanguageCode(),
                                                                            header.getCountry().getCountryCode(),
                                                                            header.getUser().getId(),
                                                                            header.getProfile().getId(),
                                                                            conn);

        }catch(java.sql.SQLException e){
            log.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()
                        + "]: " + "Error [" + e.toString() + "]");

            Object errores[] = { e.toString() };
            // Every query failure is turned into a CenBusinessRuleException with code -100.
            // errorBundle must be a CenOpeResourceBundle, or this cast fails.
            throw Exception_helper.convertToCenBusinessRuleException(e,-100,"ErrorWhileOperatingDatabase",
                                                                ((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores));

        }catch(isf.servlets.InvalidRequest e){
            log.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()
                        + "]: " + "Error [" + e.toString() + "]");

            Object errores[] = { new Integer(0)};
            // For a bad request, the message argument is 0 and not the exception text.
            throw Exception_helper.convertToCenBusinessRuleException(e,-100,"InvalidXMLFormat",
                                                                ((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat",errores));

        }catch(isf.util.GcqsQuerySystemException e){
            log.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()
                        + "]: " + "Error [" + e.toString() + "]");

            Object errores[] = { e.toString() };
            throw Exception_helper.convertToCenBusinessRuleException(e,-100,"ErrorWhileOperatingDatabase",
                                                                ((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores));
        }

        //si tiene datos la QUERY
        if ( listData != null && !listData.isEmpty() )
        {
            //[0] -> summary
            listSummary = (List)((Vector)listData).elementAt(0);

            //caso SUMMARY
            if ( listSummary != null && !listSummary.isEmpty() )
            {
                //nº de rows de summary
                final int INT_ROWS = listSummary.size();
                //memoria dinamica para el array bidimencional
                objSummary = new Object[INT_ROWS][1];
                //bucle para rellenar el summary en orden inverso
                for (int i = INT_ROWS - 1; i >= 0; i--)
                {
                    objRow = new Object[1];
                    // Each query row replaces its slot whole, so the width of 1 given above does
                    // not limit the columns. Row i always goes to slot i, so the loop direction
                    // does not change the result.
                    objRow = (Object[])((Vector)listSummary).elementAt(i);
                    objSummary[i] = objRow;
                }

                // Only the first row is used: column 0 is the event/activity id and column 1 is
                // the closing-event entry id.
                idRelaEvAct = new Long(objSummary[0][0].toString());
                idRelaApunteEventoCierre = new Long(objSummary[0][1].toString());
            }
        }

        long[] result   = {idRelaEvAct,idRelaApunteEventoCierre};
        return(result);

    }//getIdRelaEvAct



  /**
    * Metodo que recupera los datos necesarios para insertar un documento de alta EXPRESS.
    *
    * @param conn                     - conexion con base de datos
    * @param errorBundle              - Informacion sobre recursos
    * @param header                   - cabecera de la request
    * @param codTipoEntidad           - tipo entidad
    * @param codIdioma                - codIdioma
    * @param data                     - datos del documento que se rellenan
    * @param log                      - estructura de loggin
    *
    * @return idTipoEntidad(long)
    */
    public static long getBdiDocumData (Connection conn, ResourceBundle errorBundle, CenOpeRqHeaderData header,
                                        String codTipoEntidad, String codIdioma, CenBdiDocumData data, Log log)
                                        throws CenBusinessRuleException {

        // 0 is returned, and data is left unchanged, when the query returns no row.
        long idTipoEntidad                                         = 0;
        Object objArg[][]                                          = null;
        Object objSummary[][]                                      = null;
        Object objRow[]                                            = null;
        List listData                                              = null;
        List listSummary                                           = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");

        objArg              = new Object[1][2];
        // String concatenation turns a null argument into the text "null".
        objArg[0][0]        = "" + codTipoEntidad;
        objArg[0][1]        = "" + codIdioma;

        try{
            listData = CenOpeQueryHelper
             .callQuerySystem(objArg, "CENBDI_DOCUM_CONFIG_ALTA_EXPRESS_METHOD",  header.getUser().getName(),
                                                                            header.getLanguage().getLanguageCode(),
                                                                            header.getCountry().getCountryCode(),
                                                                            header.getUser().getId(),
                                                                            header.getProfile().getId(),
                                                                            conn);

        }catch(java.sql.SQLException e){
            log.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()
                        + "]: " + "Error [" + e.toString() + "]");

            Object errores[] = { e.toString() };
            throw Exception_helper.convertToCenBusinessRuleException(e,-100,"ErrorWhileOperatingDatabase",
                                                                ((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores));

        }catch(isf.servlets.InvalidRequest e){
            log.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()
                        + "]: " + "Error [" + e.toString() + "]");

            Object errores[] = { new Integer(0)};
            throw Exception_helper.convertToCenBusinessRuleException(e,-100,"InvalidXMLFormat",
                                                                ((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat",errores));

        }catch(isf.util.GcqsQuerySystemException e){
            log.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()
                        + "]: " + "Error [" + e.toString() + "]");

            Object errores[] = { e.toString() };
            throw Exception_helper.convertToCenBusinessRuleException(e,-100,"ErrorWhileOperatingDatabase",
                                                                ((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores));
        }

        //si tiene datos la QUERY
        if ( listData != null && !listData.isEmpty() )
        {
            //[0] -> summary
            listSummary = (List)((Vector)listData).elementAt(0);

            //caso SUMMARY
            if ( listSummary != null && !listSummary.isEmpty() )
            {
                //nº de rows de summary
                final int INT_ROWS = listSummary.size();
                //memoria dinamica para el array bidimencional
                objSummary = new Object[INT_ROWS][1];
                //bucle para rellenar el summary en orden inverso
                for (int i = INT_ROWS - 1; i >= 0; i--)
                {
                    objRow = new Object[1];
                    objRow = (Object[])((Vector)listSummary).elementAt(i);
                    objSummary[i] = objRow;
                }

                // Only the first row is read. The columns are, in order: entity type id, document
                // type, code prefix and code sequence.
                idTipoEntidad = new Long(objSummary[0][0].toString());
                String sTipoDocAlta = objSummary[0][1].toString();
                String prefCodAlta = objSummary[0][2].toString();
                String seccodAlta = objSummary[0][3].toString();

                // The document code is the prefix followed by the sequence: "AB" and "123" give
                // "AB123".
                data.setCodDocum(prefCodAlta+seccodAlta);
                data.setCodTipoDocum(sTipoDocAlta);

            }
        }

        return(idTipoEntidad);

    }//getBdiDocumData

    /**
     * La funcion que se utiliza para enviar un email con el informe de cierre adjunto.
     * @param strMail
     * @param szFileName
     * @param rBundle
     * @param relaEvActInforme
     * @param content
     * @throws InvalidRequest
     * @throws BusinessRuleException
     */
    public static void sendMailInformeCierre(String[] strMail, String szFileName, ResourceBundle rBundle, CenopeRelaEvActInforme relaEvActInforme, byte[] content) 
            throws InvalidRequest,BusinessRuleException {
            
        CenMailHelper objMail = null;
        Map hNomBytesDocum = new HashMap<>();
        InputStream is = null;

            // A null or empty recipient list sends nothing and only logs a warning.
            if (strMail != null && strMail.length > 0){
                objMail = new CenMailHelper(rBundle);
                objMail.setBufTo(strMail);
                objMail.setSubject(relaEvActInforme.getAsunto());
                objMail.setText(relaEvActInforme.getCuerpo());

                is = new ByteArrayInputStream(content);
                // The report is attached under szFileName, with the bytes read through an
                // in-memory stream.
                hNomBytesDocum.put(szFileName, is);
                objMail.setHNomBytesFich(hNomBytesDocum);

                objMail.sendMailAttachment();
                Log.getInstance().detail("Mail sent");
            }else{
                Log.getInstance().warning("No addresses to notify.");
            }
    }

}
