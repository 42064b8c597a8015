/*
 * Holds the column values of one apunte row and builds them from the different requests that
 * insert or update one. Each constructor fills a subset of fields from its request, from a stored
 * row, or from fixed values, and some fetch a timestamp through CenOpeComunHelper.getSystemDate or
 * query the database through the header's connection. Most columns keep three pieces of state: the
 * value, a Null flag, and a Modified flag that their setter and setNull method raise. Most string
 * getters turn null or the literal text "null" into an empty string. Date columns offer a plain
 * setter that drops the time of day and an Extended setter that keeps the full value.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.comunef.helper.CenBdiRelaApuntesData;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpePrioriPreavisoINRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaChangeStateRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertAnomalyRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertCommDgRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertEvActRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertIngeDegeApunteRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaMarkEmailRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaMarkRelevantRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaMarkSMSRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaOpenShiftRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaShiftRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaUpdateApuntesRequest;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;

import java.sql.Date;
import java.sql.SQLException;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Datos de un apunte, construidos a partir de las distintas peticiones.
 *
 */
public class CenOpeRelaApuntesData  {



    /**
    *-- PropertyText: des_descripcion
    **/
    private String desDescripcion;
    /**
    * the isDesDescripcionNull
    * true = the value for the desDescripcion have not been loaded
    */
    private boolean desDescripcionNull = true;
    /**
     * Modified flags like this one are raised by both the plain setter and the setNull method, so
     * they record that a value was assigned in either form, and the paired Null flag tells which
     * form it was. desDescripcionNull starts true, unlike most other Null flags, so a description
     * that is never set reads as null.
     */
    private boolean desDescripcionModified = false;

    /**
    *-- PropertyNumber: numeric(10)
    *-- PrimaryKey: TRUE
    **/
    private long idRelaApuntes;
    /**
    * the isIdRelaApuntesNull
    * true = the value for the idRelaApuntes have not been loaded
    */
    private boolean idRelaApuntesNull = false;
    /**
     * idRelaApuntes is the primary key. The constructors that act on an existing row (database
     * read, update, mark relevant, SMS, email, change state) set it, the last five together with
     * optimistLock. The insert constructors leave it at 0 with its Null flag false.
     */
    private boolean idRelaApuntesModified = false;

    /**
    *-- PropertyText: cod_usuario_act
    **/
    private String codUsuarioAct;
    /**
    * the isCodUsuarioActNull
    * true = the value for the codUsuarioAct have not been loaded
    */
    private boolean codUsuarioActNull = false;
    private boolean codUsuarioActModified = false;

    /**
    *-- PropertyDate: fec_hor_act
    **/
    private Date fecHorAct;
    /**
    * the isFecHorActNull
    * true = the value for the fecHorAct have not been loaded
    */
    private boolean fecHorActNull = false;
    private boolean fecHorActModified = false;

    /**
    *-- PropertyNumber: Optimistic Lock
    **/
    private long optimistLock;
    /**
    * the isOptimistLockNull
    * true = the value for the optimistLock have not been loaded
    */
    private boolean optimistLockNull = false;
    /**
     * optimistLock carries the row version read from the database or sent by the client; the event
     * constructor built from plain strings starts it at 1.
     */
    private boolean optimistLockModified = false;

    /**
    *-- PropertyDate: fec_hor_apunte
    **/
    private Date fecHorApunte;
    /**
    * the isFecHorApunteNull
    * true = the value for the fecHorApunte have not been loaded
    */
    private boolean fecHorApunteNull = false;
    private boolean fecHorApunteModified = false;

    /**
    *-- PropertyText: cod_instalacion
    **/
    private String codInstalacion;
    /**
    * the isCodInstalacionNull
    * true = the value for the codInstalacion have not been loaded
    */
    private boolean codInstalacionNull = false;
    private boolean codInstalacionModified = false;


    /**
    *-- PropertyText: ind_relevante
    **/
    private boolean indRelevante;
    /**
    * the isIndRelevanteNull
    * true = the value for the indRelevante have not been loaded
    */
    private boolean indRelevanteNull = false;
    private boolean indRelevanteModified = false;

    /**
    *-- PropertyText: id_rela_apuntes_ev_act
    **/
    private long idRelaApuntesEvAct;
    /**
    * the isIdRelaApuntesEvActNull
    * true = the value for the idRelaApuntesEvAct have not been loaded
    */
    private boolean idRelaApuntesEvActNull = false;
    /**
     * idRelaApuntesEvAct only takes a positive id from the event/action request. A zero or
     * negative id there goes through setNullIdRelaApuntesEvAct, which stores 0 with the Null flag
     * raised, so 0 with the flag false means the field was never touched.
     */
    private boolean idRelaApuntesEvActModified = false;

    /**
    *-- PropertyNumber: Ind Envio SMS
    **/
    private boolean indSMS;
    /**
    * the isIndSMSNull
    * true = the value for the indSMS have not been loaded
    */
    private boolean indSMSNull = false;
    private boolean indSMSModified = false;

    /**
    *-- PropertyText: cod_usuario
    **/
    private String codUsuario;
    /**
    * the isCodUsuarioNull
    * true = the value for the codUsuario have not been loaded
    */
    private boolean codUsuarioNull = false;
    private boolean codUsuarioModified = false;

    /**
    *-- PropertyText: des_apunte
    **/
    private String desApunte;
    /**
    * the isDesApunteNull
    * true = the value for the desApunte have not been loaded
    */
    private boolean desApunteNull = false;
    private boolean desApunteModified = false;

    /**
    *-- PropertyText: id_rela_ev_act
    **/
    private long idRelaEvAct;
    /**
    * the isIdRelaEvActNull
    * true = the value for the idRelaEvAct have not been loaded
    */
    private boolean idRelaEvActNull = false;
    private boolean idRelaEvActModified = false;

    /**
    *-- PropertyDate: fec_hor_ini
    **/
    private Date fecHorIni;
    /**
    * the isFecHorIniNull
    * true = the value for the fecHorIni have not been loaded
    */
    private boolean fecHorIniNull = false;
    private boolean fecHorIniModified = false;

    /**
    *-- PropertyDate: fec_hor_fin
    **/
    private Date fecHorFin;
    /**
    * the isFecHorFinNull
    * true = the value for the fecHorFin have not been loaded
    */
    private boolean fecHorFinNull = false;
    private boolean fecHorFinModified = false;

    /**
    *-- PropertyText: id_rela_estados
    **/
    private long idRelaEstados;
    /**
    * the isIdRelaEstadosNull
    * true = the value for the idRelaEstados have not been loaded
    */
    private boolean idRelaEstadosNull = false;
    /**
     * idRelaEstados receives a fixed code from each insert constructor (1, 8 or 9). The
     * event/action, event-string and anomaly constructors choose between 8 and 9 from the end
     * date. The database constructor copies the stored value.
     */
    private boolean idRelaEstadosModified = false;

    /**
    *-- PropertyText: cod_tipo_apunte
    **/
    private String codTipoApunte;
    /**
    * the isCodTipoApunteNull
    * true = the value for the codTipoApunte have not been loaded
    */
    private boolean codTipoApunteNull = false;
    private boolean codTipoApunteModified = false;


    /**
    *-- PropertyText: ind_incidencia
    **/
    private boolean indIncidencia;
    /**
    * the isIndIncidenciaNull
    * true = the value for the indIncidencia have not been loaded
    */
    private boolean indIncidenciaNull = false;
    private boolean indIncidenciaModified = false;



    /**
    *-- PropertyText: cod_equipo_afectado
    **/
    private String codEquipoAfectado;
    /**
    * the isCodEquipoAfectadoNull
    * true = the value for the codEquipoAfectado have not been loaded
    */
    private boolean codEquipoAfectadoNull = false;
    private boolean codEquipoAfectadoModified = false;

    /**
    *-- PropertyText: id_apunte_aux
    **/
    private long idApunteAux;
    /**
    * the isIdApunteAuxNull
    * true = the value for the idApunteAux have not been loaded
    */
    private boolean idApunteAuxNull = false;
    /**
     * idApunteAux gets the corrected apunte id when a request's corrected indicator is 1, the
     * auxiliary id in the INGE/DEGE path, the work order id in the work order constructor, and the
     * stored value when it is non-zero.
     */
    private boolean idApunteAuxModified = false;

    /**
    *-- PropertyText: ind_corregido
    **/
    private boolean indCorregido;
    /**
    * the isIndCorregidoNull
    * true = the value for the indCorregido have not been loaded
    */
    private boolean indCorregidoNull = false;
    private boolean indCorregidoModified = false;

    /**
    *-- PropertyText: ind_alarma
    **/
    private boolean indAlarma;
    /**
    * the isIndAlarmaNull
    * true = the value for the indAlarma have not been loaded
    */
    private boolean indAlarmaNull = false;
    private boolean indAlarmaModified = false;

    /**
    *-- PropertyStatus: (X,_,_)
    **/
    private boolean envioLibroDg;
    /**
    * the isEnvioLibroDgNull
    * true = the value for the envioLibroDg have not been loaded
    */
    private boolean envioLibroDgNull = false;
    private boolean envioLibroDgModified = false;

    /**
    *-- PropertyDate: fec_hor_fin_prevista
    **/
    private Date fecHorFinPrevista;
    /**
    * the isFecHorFinPrevistaNull
    * true = the value for the fecHorFinPrevista have not been loaded
    */
    private boolean fecHorFinPrevistaNull = false;
    /**
     * The database constructor fills this only when the stored value differs from _ZERO_DATE, so a
     * stored sentinel date leaves it null.
     */
    private boolean fecHorFinPrevistaModified = false;

    /**
    *-- PropertyStatus: (X,_,_)
    **/
    private boolean estado;
    /**
    * the isEstadoNull
    * true = the value for the estado have not been loaded
    */
    private boolean estadoNull = true;

    /**
    *-- Identificador del apunte DG asociado a eventos y actuaciones.
    **/
    private long idRelaDg;
    /**
    * the isIdRelaDg
    * true = the value for the idRelaDg have not been loaded
    */
    private boolean idRelaDgNull = true;

    /**
    *-- Usuario de los datos de facturacion.
    **/
    private String codUsuAct;

    /**
    *-- Apunte modificado de los datos de facturacion.
    **/
    private long idApunteModif;

    /**
    *-- Indicador de facturable de los datos de facturacion.
    **/
    private long lFacturable;

    /**
    *-- Observaciones de los datos de facturacion.
    **/
    private String observaciones;



    /**
    *-- PropertyText: ind_cambio_elemento (0)
    **/
    private boolean cambioElemento;
    /**
    * the isCambioElementoNull
    * true = the value for the cambioElemento have not been loaded
    */
    private boolean cambioElementoNull = false;
    /**
     * The cambio flags are filled only by the event/action constructor, and only when
     * CenOpeShared.getOpeInformeIntervenciones() is true; otherwise they stay false with their
     * Null flags false.
     */
    private boolean cambioElementoModified = false;

    /**
    *-- PropertyText: ind_cambio_descripcion (0)
    **/
    private boolean cambioDescripcion;
    /**
    * the isCambioDescripcionNull
    * true = the value for the cambioDescripcion have not been loaded
    */
    private boolean cambioDescripcionNull = false;
    private boolean cambioDescripcionModified = false;

    /**
     * codOcupacion has no Null or Modified flag. The shift constructors set it only when the
     * request carries a non-null occupation code, so it can stay null, and getCodOcupacion returns
     * it as is.
     */
    private String  codOcupacion;

    /**
     * Defaults to 0. The database constructor copies it only when the stored value is non-zero,
     * the event/action constructor copies it when the request has one, and the event-string
     * constructor parses it from strEstado.
     */
    private long idApunteEstado = 0;


    /**
    * Clase de usuario.
    **/
    private String classUser = "";
    /**
     * codRelaTipoOrigen starts as an empty string, so getCodRelaTipoOrigen returns "" rather than
     * null unless a caller passes null. The setter shown never changes its Null or Modified flag.
     */
    private String codRelaTipoOrigen = "";
    private boolean codRelaTipoOrigenNull = false;
    private boolean codRelaTipoOrigenModified = false;

    /**
     * numOt and idOt start at 0 with their Null flags true. setNumOt and setIdOt, called here only
     * from the CenBdiRelaApuntesData constructor, clear the flags, so readers can tell a real 0
     * from an unset value.
     */
    private long numOt = 0;
    private boolean numOtNull = true;

    private long idOt = 0;
    private boolean idOtNull = true;

    /**
    *-- PropertyText: ind_email (0)
    **/
    private boolean indEmail;
    /**
    * the isIndEmailNull
    * true = the value for the indEmail have not been loaded
    */
    private boolean indEmailNull = false;
    private boolean indEmailModified = false;

    /**
     * indReten has no Null flag. The database constructor copies it from the reperibilita column,
     * and the event/action constructor sets it true only when the request's value equals 1.
     */
    private boolean indReten = false;

    /**
     * indVisible defaults to true, and the database constructor overwrites it only when the stored
     * column is not null.
     */
    private boolean indVisible = true;

    /**
     * _ZERO_DATE is compared against java.sql.Date.toString(), which renders only year-month-day.
     * Any time of day on that date still matches and counts as no date.
     */
    private static final String _ZERO_DATE = "1900-01-01";

    /**
    * Constructor.
    */
    public CenOpeRelaApuntesData() {
    }



/*  --  CONSTRUCTORES  --  */


/*
* New CenOpeRelaApuntesData
* @param: CenOpeRqHeaderData header
* @param: long lIdRelaApuntes
*/
    public CenOpeRelaApuntesData(CenOpeRqHeaderData header, long lIdRelaApuntes ) throws InvalidRequest, SQLException{

        // Loads one stored row by key through the header's connection and copies it into this
        // object. Scalars and flags are copied unconditionally. Strings that are null, ids that
        // are 0 and missing dates are skipped, leaving the field's default (null, reported as ""
        // by the getter, or 0) with its Modified flag false.
        CenopeRelaApuntes relaApuntesDb = new CenopeRelaApuntes();


        //select from "CenopeRelaApuntes" table
        relaApuntesDb = CenopeRelaApuntes.read(header.getConn(), lIdRelaApuntes);

        // The key comes from the argument, so the object points at the requested row for any later
        // update.
        this.setIdRelaApuntes(lIdRelaApuntes);

        // set date and number types
        this.setOptimistLock(relaApuntesDb.getOptimistLock());
        this.setCodUsuarioAct(relaApuntesDb.getCodUsuarioAct());

        // The Extended setter keeps the full timestamp of the last update; the plain setFecHorAct
        // would drop the time.
        this.setFecHorActExtended(relaApuntesDb.getFecHorAct());

        this.setIndIncidencia(relaApuntesDb.getIndIncidencia());
        this.setIndRelevante(relaApuntesDb.getIndRelevante());
        this.setIndCorregido(relaApuntesDb.getIndCorregido());
        this.setIndAlarma(relaApuntesDb.getIndAlarma());

        this.setCodTipoApunte(relaApuntesDb.getCodTipoApunte());
        this.setIdRelaEstados(relaApuntesDb.getIdRelaEstados());
        this.setCodInstalacion(relaApuntesDb.getCodInstalacion());

        // Each date is copied only when present. A null stored date leaves the field null while
        // its Null flag keeps its initial false value.
        if (relaApuntesDb.getFecHorApunte() != null) {
            this.setFecHorApunteExtended(relaApuntesDb.getFecHorApunte());
        }

        if (relaApuntesDb.getFecHorFin() != null) {
            this.setFecHorFinExtended(relaApuntesDb.getFecHorFin());
        }

        if (relaApuntesDb.getFecHorIni() != null) {
            this.setFecHorIniExtended(relaApuntesDb.getFecHorIni());
        }

        // set string types
        if (relaApuntesDb.getCodEquipoAfectado() != null) {
            this.setCodEquipoAfectado(relaApuntesDb.getCodEquipoAfectado());
        }

        if (relaApuntesDb.getCodUsuario() != null) {
            this.setCodUsuario(relaApuntesDb.getCodUsuario());
        }

        // set long types
        if (relaApuntesDb.getIdApunteAux() != 0) {
            // A stored 0 is treated as absent, so idApunteAux keeps its default 0 and its Modified
            // flag stays false; the same holds for idRelaEvAct and idApunteEstado below.
            this.setIdApunteAux(relaApuntesDb.getIdApunteAux());
        }

        if (relaApuntesDb.getIdRelaEvAct() != 0) {
            this.setIdRelaEvAct(relaApuntesDb.getIdRelaEvAct());
        }

        if (relaApuntesDb.getDesApunte() != null) {
            this.setDesApunte(relaApuntesDb.getDesApunte());
        }

        if (relaApuntesDb.getIdApunteEstado() != 0) {
            this.setIdApunteEstado(relaApuntesDb.getIdApunteEstado());
        }

        if (relaApuntesDb.getCodRelaTipoOrigen() != null) {
            this.setCodRelaTipoOrigen(relaApuntesDb.getCodRelaTipoOrigen());
        }

        // indReten is filled from the reperibilita column of the row, without a null check on that
        // column.
        this.setIndReten(relaApuntesDb.getIndReperibilita());

        if (!relaApuntesDb.isNullIndVisible()) {
            this.setIndVisible(relaApuntesDb.getIndVisible());
        }

        // Both conditions are needed: the null check avoids calling toString on null, and the
        // _ZERO_DATE check treats the sentinel as no planned end.
        if (relaApuntesDb.getFecHorFinPrevista()!=null && relaApuntesDb.getFecHorFinPrevista().toString().compareTo(CenOpeRelaApuntesData._ZERO_DATE) != 0) {
            this.setFecHorFinPrevistaExtended(relaApuntesDb.getFecHorFinPrevista());
        }


    }

/*
* New CenOpeRelaApuntesData
* @param: _shiftReg
* @param: _header
*/
    public CenOpeRelaApuntesData(ICenOpeRelaShiftRequest.ShiftListTurnos.ShiftList.ShiftReg shiftReg, CenOpeRqHeaderData header)
                                         throws InvalidRequest, GcqsQuerySystemException, SQLException, BusinessRuleException {

        String sDesApunte = "";

        /*
        * fecha actual del sistema
        */
        Date dFecHorReg = CenOpeComunHelper.getSystemDate(header);
        // Builds a shift apunte: timestamp from getSystemDate, then installation, user, type and
        // text copied from the request, state code 9 and all four indicator flags false. The key
        // and optimistLock stay unset, as for any new row. The Extended setter keeps the time of
        // day.
        this.setFecHorApunteExtended(dFecHorReg);

        /*
        * codInstalacion
        */
        this.setCodInstalacion(shiftReg.getCodInstalacion());


        /*
        * codUsuario
        */
        this.setCodUsuario(shiftReg.getCodUsuario());


        /*
        * codTipoApunte
        */
        this.setCodTipoApunte(shiftReg.getCodTipoApunte());


        /*
        * desc apunte
        */
        this.setDesApunte(shiftReg.getDesApunte());


        /*
        * estado
        */
        this.setIdRelaEstados(9L);


        /*
        * flags
        */
        this.setIndRelevante(false);
        // The indicator flags are set explicitly rather than left at their defaults, which also
        // raises their Modified flags; the other insert constructors follow the same pattern.
        this.setIndIncidencia(false);
        this.setIndCorregido(false);
        this.setIndAlarma(false);

        /*
        * Ocupacion
        */
        if ( shiftReg.existsCodOcupacion() && shiftReg.getCodOcupacion()!= null ) {
            // Both existsCodOcupacion and the null check guard the copy. If either fails,
            // codOcupacion stays null.
            this.setCodOcupacion(shiftReg.getCodOcupacion());
        }
    }

/*
* New CenOpeRelaApuntesData
* @param: _openShiftReg
* @param: _strDesApunteEnt
* @param: _header
*
*/
    public CenOpeRelaApuntesData(ICenOpeRelaOpenShiftRequest.ShiftListTurnos.ShiftList.ShiftReg shiftReg,
                                 String strDesApunteEnt,
                                 CenOpeRqHeaderData header)
                                 throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest {

        /*
        *
        fecHorReg
        */
        Date dFecHorReg = CenOpeComunHelper.getSystemDate(header);
        // Follows the same steps as the shift constructor, except that the text comes from
        // strDesApunteEnt, the type is fixed to "ET" and the state code is 8.
        this.setFecHorApunteExtended(dFecHorReg);


        /*
        * codInstalacion
        */
        this.setCodInstalacion(shiftReg.getCodInstalacion());


        /*
        *
        codUsuario
        */
        this.setCodUsuario(shiftReg.getCodUsuario());


        /*
        *
        desApunte
        */
        this.setDesApunte(strDesApunteEnt);


        /*
        *
        codTipoApunte
        */
        this.setCodTipoApunte("ET");


        /*
        * idRelaEstados
        */
        this.setIdRelaEstados(8L);


        /*
        * flags a false
        */
        this.setIndRelevante(false);
        this.setIndIncidencia(false);
        this.setIndCorregido(false);
        this.setIndAlarma(false);


        /*
        * Ocupacion
        */
        if ( shiftReg.existsCodOcupacion() && shiftReg.getCodOcupacion()!= null ) {
            this.setCodOcupacion(shiftReg.getCodOcupacion());
        }
    }


/*
* New CenOpeRelaApuntesData
* @param: ICenOpeRelaInsertIngeDegeApunteRequest.Data
* @param: _header
* @param: resoureceBundle
*/
    public CenOpeRelaApuntesData(ICenOpeRelaInsertIngeDegeApunteRequest.Data data,
                                 CenOpeRqHeaderData header, ResourceBundle errorBundle)
                                 throws InvalidRequest, SQLException,  GcqsQuerySystemException, BusinessRuleException{

        /**
        *
        *
        PropertyText: desc_apunte
        **/
        StringBuffer sDesApunte = new StringBuffer();
        String sDesInstalacion;
        String sDesGrupo;
        String sCodUsuSolicitud;
        String sDesEstado;
        String sDesTrabajo = null;
        String sTrabajo;
        // size drives the whole text composition. With an empty code list nothing is composed and
        // desApunte ends up as an empty string, still set through the setter.
        int size = data.getCodListCount();


        if (size > 0)
        {

            /*  -- redactar des_apunte -- */
            /*
            instalacionAsociada: code instalacion_asociada
            */
            sDesInstalacion = new String(((CenOpeResourceBundle) errorBundle).getString("AssociatedNode") + ": " + data.getDesInstalacion());

            // Labels come from errorBundle, which must be a CenOpeResourceBundle or the cast
            // throws ClassCastException. The installation part is appended only for a non-empty
            // name, and getDesInstalacion must not be null because compareTo is called on it.
            if (data.getDesInstalacion().compareTo("") != 0)
            {
                sDesApunte.append (sDesInstalacion);
            }

            int i;

            /*
            DesGrupo - CodUsuSolicitud
            */
            sCodUsuSolicitud = new String(((CenOpeResourceBundle) errorBundle).getString("Code") + ": ");
            sDesGrupo = new String(((CenOpeResourceBundle) errorBundle).getString("Unit") + ": ");

            // Joins one group and one requesting user per list entry, adding ", " after every
            // entry except the last. With two entries G1/U1 and G2/U2, the group part becomes the
            // Unit label plus ": G1, G2" and the user part the Code label plus ": U1, U2".
            for (i=0; i<size; i++)
            {
                sDesGrupo = sDesGrupo + data.getCodList(i).getDesGrupo();
                sCodUsuSolicitud = sCodUsuSolicitud + data.getCodList(i).getCodUsuSolicitud();

                if (i<(size-1))
                {
                    sDesGrupo = sDesGrupo+", ";
                    sCodUsuSolicitud = sCodUsuSolicitud+", ";
                }
            }

            // Each later part starts with a space. When the installation part was skipped, the
            // description therefore begins with a space.
            sDesApunte.append(" "+sDesGrupo);
            sDesApunte.append(" "+sCodUsuSolicitud);

            /*
            trabajo
            */
            sTrabajo = data.getTrabajo();

            // The work part is added only for a non-null, non-empty value.
            if (sTrabajo != null && sTrabajo.compareTo("")!= 0)
            {
                sDesTrabajo = new String(((CenOpeResourceBundle) errorBundle).getString("WorkToDo") + ": " + sTrabajo);
                sDesApunte.append(" "+sDesTrabajo);
            }

            /*
            descripcion_estado
            */
            sDesEstado = new String(((CenOpeResourceBundle) errorBundle).getString("Status") + ": " + data.getDesEstado());
            // Unlike getTrabajo, getDesEstado is not null-checked, so it must be non-null. An
            // empty status drops the whole status part.
            if (data.getDesEstado().compareTo("")!= 0)
            {
                sDesApunte.append(" "+sDesEstado);
            }
        }//fin if size > 0

        // Set even when empty, so desApunteModified is always raised on this path. The start and
        // end times set below are both copied from the apunte timestamp.
        this.setDesApunte(sDesApunte.toString());


        /**
        *
        PropertyNumber: id_rela_apuntes_aux
        **/
        this.setIdApunteAux(data.getIdAux());




        /**
        *
        PropertyText: cod_instalacion
        **/
        this.setCodInstalacion(data.getCodNodoAsociado());


        /**
        *
        PropertyText: cod_equipo_afectado
        **/
        this.setCodEquipoAfectado(data.getCodElementoAfectado());


        /**
        *
        PropertyDate: fec_hor_apunte
        **/
        this.setFecHorApunteExtended( CenOpeComunHelper.getSystemDate(header) );

        /**
        *
        PropertyText: fec_hor_ini
        **/
        this.setFecHorIniExtended( this.getFecHorApunte() );


        /**
        *
        PropertyDate: fec_hor_fin

        //los apuntes INGE/DEGE insertados por esta vía nacen cerrados
        **/
        this.setFecHorFinExtended( this.getFecHorApunte() );


        /**
        *
        PropertyText: cod_usuario
        **/
        this.setCodUsuario( data.getCodUsuario() );


        /**
        *
        PropertyText: cod_tipo_apunte
        INGE => IG, DEGE => DG
        **/
        String tipoApunte = data.getTipoApunte();

        // Only INGE and DEGE are mapped. Any other value leaves codTipoApunte unset (its getter
        // returns ""), and a null type throws NullPointerException at compareTo.
        if (tipoApunte.compareTo("INGE") == 0){
            this.setCodTipoApunte( "IG" );
        }
        else
            if (tipoApunte.compareTo("DEGE") == 0){
                this.setCodTipoApunte( "DG" );
            }


        /**
        *
        PropertyText: id_rela_estados
        estado cerrado (9)
        **/
        this.setIdRelaEstados( 9L );

        //flags
        this.setIndIncidencia(false);
        this.setIndRelevante(false);
        this.setIndCorregido(false);
        this.setIndAlarma(false);


    }


    /*
    * New CenOpeRelaApuntesData
    * @param: _InsertEvActReg
    * @param: _vecColNames
    * @param: _header
    */
        public CenOpeRelaApuntesData(ICenOpeRelaInsertEvActRequest.EvActList.EvActReg evActReg,
                                     Vector vecColNames, CenOpeRqHeaderData header)
                                     throws InvalidRequest, GcqsQuerySystemException, BusinessRuleException, SQLException {

        // Builds an event/action apunte. The start date must be present because getTime is called
        // on it unconditionally; end and planned end are copied only when non-null. User, end
        // date, affected equipment and planned end are applied only for the columns named in
        // vecColNames; the other fields come from the request unconditionally.
        int intSize = 0;
        int intCount = 0;
        String sColName = null;

        /*
        * fecHorIni se copia a un objeto "Date"
        */
        Date dFecHorIni = new Date (evActReg.getFecHorIni().getTime());
        /*
        * fecHorFin se copia a un objeto "Date" si es distinto del nulo
        */
        Date dFecHorFin = null;
        // The copies keep the request's millisecond value, so the time of day survives in these
        // java.sql.Date objects.
        if (evActReg.getFecHorFin() != null) {
          dFecHorFin = new Date (evActReg.getFecHorFin().getTime());
        }
        /*
        * fecHorFinPrevista se copia a un objeto "Date" si es distinto del nulo
        */
        Date dFecHorFinPrevista = null;
        if (evActReg.getFecHorFinPrevista() != null) {
          dFecHorFinPrevista = new Date (evActReg.getFecHorFinPrevista().getTime());
        }



        // Records whether an end date was actually applied through the column list. On its own it
        // does not decide state 9: the date must also differ from _ZERO_DATE.
        boolean boTieneFecHorFin = false;

        // numero de columnas a tratar
        intSize = vecColNames.size();

        /**
        *
        PropertyText: id_rela_ev_act
        **/
        this.setIdRelaEvAct(evActReg.getIdRelaEvAct());

        /**
        *
        PropertyText: cod_instalacion
        **/
        this.setCodInstalacion(evActReg.getCodInstalacion() );

        /**
        *
        PropertyText: cod_tipo_apunte
        **/
        this.setCodTipoApunte(evActReg.getCodTipoApunte());

        /**
        *
        PropertyText: fec_hor_ini
        **/
        this.setFecHorIniExtended(dFecHorIni);

        /**
        *
        PropertyDate: fec_hor_apunte
        **/
        this.setFecHorApunteExtended( CenOpeComunHelper.getSystemDate(header) );


        /**
        * des_apunte
        */
        this.setDesApunte(evActReg.getDesApunte());


        /*
        * des_descripcion
        */
        if (evActReg.getDesDescripcion() != null) {
            // A null description is stored as an explicit null (Null and Modified flags raised)
            // rather than left at the default.
            this.setDesDescripcion(evActReg.getDesDescripcion());
        }
        else {
            this.setNullDesDescripcion();
        }


        // id_rela_apuntes_ev_act
        if (evActReg.getIdRelaApuntesEvAct() > 0) {
            // Only a positive id is kept; 0 or a negative value is recorded as null.
            this.setIdRelaApuntesEvAct(evActReg.getIdRelaApuntesEvAct());
        }
        else {
            this.setNullIdRelaApuntesEvAct();
        }


        /**
        * id_rela_apuntes_aux
        */
        if (evActReg.getIndCorregido() == 1) {
            // The corrected-apunte id is copied only when the request's corrected indicator is
            // exactly 1, while indCorregido itself is set to false further down.
            this.setIdApunteAux (evActReg.getIdApunteAux());
        }

        for (intCount = 0; intCount < intSize; intCount++) {

            // Column names are compared exactly and case-sensitively. An unknown name is ignored,
            // and a name listed twice only reapplies the same value.
            sColName = (String) vecColNames.elementAt(intCount);

            if (sColName.compareTo("COD_USUARIO") == 0){
              this.setCodUsuario (evActReg.getCodUsuario());
            }
            if (sColName.compareTo("FEC_HOR_FIN") == 0){
              // When FEC_HOR_FIN is listed but no end date came in, the end is stored as an
              // explicit null, so the column can be cleared.
              if (null == dFecHorFin) {
                this.setNullFecHorFin();
                boTieneFecHorFin = false;
              }
              else {
                this.setFecHorFinExtended(dFecHorFin);
                boTieneFecHorFin = true;
              }
            }
            if (sColName.compareTo("COD_EQUIPO_AFECTADO") == 0){
              this.setCodEquipoAfectado(evActReg.getCodEquipoAfectado());
            }
            if (sColName.compareTo("FEC_HOR_FIN_PREVISTA") == 0) {
              // Stores the copied planned end even when it is null. In that case the value is null
              // while the Null flag is false.
              this.setFecHorFinPrevistaExtended(dFecHorFinPrevista);
            }
        }

       // State 9 only when FEC_HOR_FIN was listed and applied with a date other than _ZERO_DATE.
       // In every other case, including the column missing from vecColNames, the state is 8.
       if ((boTieneFecHorFin) && (dFecHorFin != null) && (dFecHorFin.toString().compareTo(CenOpeRelaApuntesData._ZERO_DATE) != 0)) {
            this.setIdRelaEstados( 9L );
       } else {
            this.setIdRelaEstados( 8L );
       }




        /**
        * Ind_Relevante
        */
        if(evActReg.getIndRelevante()==null){
             // A null relevance indicator means false, unlike the DG and estado fields below,
             // which become explicit nulls.
             this.setIndRelevante(false);
        }
        else{
             this.setIndRelevante(evActReg.getIndRelevante().booleanValue());
        }


        /**
        * Envio_Libro_DG
        */
        if(evActReg.getEnvioLibroDg()==null){
             this.setNullEnvioLibroDg();
        }
        else{
             // Numeric indicators map 1 to true and any other non-null value, such as 0 or 2, to
             // false; null goes through setNull. The same mapping is used for estado and the
             // cambio flags.
             if (evActReg.getEnvioLibroDg() .longValue() ==1) {
                this.setEnvioLibroDg(true);
             }
             else {
                this.setEnvioLibroDg(false);
             }
        }

        // idRelaDg and estado have no Modified flag, so these calls change only the value and the
        // Null flag.
        if(evActReg.getIdRelaDg()==null){
             this.setNullIdRelaDg();
        }
        else{
             this.setIdRelaDg(evActReg.getIdRelaDg().longValue());
        }


         if(evActReg.getEstado()==null){
             this.setNullEstado();
        }
        else{
             if (evActReg.getEstado().longValue() ==1) {
                this.setEstado(true);
             }
             else {
                this.setEstado(false);
             }

        }

        // These three flags are forced to false whatever the request carries.
        this.setIndIncidencia(false);
        this.setIndCorregido(false);
        this.setIndAlarma(false);


        /**
        * Cambio elemento y/o descripción
        */
        if (CenOpeShared.getOpeInformeIntervenciones()) {
            // Evaluated only when intervention reporting is enabled. Otherwise both cambio fields
            // keep false with their Null flags false.
            if(evActReg.getCambioElemento()==null){
                this.setNullCambioElemento();
            }
            else{
                if (evActReg.getCambioElemento() .longValue() ==1) {
                    this.setCambioElemento(true);
                }
                else {
                    this.setCambioElemento(false);
                }
            }

            if(evActReg.getCambioDescripcion()==null){
                this.setNullCambioDescripcion();
            }
            else{
                if (evActReg.getCambioDescripcion() .longValue() ==1) {
                    this.setCambioDescripcion(true);
                }
                else {
                    this.setCambioDescripcion(false);
                }
            }
        }

        /**
        * id_apunte_estado
        */
        if ( evActReg.existsIdApunteEstado() ) {
            // The exists checks keep the defaults (0, "", false) when the request lacks these
            // optional parts.
            this.setIdApunteEstado( evActReg.getIdApunteEstado() );
        }

        /**
        * cod_rela_tipo (origen)
        */
        if ( evActReg.existsCodRelaTipo() ) {
            this.setCodRelaTipoOrigen( evActReg.getCodRelaTipo() );
        }

        /**
        * ind_reten
        */
        if ( evActReg.existsIndReten() ) {
            // Only the value 1 means true.
            this.setIndReten(evActReg.getIndReten()==1);
        }


    }


/*
* New CenOpeRelaApuntesData
* @param: _UpdateApuntesReg
*/
    public CenOpeRelaApuntesData(ICenOpeRelaUpdateApuntesRequest.ApuntesList.ApuntesReg apuntesReg)
                                 throws InvalidRequest{


        /**
        * Casting de las fechas para poder usarlas
        */
        Date dFecHorFin = new Date (apuntesReg.getFecHorFin().getTime());
        // Fills what an update needs: key, optimistLock, user, both end dates, equipment, texts,
        // the DG flag and optional billing data. State and indicator flags are left untouched.
        // Both dates are dereferenced unconditionally, so a missing end or planned end throws
        // NullPointerException before any field is set.
        Date dFecHorFinPrevista = new Date (apuntesReg.getFecHorFinPrevista().getTime());


        /**
        * id_rela_apuntes
        */
        this.setIdRelaApuntes(apuntesReg.getIdRelaApuntes());


        /**
        * optimist_lock
        */
        this.setOptimistLock(apuntesReg.getOptimistLock());


        /**
        * cod_usuario
        */
        this.setCodUsuario(apuntesReg.getCodUsuario());


        /**
        * fec_hor_fin
        */
        this.setFecHorFinExtended( dFecHorFin );


        /**
        * fec_hor_fin_prevista
        */
        this.setFecHorFinPrevistaExtended( dFecHorFinPrevista );


        /**
        * cod_equipo_afectado
        */
        this.setCodEquipoAfectado(apuntesReg.getCodEquipoAfectado());


        /**
        * des_apunte
        */
        this.setDesApunte(apuntesReg.getDesApunte());

        /**
        * des_descrpcion
        */
        if (apuntesReg.getDesDescripcion() != null) {
            // A null description becomes an explicit null, so the update can clear the column.
            this.setDesDescripcion(apuntesReg.getDesDescripcion());
        }
        else {
            this.setNullDesDescripcion();
        }

       /**
        * Envio_Libro_DG
        */
        if(apuntesReg.getEnvioLibroDg()==null){
             this.setNullEnvioLibroDg();
        }
        else{
             if (apuntesReg.getEnvioLibroDg() .longValue() ==1) {
                this.setEnvioLibroDg(true);
             }
             else {
                this.setEnvioLibroDg(false);
             }
        }
        // datos de facturacion, solo si existen y traen usuario
        if(apuntesReg.existsDatosFactEvOdc()
                && apuntesReg.getDatosFactEvOdc().getCodUsuAct() != null){
            // Billing data is copied only when the block exists and carries a user. Otherwise
            // codUsuAct, idApunteModif, lFacturable and observaciones keep their defaults (null,
            // 0, 0, null).
            this.setCodUsuAct(apuntesReg.getDatosFactEvOdc().getCodUsuAct());
            this.setIdApunteModif(apuntesReg.getDatosFactEvOdc().getIdRelaApuntes());
            this.setLFacturable(apuntesReg.getDatosFactEvOdc().getFacturable());
            this.setObservaciones(apuntesReg.getDatosFactEvOdc().getObservaciones());

        }


    }


/*
* New CenOpeRelaApuntesData
* @param: _anomalyReg
* @param: _header
*/
    public CenOpeRelaApuntesData(ICenOpeRelaInsertAnomalyRequest.AnomalyList.AnomalyReg anomalyReg,
                                 CenOpeRqHeaderData header)
                                 throws  InvalidRequest, BusinessRuleException, GcqsQuerySystemException, SQLException {


        /*
        * fecHorIni
        */
        Date dFecHorIni = new Date (anomalyReg.getFecHorIni().getTime());


        /*
        * fecHorFin
        */
        Date dFecHorFin = new Date (anomalyReg.getFecHorFin().getTime());


        /**
        * Des_Descrpcion
        */
        if (anomalyReg.getDesDescripcion()!=null) {
            // Builds an anomaly apunte. Start and end dates were dereferenced above, so both must
            // be non-null. The description becomes an explicit null when absent.
            this.setDesDescripcion(anomalyReg.getDesDescripcion());
        }
        else {
            this.setNullDesDescripcion();
        }


        /*
        * fecHorApunte
        */
        this.setFecHorApunteExtended( CenOpeComunHelper.getSystemDate(header) );


        /*
        * fecHorIni
        */
        this.setFecHorIniExtended( dFecHorIni );


        /*
        * fecHorFin
        */
        this.setFecHorFinExtended( dFecHorFin );


        /*
        * codInstalacion
        */
        this.setCodInstalacion(anomalyReg.getCodInstalacion() );


        /*
        * codUsuario
        */
        this.setCodUsuario(anomalyReg.getCodUsuario());


        /*
        * desApunte
        */
        this.setDesApunte(anomalyReg.getDesApunte());


        /*
        * codTipoApunte
        */
        this.setCodTipoApunte(anomalyReg.getCodTipoApunte());


        /*
        * codEquipoAfectado
        */
        this.setCodEquipoAfectado(anomalyReg.getCodEquipoAfectado());


        /*
        * idRelaApuntesAux
        * Solo si el apunte corrige otro anterior
        */
        if (anomalyReg.getIndCorregido() == 1) {
            // The corrected-apunte id is copied only for a corrected indicator of exactly 1.
            this.setIdApunteAux (anomalyReg.getIdApunteAux());
        }


        /*
        * idRelaEstados
        */
        if (dFecHorFin.toString().compareTo(CenOpeRelaApuntesData._ZERO_DATE) == 0) {
            // An end date equal to _ZERO_DATE gives state 8, and any other end date gives 9.
            // Because toString() is compared, the time of day plays no part.
            this.setIdRelaEstados( 8L );
        }
        else {
            this.setIdRelaEstados( 9L );
        }


        /*
        * flags
        */
        this.setIndRelevante(false);
        this.setIndIncidencia(false);
        this.setIndCorregido(false);
        this.setIndAlarma(false);



    }


/*
* New CenOpeRelaApuntesData
* @param: _CommDgReg
* @param: _header
*/
    public CenOpeRelaApuntesData(ICenOpeRelaInsertCommDgRequest.CommDgList.CommDgReg commDgReg,
                                 CenOpeRqHeaderData header)
                                 throws InvalidRequest, SQLException, BusinessRuleException, GcqsQuerySystemException{


        /*
        * fecHorIni
        */
        Date dFecHorIni = new Date (commDgReg.getFecHorIni().getTime());


        /*
        * fecHorApunte
        */
        this.setFecHorApunteExtended( CenOpeComunHelper.getSystemDate(header) );


        /*
        * fecHorIni
        */
        this.setFecHorIniExtended( dFecHorIni );



        /*
        * codInstalacion
        */
        this.setCodInstalacion( commDgReg.getCodInstalacion() );


        /*
        * codUsuario
        */
        this.setCodUsuario( commDgReg.getCodUsuario() );


        /*
        * desApunte
        */
        this.setDesApunte( commDgReg.getDesApunte() );


        /*
        * codTipoApunte
        */
        this.setCodTipoApunte( commDgReg.getCodTipoApunte() );


        /*
        * idRelaEstados
        */
        this.setIdRelaEstados( Long.parseLong("1") );


        /*
        * flags
        */
        this.setIndRelevante(false);
        // Builds a DG communication apunte with state 1 and no end date. setDesDescripcion is
        // called even for a null description, which leaves the Null flag false while
        // getDesDescripcion returns "".
        this.setIndIncidencia(false);
        this.setIndCorregido(false);
        this.setIndAlarma(false);


        /**
        * Des_Descrpcion
        */
         this.setDesDescripcion(commDgReg.getDesDescripcion());

    }


/*
* New CenOpeRelaApuntesData
* @param: _RelevantReg
*/
    public CenOpeRelaApuntesData(ICenOpeRelaMarkRelevantRequest.RelevantList.RelevantReg relevantReg)
                                 throws InvalidRequest{


        /*
        * idRelaApuntes
        */
        this.setIdRelaApuntes(relevantReg.getIdRelaApuntes());


        /*
        * optimistLock
        */
        this.setOptimistLock(relevantReg.getOptimistLock());


        /*
        * IndRelevante
        */
         if(relevantReg.getIndRelevante() == 1){
             // Only key, optimistLock and indRelevante are set: 1 means relevant and any other
             // value not relevant. All other fields keep their defaults, and their Modified flags
             // stay false.
             this.setIndRelevante(true);
        }
        else{
             this.setIndRelevante(false);
        }


    }


/*
* New CenOpeRelaApuntesData
* @param: _SMSReg
*/
    public CenOpeRelaApuntesData(ICenOpeRelaMarkSMSRequest.SMSList.SMSReg smsReg)
                                 throws InvalidRequest{

        /*
        * idRelaApuntes
        */
        this.setIdRelaApuntes(smsReg.getIdRelaApuntes());


        /*
        * optimistLock
        */
        this.setOptimistLock(smsReg.getOptimistLock());


        /*
        * IndSMS
        */
        if(smsReg.getIndSms() == 1){
             // As for relevance, only key, lock and the SMS indicator are set, with 1 meaning
             // true.
             this.setIndSMS(true);
        }
        else{
             this.setIndSMS(false);
        }


    }


/*
* New CenOpeRelaApuntesData
* @param: _EmailReg
*/
    public CenOpeRelaApuntesData(ICenOpeRelaMarkEmailRequest.EmailList.EmailReg emailReg)
                                 throws InvalidRequest{

        /*
        * idRelaApuntes
        */
        this.setIdRelaApuntes(emailReg.getIdRelaApuntes());


        /*
        * optimistLock
        */
        this.setOptimistLock(emailReg.getOptimistLock());


        /*
        * IndEmail
        */
        if(emailReg.getIndEmail() == 1){
             // Only key, lock and the email indicator are set; 1 means true and any other value
             // false.
             this.setIndEmail(true);
        }
        else{
             this.setIndEmail(false);
        }


    }


/*
* New CenOpeRelaApuntesData
* @param: _changeReg
*/
    public CenOpeRelaApuntesData(ICenOpeRelaChangeStateRequest.ChangeList.ChangeReg changeReg)
                                 throws InvalidRequest{

        /*
        * idRelaApuntes
        */
        this.setIdRelaApuntes(changeReg.getIdRelaApuntes());


        /*
        * optimistLock
        */
        this.setOptimistLock(changeReg.getOptimistLock());


        /*
        * estado
        */
        if(changeReg.getActivo() == 1){
             // estado has no Modified flag, so this constructor marks only the key and lock as
             // modified.
             this.setEstado(true);
        }
        else{
             this.setEstado(false);
        }


    }


/*
* New CenOpeRelaApuntesData
* @param: _Prioridad
* @param: _header
*/
    public CenOpeRelaApuntesData(ICenOpePrioriPreavisoINRequest.GruposPrioridad.Prioridad prioridad,
                                 CenOpeRqHeaderData header)
                                 throws InvalidRequest, SQLException, BusinessRuleException, GcqsQuerySystemException{


        /*
        * fecHorApunte
        */
        this.setFecHorApunteExtended( CenOpeComunHelper.getSystemDate(header) );



        /*
        * idRelaEstados
        */
        this.setIdRelaEstados( Long.parseLong("1") );


        /*
        * flags
        */
        this.setIndRelevante(false);
        // Sets the timestamp, state 1 and the four false indicators; every other field keeps its
        // default.
        this.setIndIncidencia(false);
        this.setIndCorregido(false);
        this.setIndAlarma(false);


    }


/*
* New CenOpeRelaApuntesData
* @param: _strFecIni
* @param: _lIdRelaEvAct
* @param: _lIds
* @param: _strComentario
* @param: _strEstado
* @param: _vecColNames
* @param: _header
*/
    public CenOpeRelaApuntesData(String strFecIni, long lIdRelaEvAct, long[] lIds, String strComentario,
                                  String strEstado, Vector vecColNames, CenRqHeaderData header)
                                 throws InvalidRequest, GcqsQuerySystemException, BusinessRuleException, SQLException{

        // Builds an event apunte from plain arguments. strFecIni must match yyyy-MM-dd HH:mm:ss.
        // lIds[0] supplies the installation and lIds[2] the user, so lIds needs at least three
        // elements. The apunte and update timestamps come from the JVM clock rather than
        // getSystemDate, and optimistLock starts at 1.
        int intCount =0;
        List vList= null;
        String sColName = null;
        Date dFecHorIni = CenOpeDateHelper.convertStringToDate(strFecIni,"yyyy-MM-dd HH:mm:ss");
        Date dFecHorFin = null;

        boolean boTieneFecHorFin = false;
        CenopeRelaConfApuntEstados confApunt=null;

        //ID_RELA_EV_ACT
        this.setIdRelaEvAct(lIdRelaEvAct);

        /** PropertyText: cod_instalacion*/
        this.setCodInstalacion(String.valueOf(lIds[0]));

        /** PropertyText: cod_tipo_apunte*/
        this.setCodTipoApunte(CenOpeShared.getTipoEvento());

        /** PropertyText: fec_hor_ini*/
        this.setFecHorIniExtended(dFecHorIni);

        //fec_hor_apunte
        this.setFecHorApunteExtended(new Date((new java.util.Date()).getTime()));

        //fec_hor_act
        this.setFecHorActExtended(new Date((new java.util.Date()).getTime()));

        //optimist_lock
        this.setOptimistLock((long)1);

        //cod_usuario_act
        this.setCodUsuarioAct(String.valueOf(lIds[2]));

        /** PropertyText: cod_usuario*/
        this.setCodUsuario(String.valueOf(lIds[2]));

        // des_apunte y des_descripcion
        if (strComentario!=null)
        {
            // With a null comment both texts stay unset; desDescripcion then keeps its initial
            // null state with the Null flag true.
            this.setDesApunte(strComentario);
            this.setDesDescripcion(strComentario);
        }

        // The event-apunte link is always an explicit null on this path.
        this.setNullIdRelaApuntesEvAct();

        // Handles the column list the same way as the event/action request constructor but with
        // fixed values: the user from lIds[2], an empty affected equipment and a null planned end.
        for (intCount = 0; intCount < vecColNames.size(); intCount++) {

            sColName = (String) vecColNames.elementAt(intCount);

            if (sColName.compareTo("COD_USUARIO") == 0){
              this.setCodUsuario (String.valueOf(lIds[2]));
            }

            if (sColName.compareTo("FEC_HOR_FIN") == 0){
              // dFecHorFin is declared null at the start and not assigned from the arguments, so a
              // listed FEC_HOR_FIN clears the end date and boTieneFecHorFin stays false.
              if (null == dFecHorFin) {
                this.setNullFecHorFin();
                boTieneFecHorFin = false;
              }
            }

            if (sColName.compareTo("COD_EQUIPO_AFECTADO") == 0){
              this.setCodEquipoAfectado("");
            }

            if (sColName.compareTo("FEC_HOR_FIN_PREVISTA") == 0) {
              this.setNullFecHorFinPrevista();
            }
        }

        // Same rule as the event/action constructor. With boTieneFecHorFin false, the condition
        // fails and the state code is 8.
        if ((boTieneFecHorFin) && (dFecHorFin != null) && (dFecHorFin.toString().compareTo(CenOpeRelaApuntesData._ZERO_DATE) != 0)) {
            this.setIdRelaEstados( 9L );
        } else {
            this.setIdRelaEstados( 8L );
        }


        // el estado se convierte a numero antes de entrar en la consulta
        vList = CenopeRelaConfApuntEstados.search(header.getConn(), "ID_RELA_EV_ACT = " + lIdRelaEvAct + " AND ID_APUNTES_ESTADOS = " + Long.parseLong(strEstado), "");

        // The status was parsed with Long.parseLong, so a non-numeric strEstado throws
        // NumberFormatException before the query runs. Only the first matching configuration row
        // is used; with no match, indRelevante keeps its default false and its Modified flag stays
        // false.
        if(!vList.isEmpty())
        {
            confApunt = (CenopeRelaConfApuntEstados)vList.get(0);
            if(confApunt.getIndRelevante() == 1)
            {
                this.setIndRelevante(true);
            }
            else
            {
                this.setIndRelevante(false);
            }
        }

        //ENVIO_LIBRO_DG
        this.setNullEnvioLibroDg();

        //ID_RELA_DG
        this.setNullIdRelaDg();

        //ESTADO
        this.setEstado(true);

        //FLAGS
        this.setIndIncidencia(false);
        this.setIndCorregido(false);
        this.setIndAlarma(false);

        //ID_APUNTE_ESTADO
        this.setIdApunteEstado(Long.valueOf(strEstado));

    }


/*
* @param: CenOpeRqHeaderData header
* @param: String strFecIniPlanif,
* @param: String lNodo,
* @param: String strEstado,
* @param: String strDescripcion,
* @param: String strNumero,
* @param: String strUsuario,
* @param: String strTipo,
* @param: String strIdOt,
* @param: String lEquipoAfectado
* @throws InvalidRequest, SQLException, BusinessRuleException, GcqsQuerySystemException
*
* crea el objeto para insertar un registro asociado a una orden de trabajo.
*/
 public CenOpeRelaApuntesData(
                               CenOpeRqHeaderData header,
                               String strFecIniPlanif,
                               String lNodo,
                               String strEstado,
                               String strDescripcion,
                               String strNumero,
                               String strUsuario,
                               String strTipo,
                               String strIdOt,
                               String lEquipoAfectado)
                                 throws InvalidRequest, SQLException, BusinessRuleException, GcqsQuerySystemException
 {

         // Builds an apunte for a work order. It uses getSystemDate for both the apunte time and
         // the start time, state 1 with estado true, and the work order id as idApunteAux.
         // String.valueOf on lNodo returns the string unchanged, or the text "null" for null,
         // which getCodInstalacion then reports as "".
         String strDesApunte = "";

         // Joins planned start, status, number and description with single spaces. Values "S",
         // "E", "N" and "D" give "S E N D". concat throws NullPointerException if any of them is
         // null.
         strDesApunte = strDesApunte.concat(strFecIniPlanif).concat(" ")
                             .concat(strEstado).concat(" ").concat(strNumero).concat(" ")
                             .concat(strDescripcion);

         /**
         * PropertyDate: fec_hor_apunte
         **/
         this.setFecHorApunteExtended( CenOpeComunHelper.getSystemDate(header) );

         /**
         * PropertyText: fec_hor_ini
         **/
         this.setFecHorIniExtended( CenOpeComunHelper.getSystemDate(header) );

         /**
         * PropertyText: cod_instalacion
         **/
         this.setCodInstalacion(String.valueOf(lNodo));

         /**
         * PropertyText: cod_usuario
         **/
         this.setCodUsuario(strUsuario);

         /** PropertyText: des_apunte*/
         this.setDesApunte(strDesApunte);

         /** PropertyText: cod_tipo_apunte*/
         this.setCodTipoApunte(strTipo);

         /** PropertyText: ESTADO */
         this.setEstado(true);

         /** PropertyText: ESTADO APUNTE*/
         this.setIdRelaEstados( Long.parseLong("1") );

         //flags
         this.setIndRelevante( false );
         this.setIndIncidencia( false );
         this.setIndCorregido( false );
         // strIdOt is parsed into idApunteAux right after, so a null or non-numeric value throws
         // NumberFormatException.
         this.setIndAlarma( false );

         // ID de la orden de trabajo
         this.setIdApunteAux( new Long(strIdOt) );

         // id del equipo
         this.setCodEquipoAfectado( lEquipoAfectado );

 }


    /**
     * New CenOpeRelaApuntesData
     *
     * crea el objeto para insertar un registro a partir de los datos de CenBdiRelaApuntesData.
     *
     * @param: CenOpeRqHeaderData header,
     * @param: CenBdiRelaApuntesData relaApuntesData
     * @throws InvalidRequest, SQLException, BusinessRuleException, GcqsQuerySystemException
     */
    public CenOpeRelaApuntesData(
                                  CenOpeRqHeaderData header,
                                  CenBdiRelaApuntesData relaApuntesData)
                                    throws InvalidRequest, SQLException,
                                            BusinessRuleException, GcqsQuerySystemException
    {
        // Id de la instalación
        this.setCodInstalacion(String.valueOf(relaApuntesData.getIdInstalacion()));

        // Fecha de apunte
        this.setFecHorIniExtended(CenOpeComunHelper.getSystemDate(header));
        // Builds an apunte from CenBdiRelaApuntesData. Numeric ids become strings with
        // String.valueOf, the user id fills both codUsuario and codUsuAct, the state is 1 with
        // estado true, and setting the work order number and id clears their Null flags. Start and
        // apunte times come from two separate getSystemDate calls.
        this.setFecHorApunteExtended(CenOpeComunHelper.getSystemDate(header));

        // Equipo afectado
        this.setCodEquipoAfectado(String.valueOf(relaApuntesData.getEquipoAfectado()));

        // Tipo de apunte
        this.setCodTipoApunte(relaApuntesData.getTipoApunte());

        // Descripción del apunte
        this.setDesApunte(relaApuntesData.getDesApunte());
        this.setDesDescripcion(relaApuntesData.getDesDescripcion());

        // Usuario
        this.setCodUsuario(String.valueOf(relaApuntesData.getIdUsuario()));

        // Usuario actual
        this.setCodUsuAct(String.valueOf(relaApuntesData.getIdUsuario()));

        //flags
        this.setIndIncidencia(false);
        this.setIndRelevante(false);
        this.setIndCorregido(false);
        this.setIndAlarma(false);

        // ESTADO
        this.setEstado(true);

        // ESTADO APUNTE
        this.setIdRelaEstados( Long.parseLong("1") );

        // Número y ID de la OT
        this.setNumOt(relaApuntesData.getNumOt());
        this.setIdOt(relaApuntesData.getIdOt());
    }

/**
*-- getDesDescripcion
*
*@return String
*/
public String getDesDescripcion()
{
	// Returns "" both for null and for the literal text "null", so callers cannot tell these from
	// an empty description. isNullDesDescripcion shows whether it was set as null.
	if (desDescripcion == null) return "";
	if (desDescripcion.compareTo("null") == 0) return "";
	return desDescripcion;
}



public void setDesDescripcion(String _desDescripcion)
{
	// Any string, including null, is accepted. A null passed here still clears the Null flag,
	// unlike setNullDesDescripcion.
	desDescripcion = _desDescripcion;
	desDescripcionModified = true;
	desDescripcionNull = false;

}

public void setNullDesDescripcion()
{
	// Explicit null: the value becomes null and both the Null and Modified flags are raised.
	desDescripcion = null;
	desDescripcionModified = true;
	desDescripcionNull = true;
}


public boolean isNullDesDescripcion()
{
	return this.desDescripcionNull;
}




/**
*-- getIdRelaApuntes
*
*@return long
*/
public long getIdRelaApuntes()
{
	return idRelaApuntes;
}



public void setIdRelaApuntes(long _idRelaApuntes)
{
	// Setting the key marks it as present; setNullIdRelaApuntes stores 0 with the Null flag
	// raised.
	idRelaApuntes = _idRelaApuntes;
	idRelaApuntesModified = true;
	idRelaApuntesNull = false;

}

public void setNullIdRelaApuntes()
{
	idRelaApuntes = 0;
	idRelaApuntesModified = true;
	idRelaApuntesNull = true;
}




/**
*-- getCodUsuarioAct
*
*@return String
*/
public String getCodUsuarioAct()
{
	if (codUsuarioAct == null) return "";
	if (codUsuarioAct.compareTo("null") == 0) return "";
	return codUsuarioAct;
}



public void setCodUsuarioAct(String _codUsuarioAct)
{
	codUsuarioAct = _codUsuarioAct;
	codUsuarioActModified = true;
	codUsuarioActNull = false;

}

public void setNullCodUsuarioAct()
{
	codUsuarioAct = null;
	codUsuarioActModified = true;
	codUsuarioActNull = true;
}




/**
*-- getFecHorAct
*
*@return Date
*/
public Date getFecHorAct()
{
	return fecHorAct;
}




public void setFecHorAct(Date _fecHorAct)
{
	// se guarda solo la fecha, sin la hora
	fecHorAct= SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
	// The constructors in this class call setFecHorActExtended instead, which keeps the time.
	fecHorActModified = true;
	fecHorActNull = false;

}

public void setFecHorActExtended(Date _fecHorAct)
{
	// Stores the Date as given, time of day included.
	fecHorAct= _fecHorAct;
	fecHorActModified = true;
	fecHorActNull = false;

}

public void setNullFecHorAct()
{
	fecHorAct = null;
	fecHorActModified = true;
	fecHorActNull = true;
}




/**
*-- getOptimistLock
*
*@return long
*/
public long getOptimistLock()
{
	return optimistLock;
}



public void setOptimistLock(long _optimistLock)
{
	optimistLock = _optimistLock;
	optimistLockModified = true;
	optimistLockNull = false;

}

public void setNullOptimistLock()
{
	// A null lock is stored as 0, so getOptimistLock cannot distinguish it from a real version 0.
	optimistLock = 0;
	optimistLockModified = true;
	optimistLockNull = true;
}




/**
*-- getFecHorApunte
*
*@return Date
*/
public Date getFecHorApunte()
{
	return fecHorApunte;
}




public void setFecHorApunte(Date _fecHorApunte)
{
	// se guarda solo la fecha, sin la hora
	fecHorApunte= SQLLanguageHelper.simpleDateWithoutTime(_fecHorApunte);
	// The same date-only rule applies; the constructors here always use setFecHorApunteExtended,
	// so the apunte time is kept.
	fecHorApunteModified = true;
	fecHorApunteNull = false;

}
public void setFecHorApunteExtended(Date _fecHorApunte)
{
	fecHorApunte= _fecHorApunte;
	fecHorApunteModified = true;
	fecHorApunteNull = false;

}


public void setNullFecHorApunte()
{
	fecHorApunte = null;
	fecHorApunteModified = true;
	fecHorApunteNull = true;
}




/**
*-- getCodInstalacion
*
*@return String
*/
public String getCodInstalacion()
{
    // Same mapping as the other string getters: null or the text "null" reads as "".
    if (codInstalacion == null) return "";
    if (codInstalacion.compareTo("null") == 0) return "";
    return codInstalacion;
}




	public void setCodInstalacion(String _codInstalacion)
	{
	    codInstalacion = _codInstalacion;
	    codInstalacionModified = true;
	    codInstalacionNull = false;

	}

	public void setNullCodInstalacion()
	{
	    codInstalacion = null;
	    codInstalacionModified = true;
    	codInstalacionNull = true;
	}




/**
*-- getIndRelevante
*
*@return boolean
*/
public boolean getIndRelevante()
{
	return indRelevante;
}



public void setIndRelevante(boolean _indRelevante)
{
	// Storing false here clears the Null flag, while setNullIndRelevante also stores false but
	// raises it. Only the flag tells them apart.
	indRelevante = _indRelevante;
	indRelevanteModified = true;
	indRelevanteNull = false;

}

public void setNullIndRelevante()
{
	indRelevante = false;
	indRelevanteModified = true;
	indRelevanteNull = true;
}




/**
*-- getIdRelaApuntesEvAct
*
*@return long
*/
public long getIdRelaApuntesEvAct()
{
	return idRelaApuntesEvAct;
}



public void setIdRelaApuntesEvAct(long _IdRelaApuntesEvAct)
{
	idRelaApuntesEvAct = _IdRelaApuntesEvAct;
	idRelaApuntesEvActModified = true;
	idRelaApuntesEvActNull = false;

}

public void setNullIdRelaApuntesEvAct()
{
	idRelaApuntesEvAct = 0;
	idRelaApuntesEvActModified = true;
	idRelaApuntesEvActNull = true;
}




/**
*-- getIndSMS
*
*@return boolean
*/
public boolean getIndSMS()
{
	return indSMS;
}



public void setIndSMS(boolean _indSMS)
{
	indSMS = _indSMS;
	indSMSModified = true;
	indSMSNull = false;

}

public void setNullIndSMS()
{
	indSMS = false;
	indSMSModified = true;
	indSMSNull = true;
}




/**
*-- getCodUsuario
*
*@return String
*/
public String getCodUsuario()
{
	// Null or the text "null" reads as "", so a user never set looks the same as an empty user
	// code.
	if (codUsuario == null) return "";
	if (codUsuario.compareTo("null") == 0) return "";
	return codUsuario;
}



public void setCodUsuario(String _codUsuario)
{
	// Several constructors overwrite this value: the event/action path sets it only when
	// COD_USUARIO is in the column list, while the event-string path sets it both before and
	// inside its column loop.
	codUsuario = _codUsuario;
	codUsuarioModified = true;
	codUsuarioNull = false;

}

public void setNullCodUsuario()
{
	codUsuario = null;
	codUsuarioModified = true;
	codUsuarioNull = true;
}




/**
*-- getDesApunte
*
*@return String
*/
public String getDesApunte()
{
	// Returns "" for null or "null". The INGE/DEGE constructor can store an empty text or one
	// beginning with a space, and both are returned unchanged.
	if (desApunte == null) return "";
	if (desApunte.compareTo("null") == 0) return "";
	return desApunte;
}



public void setDesApunte(String _desApunte)
{
	desApunte = _desApunte;
	desApunteModified = true;
	desApunteNull = false;

}

public void setNullDesApunte()
{
	desApunte = null;
	desApunteModified = true;
	desApunteNull = true;
}




/**
*-- getIdRelaEvAct
*
*@return long
*/
public long getIdRelaEvAct()
{
	return idRelaEvAct;
}



public void setIdRelaEvAct(long _idRelaEvAct)
{
	idRelaEvAct = _idRelaEvAct;
	idRelaEvActModified = true;
	idRelaEvActNull = false;

}

public void setNullIdRelaEvAct()
{
	idRelaEvAct = 0;
	idRelaEvActModified = true;
	idRelaEvActNull = true;
}




/**
*-- getFecHorIni
*
*@return Date
*/
public Date getFecHorIni()
{
	return fecHorIni;
}




public void setFecHorIni(Date _fecHorIni)
{
	// se guarda solo la fecha, sin la hora
	fecHorIni= SQLLanguageHelper.simpleDateWithoutTime(_fecHorIni);
	// This is the date-only setter; the constructors here use setFecHorIniExtended to keep the
	// start time.
	fecHorIniModified = true;
	fecHorIniNull = false;

}

public void setFecHorIniExtended(Date _fecHorIni)
{
	fecHorIni= _fecHorIni;
	fecHorIniModified = true;
	fecHorIniNull = false;

}

public void setNullFecHorIni()
{
	fecHorIni = null;
	fecHorIniModified = true;
	fecHorIniNull = true;
}




/**
*-- getFecHorFin
*
*@return Date
*/
public Date getFecHorFin()
{
	return fecHorFin;
}




public void setFecHorFin(Date _fecHorFin)
{
	// se guarda solo la fecha, sin la hora
	fecHorFin= SQLLanguageHelper.simpleDateWithoutTime(_fecHorFin);
	// Date-only like the other plain date setters; constructors here call the Extended variant or
	// setNullFecHorFin.
	fecHorFinModified = true;
	fecHorFinNull = false;

}

public void setFecHorFinExtended(Date _fecHorFin)
{
	fecHorFin= _fecHorFin;
	fecHorFinModified = true;
	fecHorFinNull = false;

}

public void setNullFecHorFin()
{
	// Used when an end-date column is listed without a value, so the stored end can be cleared.
	fecHorFin = null;
	fecHorFinModified = true;
	fecHorFinNull = true;
}




/**
*-- getIdRelaEstados
*
*@return long
*/
public long getIdRelaEstados()
{
	return idRelaEstados;
}



public void setIdRelaEstados(long _idRelaEstados)
{
	// No range check is made, so any long is accepted.
	idRelaEstados = _idRelaEstados;
	idRelaEstadosModified = true;
	idRelaEstadosNull = false;

}

public void setNullIdRelaEstados()
{
	idRelaEstados =0;
	idRelaEstadosModified = true;
	idRelaEstadosNull = true;
}




/**
*-- getCodTipoApunte
*
*@return String
*/
public String getCodTipoApunte()
{
	// Returns "" when no type was set, for example after an INGE/DEGE request with a type other
	// than INGE or DEGE.
	if (codTipoApunte == null) return "";
	if (codTipoApunte.compareTo("null") == 0) return "";
	return codTipoApunte;
}



public void setCodTipoApunte(String _codTipoApunte)
{
	codTipoApunte = _codTipoApunte;
	codTipoApunteModified = true;
	codTipoApunteNull = false;

}

public void setNullCodTipoApunte()
{
	codTipoApunte = null;
	codTipoApunteModified = true;
	codTipoApunteNull = true;
}




/**
*-- getIndIncidencia
*
*@return boolean
*/
public boolean getIndIncidencia()
{
	return indIncidencia;
}



public void setIndIncidencia(boolean _indIncidencia)
{
	indIncidencia = _indIncidencia;
	indIncidenciaModified = true;
	indIncidenciaNull = false;

}

public void setNullIndIncidencia()
{
	indIncidencia = false;
	indIncidenciaModified = true;
	indIncidenciaNull = true;
}





/**
*-- getCodEquipoAfectado
*
*@return String
*/
public String getCodEquipoAfectado()
{
	// Null or the text "null" reads as "". The event-string constructor stores "" when
	// COD_EQUIPO_AFECTADO is listed.
	if (codEquipoAfectado == null) return "";
	if (codEquipoAfectado.compareTo("null") == 0) return "";
	return codEquipoAfectado;
}



public void setCodEquipoAfectado(String _codEquipoAfectado)
{
	codEquipoAfectado = _codEquipoAfectado;
	codEquipoAfectadoModified = true;
	codEquipoAfectadoNull = false;

}

public void setNullCodEquipoAfectado()
{
	codEquipoAfectado = null;
	codEquipoAfectadoModified = true;
	codEquipoAfectadoNull = true;
}




/**
*-- getIdApunteAux
*
*@return long
*/
public long getIdApunteAux()
{
	return idApunteAux;
}



public void setIdApunteAux(long _idApunteAux)
{
	// No check is made against indCorregido; the value is stored as given.
	idApunteAux = _idApunteAux;
	idApunteAuxModified = true;
	idApunteAuxNull = false;

}

public void setNullIdApunteAux()
{
	idApunteAux = 0;
	idApunteAuxModified = true;
	idApunteAuxNull = true;
}




/**
*-- getIndCorregido
*
*@return boolean
*/
public boolean getIndCorregido()
{
	return indCorregido;
}



public void setIndCorregido(boolean _indCorregido)
{
	indCorregido = _indCorregido;
	indCorregidoModified = true;
	indCorregidoNull = false;

}

public void setNullIndCorregido()
{
	indCorregido = false;
	indCorregidoModified = true;
	indCorregidoNull = true;
}




/**
*-- getIndAlarma
*
*@return boolean
*/
public boolean getIndAlarma()
{
	return indAlarma;
}



public void setIndAlarma(boolean _indAlarma)
{
	indAlarma = _indAlarma;
	indAlarmaModified = true;
	indAlarmaNull = false;

}

public void setNullIndAlarma()
{
	indAlarma = false;
	indAlarmaModified = true;
	indAlarmaNull = true;
}




/**
*-- getEnvioLibroDg
*
*@return boolean
*/
public boolean getEnvioLibroDg()
{
	return envioLibroDg;
}



public void setEnvioLibroDg(boolean _envioLibroDg)
{
	// Because setNullEnvioLibroDg also stores false, the Null flag is the only way to tell an
	// explicit false from an unknown value.
	envioLibroDg = _envioLibroDg;
	envioLibroDgModified = true;
	envioLibroDgNull = false;

}

public void setNullEnvioLibroDg()
{
	envioLibroDg = false;
	envioLibroDgModified = true;
	envioLibroDgNull = true;
}




/**
*-- isNullEnvioLibroDg
*
*@return boolean
*/
public boolean isNullEnvioLibroDg()
{
	// True after setNullEnvioLibroDg; it starts false, so an object that never set this field
	// reports it as not null.
	return this.envioLibroDgNull;
}




/**
*-- getFecHorFinPrevista
*
*@return Date
*/
public Date getFecHorFinPrevista()
{
	return fecHorFinPrevista;
}




public void setFecHorFinPrevista(Date _fecHorFinPrevista)
{
	// se guarda solo la fecha, sin la hora
	fecHorFinPrevista= SQLLanguageHelper.simpleDateWithoutTime(_fecHorFinPrevista);
	// Date-only like the other plain date setters; the constructors here use the Extended variant.
	fecHorFinPrevistaModified = true;
	fecHorFinPrevistaNull = false;

}

public void setFecHorFinPrevistaExtended(Date _fecHorFinPrevista)
{
	// Accepts null without raising the Null flag, which is how the event/action constructor can
	// leave a null value with the flag false.
	fecHorFinPrevista= _fecHorFinPrevista;
	fecHorFinPrevistaModified = true;
	fecHorFinPrevistaNull = false;

}

public void setNullFecHorFinPrevista()
{
	fecHorFinPrevista = null;
	fecHorFinPrevistaModified = true;
	fecHorFinPrevistaNull = true;
}




/**
*-- getEstado
*
*@return boolean
*
* Indica si el registro está activo o no.
*/
public boolean getEstado()
{
	return estado;
}


public void setEstado(boolean _b_estado)
{
	// No Modified flag exists for estado; only the value and the Null flag change.
	estado = _b_estado;
	estadoNull = false;

}

public void setNullEstado()
{
	// Stores false with the Null flag raised, so getEstado alone cannot tell an unknown state from
	// an inactive one.
	estado = false;
	estadoNull = true;
}


/**
*-- isNullEstado
*
*@return boolean
*/
public boolean isNullEstado()
{
	// Starts true, so an object whose constructor never set estado reports it as null.
	return this.estadoNull;
}




/**
*-- getIdRelaDg
*
*@return long
*/
public long getIdRelaDg()
{
	return idRelaDg;
}


public void setIdRelaDg(long _idRelaDg)
{
	// Like estado, idRelaDg has no Modified flag. Its Null flag starts true until this setter
	// runs.
	idRelaDg = _idRelaDg;
	idRelaDgNull = false;

}

public void setNullIdRelaDg()
{
	idRelaDg = 0;
	idRelaDgNull = true;
}


/**
*-- isNullIdRelaDg
*
*@return boolean
*/
public boolean isNullIdRelaDg()
{
	return this.idRelaDgNull;
}



    /**
    *-- getCodUsuAct
    *
    *@return String
    */
    public String getCodUsuAct()
    {
        // Returns the raw value, which stays null until billing data or the CenBdiRelaApuntesData
        // constructor sets it, unlike the string getters that map null to "".
        return this.codUsuAct;
    }



    /**
    *-- setCodUsuAct
    *
    *
    */
    public void setCodUsuAct(String codUsuAct)
    {
        this.codUsuAct = codUsuAct;
    }




    /**
    *-- getLFacturable
    *
    *@return long
    */
    public long getLFacturable()
    {
        // Holds the billing indicator copied from the update request; it is 0 when no billing data
        // came in.
        return this.lFacturable;
    }



    /**
        *-- setLFacturable
        *
        *
        */
    public void setLFacturable(long facturable)
    {
        this.lFacturable = facturable;
    }




    /**
    *-- getObservaciones
    *
    *@return String
    */
    public String getObservaciones()
    {
        // Maps null and the text "null" to "", like the column string getters.
        if ( this.observaciones == null ) return "";
        if (this.observaciones.compareTo("null") == 0) return "";
        return this.observaciones;
    }



    /**
    *-- setObservaciones
    *
    *
    */
    public void setObservaciones(String observaciones)
    {
        this.observaciones = observaciones;
    }

    /**
    *-- setIdApunteModif
    *
    *
    */
    public void setIdApunteModif(long idApunteModif)
    {
        // Holds the apunte id taken from the billing block of an update request.
        this.idApunteModif = idApunteModif;
    }


    /**
    *-- getIdApunteModif
    *
    *@return long
    */
    public long getIdApunteModif()
    {
        return this.idApunteModif;
    }




/**
*-- getCambioElemento
*
*@return boolean
*/
public boolean getCambioElemento()
{
	// Reports false both when the change was false and when intervention reporting was off;
	// isNullCambioElemento reports only an explicit null.
	return cambioElemento;
}



public void setCambioElemento(boolean _cambioElemento)
{
	cambioElemento = _cambioElemento;
	cambioElementoModified = true;
	cambioElementoNull = false;

}

public void setNullCambioElemento()
{
	cambioElemento = false;
	cambioElementoModified = true;
	cambioElementoNull = true;
}




/**
*-- isNullCambioElemento
*
*@return boolean
*/
public boolean isNullCambioElemento()
{
	return this.cambioElementoNull;
}





/**
*-- getCambioDescripcion
*
*@return boolean
*/
public boolean getCambioDescripcion()
{
	// As with cambioElemento, false can also mean the field was never filled.
	return cambioDescripcion;
}



public void setCambioDescripcion(boolean _cambioDescripcion)
{
	cambioDescripcion = _cambioDescripcion;
	cambioDescripcionModified = true;
	cambioDescripcionNull = false;

}

public void setNullCambioDescripcion()
{
	cambioDescripcion = false;
	cambioDescripcionModified = true;
	cambioDescripcionNull = true;
}




/**
*-- isNullCambioDescripcion
*
*@return boolean
*/
public boolean isNullCambioDescripcion()
{
	return this.cambioDescripcionNull;
}


/*
* Código de ocupación
*
*/
public String getCodOcupacion(){
    // Returns null when no occupation code was set.
    return this.codOcupacion;
}

public void setCodOcupacion(String _codOcupacion){
    this.codOcupacion = _codOcupacion;
}

public long getIdApunteEstado(){
    // Returns 0 when no apunte state id was set.
    return this.idApunteEstado;
}

public void setIdApunteEstado(long _idApunteEstado){
    this.idApunteEstado = _idApunteEstado;
}

public String getClassUser() {
    // Starts as "" and changes only through setClassUser; no constructor here sets it.
    return classUser;
}

public void setClassUser(String _classUser) {
    this.classUser = _classUser;
}

public String getCodRelaTipoOrigen() {
    // Returns the origin type exactly as stored, with no "null" mapping.
    return codRelaTipoOrigen;
}

public void setIndReten(boolean _indReten) {
    this.indReten = _indReten;
}

public boolean getIndReten(){
    return indReten;
}

public void setCodRelaTipoOrigen(String codRelaTipoOrigen) {
    this.codRelaTipoOrigen = codRelaTipoOrigen;
}

public long getNumOt() {
    // Check isNullNumOt before trusting a 0, since 0 is also the unset default.
    return numOt;
}

public void setNumOt(long numOt) {
    this.numOt = numOt;
    this.numOtNull = false;
}

public boolean isNullNumOt() {
    return numOtNull;
}

public long getIdOt() {
    // The same as for numOt: check isNullIdOt before trusting a 0.
    return idOt;
}

public void setIdOt(long idOt) {
    this.idOt = idOt;
    this.idOtNull = false;
}

public boolean isNullIdOt() {
    return idOtNull;
}

public boolean getIndEmail() {
    // Filled only by the email constructor, where a request value of 1 gives true.
    return indEmail;
}

public void setIndEmail (boolean indEmail) {
    this.indEmail = indEmail;
    indEmailModified = true;
    indEmailNull = false;
}

public boolean isNullIndEmail() {
    return indEmailNull;
}

public void setNullIndEmail() {
    indEmail = false;
    indEmailModified = true;
    indEmailNull = true;
}

/**
 * The only Modified flag that has a getter here; it becomes true after setIndEmail or
 * setNullIndEmail.
 */
public boolean isModifiedIndEmail() {
    return indEmailModified;
}

public boolean getIndVisible() {
    // True unless the database row or a caller set it otherwise.
    return indVisible;
}

public void setIndVisible(boolean indVisible) {
    this.indVisible = indVisible;
}

}
