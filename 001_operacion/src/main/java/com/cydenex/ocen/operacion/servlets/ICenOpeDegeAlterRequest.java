/*
 * Declares the shape of one request as a tree of ExchangeStructure3 nodes and gives typed getters
 * over it. The root holds one descargo, one lista_grupos and one descargo_alternativa2. Each list
 * holds repeatable grupo entries, and each grupo holds repeatable tramo entries.
 * descargo_alternativa2 carries its own descargo and lista_grupos, with the same field layouts as
 * the top-level ones. Every getter reads a slot at the base index returned by appendFields or
 * appendComplexDefinitions plus a fixed offset, so declaration order and getter offsets must stay
 * in step. Date getters convert through CenBdiTimeZoneHelper using the user of the session stored
 * per thread by writeSession, so that call has to come first.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;

import java.util.Date;

/**
 * Only the three top-level children and their presence checks are declared here. Field-level
 * access goes through the nested structure classes these getters return. Each getter declares
 * InvalidRequest, while each exists method returns a plain boolean.
 */
public interface ICenOpeDegeAlterRequest extends Request, IValidable {

    /**
     * The getter form suits code that treats a missing or rejected descargo as an error to pass
     * on. The exists form below lets a caller branch without handling InvalidRequest at all.
     */
    public ICenOpeDegeAlterRequest.Descargo getDescargo()throws InvalidRequest;

    public boolean existsDescargo();

    /**
     * Returns the grupo container; its entries are counted and fetched by index rather than read
     * as a single value.
     */
    public ICenOpeDegeAlterRequest.ListaGrupos getListaGrupos()throws InvalidRequest;

    public boolean existsListaGrupos();

    /**
     * This child nests its own descargo and lista_grupos, apart from those returned by getDescargo
     * and getListaGrupos, so reading one pair says nothing about the other.
     */
    public ICenOpeDegeAlterRequest.DescargoAlternativa2 getDescargoAlternativa2()throws InvalidRequest;

    public boolean existsDescargoAlternativa2();

    /**
     * This is the root structure. It holds the three top-level children and the session storage
     * used by all date conversions in this interface.
     */
    static class __CenOpeDegeAlter__ extends ExchangeStructure3 {
        /**
         * Base index of this structure's child definitions. The getters add 0, 1 and 2 to it, in
         * the order the constructor's array lists the children.
         */
        private int nInitialComplexDefinition;



        /**
         * Each instance registers its own three child definitions here, and the array order fixes
         * their offsets: Descargo at 0, ListaGrupos at 1 and DescargoAlternativa2 at 2. Reordering
         * the array without changing the getters would make each getter fetch a different child
         * than the one its cast names.
         */
        protected __CenOpeDegeAlter__(String strName,boolean bRepeatable,boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                ExchangeStructure complexDefinitions[] = {
                new Descargo(),
                new ListaGrupos(),
                new DescargoAlternativa2()
                };
                // The base returned by appendComplexDefinitions is stored rather than assumed to
                // be zero, so the fixed offsets in the getters stay right whatever the superclass
                // registered before this call.
                nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
        }



        /**
         * Names the root "CenOpeDegeAlter" with both the repeatable and mandatory arguments false.
         * The arranger is installed only after this(...) has appended the three children, so
         * StructureArrangerNudeImpl2 is handed a structure whose layout is already complete.
         */
        public __CenOpeDegeAlter__() {
                this("CenOpeDegeAlter",false,false);
                writeArranger(
                        new isf.servlets.StructureArrangerNudeImpl2(this));
        }

        /**
         * SESSION is static and holds the session last stored through writeSession by any thread.
         * The date getters of every nested structure in this interface read the session stored by
         * the current thread, and fall back to SESSION only when this thread has stored none. The
         * anonymous subclass only overrides initialValue to return a new Session, and nothing in
         * this file calls it.
         */
        static Session SESSION=new Session(){ protected Session initialValue() { return new Session();}
                                                        }
        ;

        // The session stored by the current thread through writeSession.
        private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>();

        /**
         * This stores the session for the current thread, so requests handled at the same time on
         * other threads keep their own. It has to run before any date getter in this interface is
         * called on this thread, because those getters read the session's user id at call time.
         */
        void writeSession(Session ses){
                // SESSION is assigned before the thread-local, so after this call both the shared
                // fallback and this thread's own value point to ses. A later call on another
                // thread replaces SESSION and that other thread's value, but not this one.
                SESSION = ses;
                // The holder is an InheritableThreadLocal, so threads started by this thread after
                // this call begin with ses as their own value. Nothing in this file clears it, so
                // a thread that serves several requests keeps the session from its most recent
                // writeSession.
                THREAD_SESSION.set(ses);
        }

        /**
         * This returns the session the date getters use on the current thread, whichever instance
         * it is called on.
         */
        Session readSession(){
                return currentSession();
        }

        // Returns the session stored by this thread, or SESSION when this thread has stored none.
        private static Session currentSession(){
                // Example: thread A calls writeSession(s1), then thread B calls writeSession(s2).
                // Here A still gets s1 and B gets s2. A third thread that never stored a session
                // finds null and falls through to SESSION, which is s2, the last one written.
                Session ses = THREAD_SESSION.get();
                // Before the first writeSession on any thread, the fallback is the anonymous
                // Session built when the class was initialised, so the date getters then ask that
                // object for its user.
                return ses != null ? ses : SESSION;
        }

        /**
         * Reads instance 0 of the child at offset 0 and casts it to Descargo. The child is created
         * non-repeatable, so index 0 is the only instance these getters reach. InvalidRequest from
         * either library call passes straight to the caller.
         */
        @SuppressWarnings("unchecked")
        public Descargo getDescargo()
                        throws InvalidRequest  {
                return (Descargo)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
        }


        /**
         * Presence is decided by calling the getter. The result is true only for a non-null result
         * and false for null or for InvalidRequest. Any other exception is not caught here and
         * reaches the caller.
         */
        public boolean existsDescargo(){
                try{
                        return getDescargo()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        /**
         * Same pattern at offset 1: instance 0 of the lista_grupos child, cast to the top-level
         * ListaGrupos.
         */
        @SuppressWarnings("unchecked")
        public ListaGrupos getListaGrupos()
                        throws InvalidRequest  {
                return (ListaGrupos)readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0);
        }


        /**
         * Reports only whether the container itself was obtained. A container that is present may
         * still hold no grupo entries, which ListaGrupos.existsGrupo checks separately.
         */
        public boolean existsListaGrupos(){
                try{
                        return getListaGrupos()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        /**
         * Offset 2 is the last of the three children, so a child appended to the constructor's
         * array would be read at offset 3.
         */
        @SuppressWarnings("unchecked")
        public DescargoAlternativa2 getDescargoAlternativa2()
                        throws InvalidRequest  {
                return (DescargoAlternativa2)readFinalStructureForRead(nInitialComplexDefinition+2).readInstance(0);
        }


        /**
         * Like the other two checks, this catches only InvalidRequest and maps it to false.
         */
        public boolean existsDescargoAlternativa2(){
                try{
                        return getDescargoAlternativa2()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


    }

    /**
     * A flat, non-repeatable structure of 47 scalar fields of String, Long and DateTime type. Each
     * getter reads one slot at nInitialField plus a fixed offset, and each exists method wraps its
     * getter.
     */
    static class Descargo extends ExchangeStructure3 {
        /**
         * Base index returned by appendFields. Offsets 0 to 46 in the getters follow the order of
         * the constructor's fields array.
         */
        private int nInitialField;



        /**
         * The fields array fixes every getter's offset. Example: getIdCausa reads
         * nInitialField+32, the 33rd entry, id_causa. Inserting an entry anywhere before it would
         * make getIdCausa read the new entry instead. A new field therefore goes at the end, or
         * every later offset has to move up by one.
         */
        protected Descargo(String strName,boolean bRepeatable,boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                ExchangeVariable fields[] = {
                new ExchangeVariable_String("afecta_coment", ""),
                new ExchangeVariable_Long("afecta_grupos", ""),
                new ExchangeVariable_Long("cambio_causa", ""),
                new ExchangeVariable_Long("cambio_datos_ejec", ""),
                new ExchangeVariable_Long("cambio_datos_ons", ""),
                new ExchangeVariable_Long("cambio_trabajo", ""),
                new ExchangeVariable_Long("cambios", ""),
                new ExchangeVariable_Long("cargar_central", ""),
                new ExchangeVariable_String("cod_caracterizacion", ""),
                new ExchangeVariable_String("cod_motivacion", ""),
                new ExchangeVariable_String("cod_naturaleza", ""),
                new ExchangeVariable_String("cod_repos", ""),
                new ExchangeVariable_String("cod_tipo_intervencion", ""),
                new ExchangeVariable_String("cod_usuario_act", "", true),
                new ExchangeVariable_String("condicion_esp", ""),
                new ExchangeVariable_String("condicion_fin", ""),
                new ExchangeVariable_String("condicion_prev", ""),
                new ExchangeVariable_String("consecuencia", ""),
                new ExchangeVariable_String("des_comentario", ""),
                new ExchangeVariable_String("des_trabajo_a_realizar", ""),
                new ExchangeVariable_String("duracion", ""),
                new ExchangeVariable_Long("equipo_principal", ""),
                new ExchangeVariable_String("f_f_repos", ""),
                new ExchangeVariable_String("f_i_repos", ""),
                new ExchangeVariable_DateTime("fec_hor_fin_int_ts", ""),
                new ExchangeVariable_DateTime("fec_hor_fin_repos", ""),
                new ExchangeVariable_DateTime("fec_hor_fin_rev_ts", ""),
                new ExchangeVariable_DateTime("fec_hor_fin_ts", ""),
                new ExchangeVariable_DateTime("fec_hor_ini_int_ts", ""),
                new ExchangeVariable_DateTime("fec_hor_ini_repos", ""),
                new ExchangeVariable_DateTime("fec_hor_ini_rev_ts", ""),
                new ExchangeVariable_DateTime("fec_hor_ini_ts", ""),
                new ExchangeVariable_Long("id_causa", ""),
                new ExchangeVariable_Long("id_dege_descargo", "", true),
                new ExchangeVariable_Long("id_dege_estado", "", true),
                new ExchangeVariable_Long("id_inge_rel_motivo_tipogr", ""),
                new ExchangeVariable_Long("nec_diurnos", ""),
                new ExchangeVariable_Long("nec_gestionable", ""),
                new ExchangeVariable_Long("nec_laborable", ""),
                new ExchangeVariable_Long("num_min_rep_emerg", ""),
                new ExchangeVariable_Long("ons", ""),
                new ExchangeVariable_Long("optimist_lock", "", true),
                new ExchangeVariable_Long("origen", ""),
                new ExchangeVariable_String("preaviso", ""),
                new ExchangeVariable_String("repos_emerg", ""),
                new ExchangeVariable_String("responsable", ""),
                new ExchangeVariable_String("telefono", "")
                };
                // appendFields runs inside this protected constructor, so the layout is fixed
                // before the public constructor attaches the arranger.
                nInitialField=appendFields(fields);
        }



        /**
         * Names the structure "descargo", not repeatable and not mandatory, and installs the
         * arranger once all 47 fields exist.
         */
        public Descargo() {
                this("descargo",false,false);
                writeArranger(
                        new isf.servlets.StructureArrangerNudeImpl2(this));
        }

        /**
         * Every getter in this class that returns a String, Long or Date passes false as the
         * second readFieldValue argument, and its exists method tests the result for null. The
         * three getters that return a primitive pass true instead.
         */
        @SuppressWarnings("unchecked")
        public String getAfectaComent()
                        throws InvalidRequest  {
                return (String)readFieldValue(fields[nInitialField+0],false);
        }


        /**
         * Returns false both for a null value and for a rejected read, so through this method a
         * caller cannot tell an absent field from an InvalidRequest.
         */
        public boolean existsAfectaComent(){
                try{
                        return getAfectaComent()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        /**
         * Returned boxed. If this yields null, unboxing it into a long throws
         * NullPointerException, so callers check existsAfectaGrupos or compare with null before
         * unboxing.
         */
        @SuppressWarnings("unchecked")
        public Long getAfectaGrupos()
                        throws InvalidRequest  {
                return (Long)readFieldValue(fields[nInitialField+1],false);
        }


        public boolean existsAfectaGrupos(){
                try{
                        return getAfectaGrupos()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        /**
         * Offset 2, cambio_causa. The Long fields at offsets 1 to 7 all use this same boxed,
         * optional form.
         */
        @SuppressWarnings("unchecked")
        public Long getCambioCausa()
                        throws InvalidRequest  {
                return (Long)readFieldValue(fields[nInitialField+2],false);
        }


        public boolean existsCambioCausa(){
                try{
                        return getCambioCausa()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        @SuppressWarnings("unchecked")
        public Long getCambioDatosEjec()
                        throws InvalidRequest  {
                return (Long)readFieldValue(fields[nInitialField+3],false);
        }


        public boolean existsCambioDatosEjec(){
                try{
                        return getCambioDatosEjec()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        @SuppressWarnings("unchecked")
        public Long getCambioDatosOns()
                        throws InvalidRequest  {
                return (Long)readFieldValue(fields[nInitialField+4],false);
        }


        public boolean existsCambioDatosOns(){
                try{
                        return getCambioDatosOns()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        @SuppressWarnings("unchecked")
        public Long getCambioTrabajo()
                        throws InvalidRequest  {
                return (Long)readFieldValue(fields[nInitialField+5],false);
        }


        public boolean existsCambioTrabajo(){
                try{
                        return getCambioTrabajo()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        @SuppressWarnings("unchecked")
        public Long getCambios()
                        throws InvalidRequest  {
                return (Long)readFieldValue(fields[nInitialField+6],false);
        }


        public boolean existsCambios(){
                try{
                        return getCambios()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        /**
         * Offset 7 ends the first run of Long fields; offsets 8 to 20 are all String values.
         */
        @SuppressWarnings("unchecked")
        public Long getCargarCentral()
                        throws InvalidRequest  {
                return (Long)readFieldValue(fields[nInitialField+7],false);
        }


        public boolean existsCargarCentral(){
                try{
                        return getCargarCentral()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        @SuppressWarnings("unchecked")
        public String getCodCaracterizacion()
                        throws InvalidRequest  {
                return (String)readFieldValue(fields[nInitialField+8],false);
        }


        public boolean existsCodCaracterizacion(){
                try{
                        return getCodCaracterizacion()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        @SuppressWarnings("unchecked")
        public String getCodMotivacion()
                        throws InvalidRequest  {
                return (String)readFieldValue(fields[nInitialField+9],false);
        }


        public boolean existsCodMotivacion(){
                try{
                        return getCodMotivacion()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        @SuppressWarnings("unchecked")
        public String getCodNaturaleza()
                        throws InvalidRequest  {
                return (String)readFieldValue(fields[nInitialField+10],false);
        }


        public boolean existsCodNaturaleza(){
                try{
                        return getCodNaturaleza()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        @SuppressWarnings("unchecked")
        public String getCodRepos()
                        throws InvalidRequest  {
                return (String)readFieldValue(fields[nInitialField+11],false);
        }


        public boolean existsCodRepos(){
                try{
                        return getCodRepos()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        @SuppressWarnings("unchecked")
        public String getCodTipoIntervencion()
                        throws InvalidRequest  {
                return (String)readFieldValue(fields[nInitialField+12],false);
        }


        public boolean existsCodTipoIntervencion(){
                try{
                        return getCodTipoIntervencion()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        /**
         * Offset 13, cod_usuario_act. The String comes back exactly as read, with no trimming or
         * length check here.
         */
        @SuppressWarnings("unchecked")
        public String getCodUsuarioAct()
                        throws InvalidRequest  {
                return (String)readFieldValue(fields[nInitialField+13],false);
        }


        public boolean existsCodUsuarioAct(){
                try{
                        return getCodUsuarioAct()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        @SuppressWarnings("unchecked")
        public String getCondicionEsp()
                        throws InvalidRequest  {
                return (String)readFieldValue(fields[nInitialField+14],false);
        }


        public boolean existsCondicionEsp(){
                try{
                        return getCondicionEsp()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        @SuppressWarnings("unchecked")
        public String getCondicionFin()
                        throws InvalidRequest  {
                return (String)readFieldValue(fields[nInitialField+15],false);
        }


        public boolean existsCondicionFin(){
                try{
                        return getCondicionFin()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        @SuppressWarnings("unchecked")
        public String getCondicionPrev()
                        throws InvalidRequest  {
                return (String)readFieldValue(fields[nInitialField+16],false);
        }


        public boolean existsCondicionPrev(){
                try{
                        return getCondicionPrev()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        @SuppressWarnings("unchecked")
        public String getConsecuencia()
                        throws InvalidRequest  {
                return (String)readFieldValue(fields[nInitialField+17],false);
        }


        public boolean existsConsecuencia(){
                try{
                        return getConsecuencia()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        @SuppressWarnings("unchecked")
        public String getDesComentario()
                        throws InvalidRequest  {
                return (String)readFieldValue(fields[nInitialField+18],false);
        }


        public boolean existsDesComentario(){
                try{
                        return getDesComentario()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        @SuppressWarnings("unchecked")
        public String getDesTrabajoARealizar()
                        throws InvalidRequest  {
                return (String)readFieldValue(fields[nInitialField+19],false);
        }


        public boolean existsDesTrabajoARealizar(){
                try{
                        return getDesTrabajoARealizar()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        @SuppressWarnings("unchecked")
        public String getDuracion()
                        throws InvalidRequest  {
                return (String)readFieldValue(fields[nInitialField+20],false);
        }


        public boolean existsDuracion(){
                try{
                        return getDuracion()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        /**
         * Offset 21 is the only Long between the String runs at 8 to 20 and at 22 to 23.
         */
        @SuppressWarnings("unchecked")
        public Long getEquipoPrincipal()
                        throws InvalidRequest  {
                return (Long)readFieldValue(fields[nInitialField+21],false);
        }


        public boolean existsEquipoPrincipal(){
                try{
                        return getEquipoPrincipal()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        /**
         * Offsets 22 and 23 are plain String fields. Unlike the DateTime fields that follow, they
         * get no time zone conversion.
         */
        @SuppressWarnings("unchecked")
        public String getFFRepos()
                        throws InvalidRequest  {
                return (String)readFieldValue(fields[nInitialField+22],false);
        }


        public boolean existsFFRepos(){
                try{
                        return getFFRepos()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        @SuppressWarnings("unchecked")
        public String getFIRepos()
                        throws InvalidRequest  {
                return (String)readFieldValue(fields[nInitialField+23],false);
        }


        public boolean existsFIRepos(){
                try{
                        return getFIRepos()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        /**
         * Offset 24 is the first of the eight DateTime fields, which sit at offsets 24 to 31 in
         * this class.
         */
        @SuppressWarnings("unchecked")
        public Date getFecHorFinIntTs()
                        throws InvalidRequest  {
                // The raw value is read as an optional Date and passed through
                // CenBdiTimeZoneHelper with the id of the user in the session this thread stored.
                // The result therefore depends on the session last stored through writeSession
                // on this thread, not only on the data in this request. Every date getter in this
                // interface follows the same pattern.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField+24],false),__CenOpeDegeAlter__.currentSession().getUser().getId());
        }


        /**
         * This existence check runs the whole time zone conversion, so it also reads
         * the session user. It reports the field as present only when the converted value is
         * non-null.
         */
        public boolean existsFecHorFinIntTs(){
                try{
                        return getFecHorFinIntTs()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        /**
         * Java evaluates both arguments before convertToServerDate is entered. So the session, its
         * user and the user id are fetched on every call, even when readFieldValue yields null.
         */
        @SuppressWarnings("unchecked")
        public Date getFecHorFinRepos()
                        throws InvalidRequest  {
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField+25],false),__CenOpeDegeAlter__.currentSession().getUser().getId());
        }


        public boolean existsFecHorFinRepos(){
                try{
                        return getFecHorFinRepos()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        /**
         * Offset 26. Calling writeSession with another user's session between two calls on this
         * thread changes the user id passed to the conversion for the same stored value.
         */
        @SuppressWarnings("unchecked")
        public Date getFecHorFinRevTs()
                        throws InvalidRequest  {
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField+26],false),__CenOpeDegeAlter__.currentSession().getUser().getId());
        }


        public boolean existsFecHorFinRevTs(){
                try{
                        return getFecHorFinRevTs()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        /**
         * Offset 27. Nothing is cached, so each call repeats both the field read and the
         * conversion.
         */
        @SuppressWarnings("unchecked")
        public Date getFecHorFinTs()
                        throws InvalidRequest  {
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField+27],false),__CenOpeDegeAlter__.currentSession().getUser().getId());
        }


        public boolean existsFecHorFinTs(){
                try{
                        return getFecHorFinTs()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        /**
         * Offset 28. The ini fields at 28 to 31 repeat the order of the fin fields at 24 to 27, so
         * matching pairs are exactly four offsets apart.
         */
        @SuppressWarnings("unchecked")
        public Date getFecHorIniIntTs()
                        throws InvalidRequest  {
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField+28],false),__CenOpeDegeAlter__.currentSession().getUser().getId());
        }


        public boolean existsFecHorIniIntTs(){
                try{
                        return getFecHorIniIntTs()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        /**
         * Offset 29, the pair of fec_hor_fin_repos at 25.
         */
        @SuppressWarnings("unchecked")
        public Date getFecHorIniRepos()
                        throws InvalidRequest  {
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField+29],false),__CenOpeDegeAlter__.currentSession().getUser().getId());
        }


        public boolean existsFecHorIniRepos(){
                try{
                        return getFecHorIniRepos()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        /**
         * Offset 30, the pair of fec_hor_fin_rev_ts at 26.
         */
        @SuppressWarnings("unchecked")
        public Date getFecHorIniRevTs()
                        throws InvalidRequest  {
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField+30],false),__CenOpeDegeAlter__.currentSession().getUser().getId());
        }


        public boolean existsFecHorIniRevTs(){
                try{
                        return getFecHorIniRevTs()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        /**
         * Offset 31 is the last DateTime field; id_causa at 32 returns to the boxed Long form.
         */
        @SuppressWarnings("unchecked")
        public Date getFecHorIniTs()
                        throws InvalidRequest  {
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField+31],false),__CenOpeDegeAlter__.currentSession().getUser().getId());
        }


        /**
         * Like every date check in this interface, this reads the session user before it can
         * answer.
         */
        public boolean existsFecHorIniTs(){
                try{
                        return getFecHorIniTs()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        @SuppressWarnings("unchecked")
        public Long getIdCausa()
                        throws InvalidRequest  {
                return (Long)readFieldValue(fields[nInitialField+32],false);
        }


        public boolean existsIdCausa(){
                try{
                        return getIdCausa()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        /**
         * Read with true and unboxed to a primitive long. If readFieldValue handed back null here,
         * the unboxing would throw NullPointerException, which existsIdDegeDescargo does not
         * catch.
         */
        @SuppressWarnings("unchecked")
        public long getIdDegeDescargo()
                        throws InvalidRequest  {
                return((Long)readFieldValue(fields[nInitialField+33],true)).longValue();
        }


        /**
         * Presence means only that the getter returned without InvalidRequest. The value is
         * discarded, so an id of 0 still counts as present.
         */
        public boolean existsIdDegeDescargo(){
                try{
                        getIdDegeDescargo();
                        return true;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        /**
         * Offset 34, the second primitive getter in this class, in the same true-and-unbox form as
         * offset 33.
         */
        @SuppressWarnings("unchecked")
        public long getIdDegeEstado()
                        throws InvalidRequest  {
                return((Long)readFieldValue(fields[nInitialField+34],true)).longValue();
        }


        public boolean existsIdDegeEstado(){
                try{
                        getIdDegeEstado();
                        return true;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        @SuppressWarnings("unchecked")
        public Long getIdIngeRelMotivoTipogr()
                        throws InvalidRequest  {
                return (Long)readFieldValue(fields[nInitialField+35],false);
        }


        public boolean existsIdIngeRelMotivoTipogr(){
                try{
                        return getIdIngeRelMotivoTipogr()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        /**
         * Offsets 36 to 38 are three optional Long fields, each read with false and returned
         * boxed.
         */
        @SuppressWarnings("unchecked")
        public Long getNecDiurnos()
                        throws InvalidRequest  {
                return (Long)readFieldValue(fields[nInitialField+36],false);
        }


        public boolean existsNecDiurnos(){
                try{
                        return getNecDiurnos()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        @SuppressWarnings("unchecked")
        public Long getNecGestionable()
                        throws InvalidRequest  {
                return (Long)readFieldValue(fields[nInitialField+37],false);
        }


        public boolean existsNecGestionable(){
                try{
                        return getNecGestionable()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        @SuppressWarnings("unchecked")
        public Long getNecLaborable()
                        throws InvalidRequest  {
                return (Long)readFieldValue(fields[nInitialField+38],false);
        }


        public boolean existsNecLaborable(){
                try{
                        return getNecLaborable()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        @SuppressWarnings("unchecked")
        public Long getNumMinRepEmerg()
                        throws InvalidRequest  {
                return (Long)readFieldValue(fields[nInitialField+39],false);
        }


        public boolean existsNumMinRepEmerg(){
                try{
                        return getNumMinRepEmerg()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        /**
         * Offset 40, a boxed Long like its neighbours at 39 and 42.
         */
        @SuppressWarnings("unchecked")
        public Long getOns()
                        throws InvalidRequest  {
                return (Long)readFieldValue(fields[nInitialField+40],false);
        }


        public boolean existsOns(){
                try{
                        return getOns()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        /**
         * Offset 41. Together with offsets 33 and 34, this is one of the only three getters in
         * this class that return a primitive.
         */
        @SuppressWarnings("unchecked")
        public long getOptimistLock()
                        throws InvalidRequest  {
                return((Long)readFieldValue(fields[nInitialField+41],true)).longValue();
        }


        /**
         * The value is ignored; the answer depends only on whether the read raises InvalidRequest.
         */
        public boolean existsOptimistLock(){
                try{
                        getOptimistLock();
                        return true;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        /**
         * Offset 42, the last Long field; the entries from 43 to 46 are Strings.
         */
        @SuppressWarnings("unchecked")
        public Long getOrigen()
                        throws InvalidRequest  {
                return (Long)readFieldValue(fields[nInitialField+42],false);
        }


        public boolean existsOrigen(){
                try{
                        return getOrigen()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        @SuppressWarnings("unchecked")
        public String getPreaviso()
                        throws InvalidRequest  {
                return (String)readFieldValue(fields[nInitialField+43],false);
        }


        public boolean existsPreaviso(){
                try{
                        return getPreaviso()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        @SuppressWarnings("unchecked")
        public String getReposEmerg()
                        throws InvalidRequest  {
                return (String)readFieldValue(fields[nInitialField+44],false);
        }


        public boolean existsReposEmerg(){
                try{
                        return getReposEmerg()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        @SuppressWarnings("unchecked")
        public String getResponsable()
                        throws InvalidRequest  {
                return (String)readFieldValue(fields[nInitialField+45],false);
        }


        public boolean existsResponsable(){
                try{
                        return getResponsable()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        /**
         * Offset 46 is the last entry, so a field appended to the array would be read at
         * nInitialField+47.
         */
        @SuppressWarnings("unchecked")
        public String getTelefono()
                        throws InvalidRequest  {
                return (String)readFieldValue(fields[nInitialField+46],false);
        }


        /**
         * The nested Descargo inside DescargoAlternativa2 repeats these 47 getters with the same
         * offsets.
         */
        public boolean existsTelefono(){
                try{
                        return getTelefono()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


    }

    /**
     * Container with no scalar fields and one repeatable child definition, grupo. It exposes that
     * child as an indexed list through a count and an index getter.
     */
    static class ListaGrupos extends ExchangeStructure3 {
        /**
         * Base index of the single grupo definition; every list method here uses offset 0.
         */
        private int nInitialComplexDefinition;



        /**
         * Registers one Grupo definition per container instance.
         */
        protected ListaGrupos(String strName,boolean bRepeatable,boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                ExchangeStructure complexDefinitions[] = {
                new Grupo()
                };
                nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
        }



        /**
         * Names it "lista_grupos", itself not repeatable; the repetition lives in its Grupo child.
         */
        public ListaGrupos() {
                this("lista_grupos",false,false);
                writeArranger(
                        new isf.servlets.StructureArrangerNudeImpl2(this));
        }


        /**
         * Number of grupo instances, read through readInstanceCount on the definition at offset 0.
         * The indexes a loop passes to getGrupo run from 0 to this count minus one.
         */
        public int getGrupoCount()
                throws InvalidRequest  {
                return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
        }

        /**
         * Casts instance i of the grupo definition. Example: with a count of 3, indexes 0, 1 and 2
         * reach the three entries. The range is not checked here, so any other index is left to
         * readInstance.
         */
        public ListaGrupos.Grupo getGrupo(int i)
                throws InvalidRequest  {
                return(Grupo)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(i);
        }

        /**
         * Unlike the single-child checks, this tests count > 0, so an empty list and a failed
         * count both report false.
         */
        public boolean existsGrupo(){
                try{
                        return getGrupoCount() > 0;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }

        /**
         * Repeatable entry with three scalar fields and a repeatable tramo child. Fields and child
         * definitions are indexed separately, each from its own base, so Tramo sits at complex
         * offset 0 even though three fields come first.
         */
        @SuppressWarnings({"unchecked"})
        static public class Grupo extends ExchangeStructure3 {
                // Base of Grupo's three scalar fields, used with offsets 0 to 2.
                private int nInitialField;
                // Base of Grupo's single child definition, counted apart from the fields.
                private int nInitialComplexDefinition;



                // Fields are appended before the child definition, and each append returns its own
                // base. The getters therefore use offsets 0 to 2 for fields and 0 for the tramo
                // child.
                protected Grupo(String strName,boolean bRepeatable,boolean bMandatory) {
                        super(strName, bRepeatable, bMandatory);
                        ExchangeVariable fields[] = {
                        new ExchangeVariable_String("cod_nodo_asociado", "", true),
                        new ExchangeVariable_Long("id_dege_detalle", "", true),
                        new ExchangeVariable_Double("pot_disponible", "", true)
                        };
                        nInitialField=appendFields(fields);
                        // The full nested path names the same class a bare Tramo would resolve to
                        // inside Grupo.
                        ExchangeStructure complexDefinitions[] = {
                        new ListaGrupos.Grupo.Tramo()
                        };
                        nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
                }



                // Created with repeatable true, so one ListaGrupos can carry several grupo
                // instances, each reached by index.
                public Grupo() {
                        this("grupo",true,false);
                        writeArranger(
                                new isf.servlets.StructureArrangerNudeImpl2(this));
                }

                // Offset 0 among Grupo's own fields, returned as a String and tested for null by
                // its exists method.
                @SuppressWarnings("unchecked")
                public String getCodNodoAsociado()
                                throws InvalidRequest  {
                        return (String)readFieldValue(fields[nInitialField+0],false);
                }


                public boolean existsCodNodoAsociado(){
                        try{
                                return getCodNodoAsociado()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                // Read with true and unboxed to long. existsIdDegeDetalle reports true whenever
                // this returns without InvalidRequest.
                @SuppressWarnings("unchecked")
                public long getIdDegeDetalle()
                                throws InvalidRequest  {
                        return((Long)readFieldValue(fields[nInitialField+1],true)).longValue();
                }


                public boolean existsIdDegeDetalle(){
                        try{
                                getIdDegeDetalle();
                                return true;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                // Grupo's pot_disponible is read through Grupo's own nInitialField. It is a
                // separate slot from the pot_disponible field that each Tramo declares.
                @SuppressWarnings("unchecked")
                public double getPotDisponible()
                                throws InvalidRequest  {
                        return((Double)readFieldValue(fields[nInitialField+2],true)).doubleValue();
                }


                public boolean existsPotDisponible(){
                        try{
                                getPotDisponible();
                                return true;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }



            // Counts the tramo instances reached through this Grupo object's child definition at
            // offset 0.
            public int getTramoCount()
                        throws InvalidRequest  {
                        return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
                }
            // Callers bound i by getTramoCount(); no range check is made here.
            public Tramo getTramo(int i)
                        throws InvalidRequest  {
                        return(Tramo)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(i);
                }
            // Tests count > 0, so a grupo with an empty tramo list reports false, just like a
            // failed count.
            public boolean existsTramo(){
                        try{
                        return getTramoCount() > 0;
                        } catch (InvalidRequest e){
                        return false;
                        }
                    }
                    // Repeatable leaf with eleven scalar fields of Long, Double and DateTime type
                    // and no children of its own.
                    @SuppressWarnings({"unchecked"})
                    static public class Tramo extends ExchangeStructure3 {
                        // Base of the eleven Tramo fields, used with offsets 0 to 10.
                        private int nInitialField;

                        // Offsets run as follows: acum 0, ene_indisponible 1, the two DateTime
                        // fields at 2 and 3, the Long fields at 4 to 6, and the Double fields at 7
                        // to 10, ending with vapor.
                        protected Tramo(String strName,boolean bRepeatable,boolean bMandatory) {
                                super(strName, bRepeatable, bMandatory);
                                ExchangeVariable fields[] = {
                                new ExchangeVariable_Long("acum", ""),
                                new ExchangeVariable_Double("ene_indisponible", "", true),
                                new ExchangeVariable_DateTime("fecha_fin_tramo", "", true),
                                new ExchangeVariable_DateTime("fecha_ini_tramo", "", true),
                                new ExchangeVariable_Long("id_dege_tramos", ""),
                                new ExchangeVariable_Long("id_dege_tramos_repos", ""),
                                new ExchangeVariable_Long("num_orden", "", true),
                                new ExchangeVariable_Double("pot_disponible", "", true),
                                new ExchangeVariable_Double("pot_indisponible", "", true),
                                new ExchangeVariable_Double("pot_nominal", "", true),
                                new ExchangeVariable_Double("vapor", "")
                                };
                                nInitialField=appendFields(fields);
                        }

                        // Created with repeatable true, so each grupo can hold several tramo
                        // entries, reached through getTramo(i).
                        public Tramo() {
                            this("tramo",true,false);
                            writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
                        }

                        // Offset 0, a boxed optional Long tested for null by existsAcum.
                        @SuppressWarnings({"unchecked"})
                        public Long getAcum()
                                throws InvalidRequest  {
                                return (Long)readFieldValue(fields[nInitialField+0],false);
                        }


                        public boolean existsAcum(){
                                try{
                                        return getAcum()!=null;
                                }
                                catch (InvalidRequest e){
                                        return false;
                                }
                        }


                        // Read with true and unboxed to a primitive double, so the Double read
                        // must be non-null for the unboxing to succeed.
                        @SuppressWarnings({"unchecked"})
                        public double getEneIndisponible()
                                throws InvalidRequest  {
                                return((Double)readFieldValue(fields[nInitialField+1],true)).doubleValue();
                        }


                        public boolean existsEneIndisponible(){
                                try{
                                        getEneIndisponible();
                                        return true;
                                }
                                catch (InvalidRequest e){
                                        return false;
                                }
                        }


                        // The tramo end date is converted with the user id from the session stored
                        // by this thread, like every other date getter in this interface.
                        @SuppressWarnings({"unchecked"})
                        public Date getFechaFinTramo()
                                throws InvalidRequest  {
                                // Read with false. existsFechaFinTramo tests the converted result,
                                // so it is true only when convertToServerDate returns a non-null
                                // Date.
                                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField+2],false),__CenOpeDegeAlter__.currentSession().getUser().getId());
                        }


                        public boolean existsFechaFinTramo(){
                                try{
                                        return getFechaFinTramo()!=null;
                                }
                                catch (InvalidRequest e){
                                        return false;
                                }
                        }


                        // The tramo start date is read optionally and converted with the user id
                        // from the session stored by this thread.
                        @SuppressWarnings({"unchecked"})
                        public Date getFechaIniTramo()
                                throws InvalidRequest  {
                                // Offset 3 comes right after the end date at 2. Swapping these two
                                // offsets between the getters would exchange start and end.
                                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField+3],false),__CenOpeDegeAlter__.currentSession().getUser().getId());
                        }


                        public boolean existsFechaIniTramo(){
                                try{
                                        return getFechaIniTramo()!=null;
                                }
                                catch (InvalidRequest e){
                                        return false;
                                }
                        }


                        // Offsets 4 and 5 are optional Longs returned boxed, so either may come
                        // back null.
                        @SuppressWarnings({"unchecked"})
                        public Long getIdDegeTramos()
                                throws InvalidRequest  {
                                return (Long)readFieldValue(fields[nInitialField+4],false);
                        }


                        public boolean existsIdDegeTramos(){
                                try{
                                        return getIdDegeTramos()!=null;
                                }
                                catch (InvalidRequest e){
                                        return false;
                                }
                        }


                        @SuppressWarnings({"unchecked"})
                        public Long getIdDegeTramosRepos()
                                throws InvalidRequest  {
                                return (Long)readFieldValue(fields[nInitialField+5],false);
                        }


                        public boolean existsIdDegeTramosRepos(){
                                try{
                                        return getIdDegeTramosRepos()!=null;
                                }
                                catch (InvalidRequest e){
                                        return false;
                                }
                        }


                        // num_orden at offset 6 is returned as a boxed Long and tested for null,
                        // unlike the Double getters after it.
                        @SuppressWarnings({"unchecked"})
                        public Long getNumOrden()
                                throws InvalidRequest  {
                                return (Long)readFieldValue(fields[nInitialField+6],false);
                        }


                        public boolean existsNumOrden(){
                                try{
                                        return getNumOrden()!=null;
                                }
                                catch (InvalidRequest e){
                                        return false;
                                }
                        }


                        // Offset 7. Tramo's pot_disponible slot is separate from Grupo's field of
                        // the same name.
                        @SuppressWarnings({"unchecked"})
                        public double getPotDisponible()
                                throws InvalidRequest  {
                                return((Double)readFieldValue(fields[nInitialField+7],true)).doubleValue();
                        }


                        public boolean existsPotDisponible(){
                                try{
                                        getPotDisponible();
                                        return true;
                                }
                                catch (InvalidRequest e){
                                        return false;
                                }
                        }


                        // Offset 8, read with true and unboxed like offsets 7, 9 and 10.
                        @SuppressWarnings({"unchecked"})
                        public double getPotIndisponible()
                                throws InvalidRequest  {
                                return((Double)readFieldValue(fields[nInitialField+8],true)).doubleValue();
                        }


                        public boolean existsPotIndisponible(){
                                try{
                                        getPotIndisponible();
                                        return true;
                                }
                                catch (InvalidRequest e){
                                        return false;
                                }
                        }


                        // Offset 9, the same unboxed Double form.
                        @SuppressWarnings({"unchecked"})
                        public double getPotNominal()
                                throws InvalidRequest  {
                                return((Double)readFieldValue(fields[nInitialField+9],true)).doubleValue();
                        }


                        public boolean existsPotNominal(){
                                try{
                                        getPotNominal();
                                        return true;
                                }
                                catch (InvalidRequest e){
                                        return false;
                                }
                        }


                        // Offset 10 is the last Tramo field. Like offsets 7 to 9, it is read with
                        // true and unboxed to double.
                        @SuppressWarnings({"unchecked"})
                        public double getVapor()
                                throws InvalidRequest  {
                                return((Double)readFieldValue(fields[nInitialField+10],true)).doubleValue();
                        }


                        // The value is ignored; only whether the read raises InvalidRequest
                        // decides the answer.
                        public boolean existsVapor(){
                                try{
                                        getVapor();
                                        return true;
                                }
                                catch (InvalidRequest e){
                                        return false;
                                }
                        }


                    }

            }


    }

    /**
     * Holds a descargo and a lista_grupos of its own. Inside this class, the simple names Descargo
     * and ListaGrupos resolve to the nested member classes below, not to the top-level ones. So
     * the constructor and getters work with DescargoAlternativa2.Descargo and
     * DescargoAlternativa2.ListaGrupos.
     */
    static class DescargoAlternativa2 extends ExchangeStructure3 {
        /**
         * Base of the two child definitions; getters add 0 for descargo and 1 for lista_grupos.
         */
        private int nInitialComplexDefinition;



        /**
         * By the name resolution above, this array registers DescargoAlternativa2.Descargo at
         * offset 0 and DescargoAlternativa2.ListaGrupos at offset 1.
         */
        protected DescargoAlternativa2(String strName,boolean bRepeatable,boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                ExchangeStructure complexDefinitions[] = {
                new Descargo(),
                new ListaGrupos()
                };
                nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
        }



        /**
         * Named "descargo_alternativa2", neither repeatable nor mandatory.
         */
        public DescargoAlternativa2() {
                this("descargo_alternativa2",false,false);
                writeArranger(
                        new isf.servlets.StructureArrangerNudeImpl2(this));
        }

        /**
         * Instance 0 of the nested Descargo at offset 0; the return type names the nested class
         * explicitly.
         */
        @SuppressWarnings("unchecked")
        public DescargoAlternativa2.Descargo getDescargo()
                        throws InvalidRequest  {
                return (Descargo)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
        }


        /**
         * Returns false for a null result or an InvalidRequest, the same as the root's checks.
         */
        public boolean existsDescargo(){
                try{
                        return getDescargo()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }


        /**
         * Instance 0 of the nested ListaGrupos at offset 1.
         */
        @SuppressWarnings("unchecked")
        public DescargoAlternativa2.ListaGrupos getListaGrupos()
                        throws InvalidRequest  {
                return (ListaGrupos)readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0);
        }


        /**
         * A true result here says nothing about the top-level lista_grupos, which the root reads
         * through its own definition.
         */
        public boolean existsListaGrupos(){
                try{
                        return getListaGrupos()!=null;
                }
                catch (InvalidRequest e){
                        return false;
                }
        }

        /**
         * A structure with the same 47 fields as the top-level Descargo, declared as a separate
         * nested class.
         */
        @SuppressWarnings({"unchecked"})
        static public class Descargo extends ExchangeStructure3 {
                // Base of the 47 fields, used with the same offsets 0 to 46 as the top-level
                // class.
                private int nInitialField;



                // The field array matches the top-level Descargo entry for entry, so every getter
                // here uses the same offset as its namesake there. Keeping the two lists aligned
                // keeps same-named getters reading the same field in both places.
                protected Descargo(String strName,boolean bRepeatable,boolean bMandatory) {
                        super(strName, bRepeatable, bMandatory);
                        ExchangeVariable fields[] = {
                        new ExchangeVariable_String("afecta_coment", ""),
                        new ExchangeVariable_Long("afecta_grupos", ""),
                        new ExchangeVariable_Long("cambio_causa", ""),
                        new ExchangeVariable_Long("cambio_datos_ejec", ""),
                        new ExchangeVariable_Long("cambio_datos_ons", ""),
                        new ExchangeVariable_Long("cambio_trabajo", ""),
                        new ExchangeVariable_Long("cambios", ""),
                        new ExchangeVariable_Long("cargar_central", ""),
                        new ExchangeVariable_String("cod_caracterizacion", ""),
                        new ExchangeVariable_String("cod_motivacion", ""),
                        new ExchangeVariable_String("cod_naturaleza", ""),
                        new ExchangeVariable_String("cod_repos", ""),
                        new ExchangeVariable_String("cod_tipo_intervencion", ""),
                        new ExchangeVariable_String("cod_usuario_act", "", true),
                        new ExchangeVariable_String("condicion_esp", ""),
                        new ExchangeVariable_String("condicion_fin", ""),
                        new ExchangeVariable_String("condicion_prev", ""),
                        new ExchangeVariable_String("consecuencia", ""),
                        new ExchangeVariable_String("des_comentario", ""),
                        new ExchangeVariable_String("des_trabajo_a_realizar", ""),
                        new ExchangeVariable_String("duracion", ""),
                        new ExchangeVariable_Long("equipo_principal", ""),
                        new ExchangeVariable_String("f_f_repos", ""),
                        new ExchangeVariable_String("f_i_repos", ""),
                        new ExchangeVariable_DateTime("fec_hor_fin_int_ts", ""),
                        new ExchangeVariable_DateTime("fec_hor_fin_repos", ""),
                        new ExchangeVariable_DateTime("fec_hor_fin_rev_ts", ""),
                        new ExchangeVariable_DateTime("fec_hor_fin_ts", ""),
                        new ExchangeVariable_DateTime("fec_hor_ini_int_ts", ""),
                        new ExchangeVariable_DateTime("fec_hor_ini_repos", ""),
                        new ExchangeVariable_DateTime("fec_hor_ini_rev_ts", ""),
                        new ExchangeVariable_DateTime("fec_hor_ini_ts", ""),
                        new ExchangeVariable_Long("id_causa", ""),
                        new ExchangeVariable_Long("id_dege_descargo", "", true),
                        new ExchangeVariable_Long("id_dege_estado", "", true),
                        new ExchangeVariable_Long("id_inge_rel_motivo_tipogr", ""),
                        new ExchangeVariable_Long("nec_diurnos", ""),
                        new ExchangeVariable_Long("nec_gestionable", ""),
                        new ExchangeVariable_Long("nec_laborable", ""),
                        new ExchangeVariable_Long("num_min_rep_emerg", ""),
                        new ExchangeVariable_Long("ons", ""),
                        new ExchangeVariable_Long("optimist_lock", "", true),
                        new ExchangeVariable_Long("origen", ""),
                        new ExchangeVariable_String("preaviso", ""),
                        new ExchangeVariable_String("repos_emerg", ""),
                        new ExchangeVariable_String("responsable", ""),
                        new ExchangeVariable_String("telefono", "")
                        };
                        nInitialField=appendFields(fields);
                }



                // Named "descargo" like the top-level one, but it is reached only through
                // DescargoAlternativa2.getDescargo.
                public Descargo() {
                        this("descargo",false,false);
                        writeArranger(
                                new isf.servlets.StructureArrangerNudeImpl2(this));
                }

                // As in the top-level class, the getters that return a wrapper pass false and the
                // primitive ones pass true.
                @SuppressWarnings({"unchecked"})
                public String getAfectaComent()
                                throws InvalidRequest  {
                        return (String)readFieldValue(fields[nInitialField+0],false);
                }


                public boolean existsAfectaComent(){
                        try{
                                return getAfectaComent()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public Long getAfectaGrupos()
                                throws InvalidRequest  {
                        return (Long)readFieldValue(fields[nInitialField+1],false);
                }


                public boolean existsAfectaGrupos(){
                        try{
                                return getAfectaGrupos()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public Long getCambioCausa()
                                throws InvalidRequest  {
                        return (Long)readFieldValue(fields[nInitialField+2],false);
                }


                public boolean existsCambioCausa(){
                        try{
                                return getCambioCausa()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public Long getCambioDatosEjec()
                                throws InvalidRequest  {
                        return (Long)readFieldValue(fields[nInitialField+3],false);
                }


                public boolean existsCambioDatosEjec(){
                        try{
                                return getCambioDatosEjec()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                // Offset 4, one of the boxed Long fields at offsets 1 to 7.
                @SuppressWarnings({"unchecked"})
                public Long getCambioDatosOns()
                                throws InvalidRequest  {
                        return (Long)readFieldValue(fields[nInitialField+4],false);
                }


                public boolean existsCambioDatosOns(){
                        try{
                                return getCambioDatosOns()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public Long getCambioTrabajo()
                                throws InvalidRequest  {
                        return (Long)readFieldValue(fields[nInitialField+5],false);
                }


                public boolean existsCambioTrabajo(){
                        try{
                                return getCambioTrabajo()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public Long getCambios()
                                throws InvalidRequest  {
                        return (Long)readFieldValue(fields[nInitialField+6],false);
                }


                public boolean existsCambios(){
                        try{
                                return getCambios()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public Long getCargarCentral()
                                throws InvalidRequest  {
                        return (Long)readFieldValue(fields[nInitialField+7],false);
                }


                public boolean existsCargarCentral(){
                        try{
                                return getCargarCentral()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                // Offset 8 begins the run of String fields at 8 to 20.
                @SuppressWarnings({"unchecked"})
                public String getCodCaracterizacion()
                                throws InvalidRequest  {
                        return (String)readFieldValue(fields[nInitialField+8],false);
                }


                public boolean existsCodCaracterizacion(){
                        try{
                                return getCodCaracterizacion()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public String getCodMotivacion()
                                throws InvalidRequest  {
                        return (String)readFieldValue(fields[nInitialField+9],false);
                }


                public boolean existsCodMotivacion(){
                        try{
                                return getCodMotivacion()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public String getCodNaturaleza()
                                throws InvalidRequest  {
                        return (String)readFieldValue(fields[nInitialField+10],false);
                }


                public boolean existsCodNaturaleza(){
                        try{
                                return getCodNaturaleza()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public String getCodRepos()
                                throws InvalidRequest  {
                        return (String)readFieldValue(fields[nInitialField+11],false);
                }


                public boolean existsCodRepos(){
                        try{
                                return getCodRepos()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public String getCodTipoIntervencion()
                                throws InvalidRequest  {
                        return (String)readFieldValue(fields[nInitialField+12],false);
                }


                public boolean existsCodTipoIntervencion(){
                        try{
                                return getCodTipoIntervencion()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                // Offset 13, returned exactly as read, with no trimming or length check.
                @SuppressWarnings({"unchecked"})
                public String getCodUsuarioAct()
                                throws InvalidRequest  {
                        return (String)readFieldValue(fields[nInitialField+13],false);
                }


                public boolean existsCodUsuarioAct(){
                        try{
                                return getCodUsuarioAct()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public String getCondicionEsp()
                                throws InvalidRequest  {
                        return (String)readFieldValue(fields[nInitialField+14],false);
                }


                public boolean existsCondicionEsp(){
                        try{
                                return getCondicionEsp()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public String getCondicionFin()
                                throws InvalidRequest  {
                        return (String)readFieldValue(fields[nInitialField+15],false);
                }


                public boolean existsCondicionFin(){
                        try{
                                return getCondicionFin()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public String getCondicionPrev()
                                throws InvalidRequest  {
                        return (String)readFieldValue(fields[nInitialField+16],false);
                }


                public boolean existsCondicionPrev(){
                        try{
                                return getCondicionPrev()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public String getConsecuencia()
                                throws InvalidRequest  {
                        return (String)readFieldValue(fields[nInitialField+17],false);
                }


                public boolean existsConsecuencia(){
                        try{
                                return getConsecuencia()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public String getDesComentario()
                                throws InvalidRequest  {
                        return (String)readFieldValue(fields[nInitialField+18],false);
                }


                public boolean existsDesComentario(){
                        try{
                                return getDesComentario()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public String getDesTrabajoARealizar()
                                throws InvalidRequest  {
                        return (String)readFieldValue(fields[nInitialField+19],false);
                }


                public boolean existsDesTrabajoARealizar(){
                        try{
                                return getDesTrabajoARealizar()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public String getDuracion()
                                throws InvalidRequest  {
                        return (String)readFieldValue(fields[nInitialField+20],false);
                }


                public boolean existsDuracion(){
                        try{
                                return getDuracion()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                // Offset 21, the one Long between the two String runs.
                @SuppressWarnings({"unchecked"})
                public Long getEquipoPrincipal()
                                throws InvalidRequest  {
                        return (Long)readFieldValue(fields[nInitialField+21],false);
                }


                public boolean existsEquipoPrincipal(){
                        try{
                                return getEquipoPrincipal()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                // Offset 22, a String with no time zone conversion, unlike the DateTime fields
                // from 24.
                @SuppressWarnings({"unchecked"})
                public String getFFRepos()
                                throws InvalidRequest  {
                        return (String)readFieldValue(fields[nInitialField+22],false);
                }


                public boolean existsFFRepos(){
                        try{
                                return getFFRepos()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public String getFIRepos()
                                throws InvalidRequest  {
                        return (String)readFieldValue(fields[nInitialField+23],false);
                }


                public boolean existsFIRepos(){
                        try{
                                return getFIRepos()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                // This nested copy reads the session through __CenOpeDegeAlter__, the same way
                // the top-level Descargo does. DescargoAlternativa2 has no
                // session of its own.
                @SuppressWarnings({"unchecked"})
                public Date getFecHorFinIntTs()
                                throws InvalidRequest  {
                        return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField+24],false),__CenOpeDegeAlter__.currentSession().getUser().getId());
                }


                // Like the top-level version, this check goes through the time zone conversion and
                // reads the session user.
                public boolean existsFecHorFinIntTs(){
                        try{
                                return getFecHorFinIntTs()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public Date getFecHorFinRepos()
                                throws InvalidRequest  {
                        // Takes the user id from the same per-thread session as the top-level date
                        // getters, so both descargo copies convert dates for one user on a given
                        // thread.
                        return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField+25],false),__CenOpeDegeAlter__.currentSession().getUser().getId());
                }


                public boolean existsFecHorFinRepos(){
                        try{
                                return getFecHorFinRepos()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public Date getFecHorFinRevTs()
                                throws InvalidRequest  {
                        return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField+26],false),__CenOpeDegeAlter__.currentSession().getUser().getId());
                }


                public boolean existsFecHorFinRevTs(){
                        try{
                                return getFecHorFinRevTs()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public Date getFecHorFinTs()
                                throws InvalidRequest  {
                        // Offset 27. Both arguments are evaluated before the call, so the session
                        // user is read even when the raw value is null.
                        return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField+27],false),__CenOpeDegeAlter__.currentSession().getUser().getId());
                }


                public boolean existsFecHorFinTs(){
                        try{
                                return getFecHorFinTs()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public Date getFecHorIniIntTs()
                                throws InvalidRequest  {
                        // Offset 28, four places after its fin counterpart at 24, as in the
                        // top-level class.
                        return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField+28],false),__CenOpeDegeAlter__.currentSession().getUser().getId());
                }


                public boolean existsFecHorIniIntTs(){
                        try{
                                return getFecHorIniIntTs()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public Date getFecHorIniRepos()
                                throws InvalidRequest  {
                        // Offset 29, converted on every call with nothing cached.
                        return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField+29],false),__CenOpeDegeAlter__.currentSession().getUser().getId());
                }


                public boolean existsFecHorIniRepos(){
                        try{
                                return getFecHorIniRepos()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public Date getFecHorIniRevTs()
                                throws InvalidRequest  {
                        // Offset 30, the same conversion path as the other DateTime getters.
                        return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField+30],false),__CenOpeDegeAlter__.currentSession().getUser().getId());
                }


                public boolean existsFecHorIniRevTs(){
                        try{
                                return getFecHorIniRevTs()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public Date getFecHorIniTs()
                                throws InvalidRequest  {
                        // Offset 31 is the last DateTime field in this copy as well.
                        return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField+31],false),__CenOpeDegeAlter__.currentSession().getUser().getId());
                }


                public boolean existsFecHorIniTs(){
                        try{
                                return getFecHorIniTs()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public Long getIdCausa()
                                throws InvalidRequest  {
                        return (Long)readFieldValue(fields[nInitialField+32],false);
                }


                public boolean existsIdCausa(){
                        try{
                                return getIdCausa()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                // Offset 33, read with true and unboxed. existsIdDegeDescargo ignores the value
                // and checks only for InvalidRequest.
                @SuppressWarnings({"unchecked"})
                public long getIdDegeDescargo()
                                throws InvalidRequest  {
                        return((Long)readFieldValue(fields[nInitialField+33],true)).longValue();
                }


                public boolean existsIdDegeDescargo(){
                        try{
                                getIdDegeDescargo();
                                return true;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public long getIdDegeEstado()
                                throws InvalidRequest  {
                        // Offset 34, the second of the three primitive getters in this copy.
                        return((Long)readFieldValue(fields[nInitialField+34],true)).longValue();
                }


                public boolean existsIdDegeEstado(){
                        try{
                                getIdDegeEstado();
                                return true;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public Long getIdIngeRelMotivoTipogr()
                                throws InvalidRequest  {
                        return (Long)readFieldValue(fields[nInitialField+35],false);
                }


                public boolean existsIdIngeRelMotivoTipogr(){
                        try{
                                return getIdIngeRelMotivoTipogr()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public Long getNecDiurnos()
                                throws InvalidRequest  {
                        return (Long)readFieldValue(fields[nInitialField+36],false);
                }


                public boolean existsNecDiurnos(){
                        try{
                                return getNecDiurnos()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public Long getNecGestionable()
                                throws InvalidRequest  {
                        return (Long)readFieldValue(fields[nInitialField+37],false);
                }


                public boolean existsNecGestionable(){
                        try{
                                return getNecGestionable()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public Long getNecLaborable()
                                throws InvalidRequest  {
                        return (Long)readFieldValue(fields[nInitialField+38],false);
                }


                public boolean existsNecLaborable(){
                        try{
                                return getNecLaborable()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public Long getNumMinRepEmerg()
                                throws InvalidRequest  {
                        return (Long)readFieldValue(fields[nInitialField+39],false);
                }


                public boolean existsNumMinRepEmerg(){
                        try{
                                return getNumMinRepEmerg()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public Long getOns()
                                throws InvalidRequest  {
                        return (Long)readFieldValue(fields[nInitialField+40],false);
                }


                public boolean existsOns(){
                        try{
                                return getOns()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                // Offset 41, the third primitive getter, matching the top-level getOptimistLock.
                @SuppressWarnings({"unchecked"})
                public long getOptimistLock()
                                throws InvalidRequest  {
                        return((Long)readFieldValue(fields[nInitialField+41],true)).longValue();
                }


                // True whenever the read returns without InvalidRequest, so a lock value of 0
                // still counts as present.
                public boolean existsOptimistLock(){
                        try{
                                getOptimistLock();
                                return true;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public Long getOrigen()
                                throws InvalidRequest  {
                        return (Long)readFieldValue(fields[nInitialField+42],false);
                }


                public boolean existsOrigen(){
                        try{
                                return getOrigen()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public String getPreaviso()
                                throws InvalidRequest  {
                        return (String)readFieldValue(fields[nInitialField+43],false);
                }


                public boolean existsPreaviso(){
                        try{
                                return getPreaviso()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public String getReposEmerg()
                                throws InvalidRequest  {
                        return (String)readFieldValue(fields[nInitialField+44],false);
                }


                public boolean existsReposEmerg(){
                        try{
                                return getReposEmerg()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                @SuppressWarnings({"unchecked"})
                public String getResponsable()
                                throws InvalidRequest  {
                        return (String)readFieldValue(fields[nInitialField+45],false);
                }


                public boolean existsResponsable(){
                        try{
                                return getResponsable()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


                // Offset 46 is the last field; an appended field would take offset 47 in both
                // Descargo copies.
                @SuppressWarnings({"unchecked"})
                public String getTelefono()
                                throws InvalidRequest  {
                        return (String)readFieldValue(fields[nInitialField+46],false);
                }


                public boolean existsTelefono(){
                        try{
                                return getTelefono()!=null;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }


            }

        /**
         * Same single grupo child as the top-level ListaGrupos; its Grupo and Tramo are further
         * nested classes declared inside it.
         */
        @SuppressWarnings({"unchecked"})
        static public class ListaGrupos extends ExchangeStructure3 {
                private int nInitialComplexDefinition;



                // new Grupo() here resolves to DescargoAlternativa2.ListaGrupos.Grupo, the member
                // declared just below.
                protected ListaGrupos(String strName,boolean bRepeatable,boolean bMandatory) {
                        super(strName, bRepeatable, bMandatory);
                        ExchangeStructure complexDefinitions[] = {
                        new Grupo()
                        };
                        nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
                }



                // Named "lista_grupos", not repeatable; the repetition sits in the Grupo child.
                public ListaGrupos() {
                        this("lista_grupos",false,false);
                        writeArranger(
                                new isf.servlets.StructureArrangerNudeImpl2(this));
                }


                // Count read through readInstanceCount at offset 0; the indexes for getGrupo run
                // from 0 to this count minus one.
                public int getGrupoCount()
                        throws InvalidRequest  {
                        return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
                }

                // No range check is made here; an out-of-range i is left to readInstance.
                public DescargoAlternativa2.ListaGrupos.Grupo getGrupo(int i)
                        throws InvalidRequest  {
                        return(Grupo)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(i);
                }

                // Tests count > 0, so an empty list reports false.
                public boolean existsGrupo(){
                        try{
                                return getGrupoCount() > 0;
                        }
                        catch (InvalidRequest e){
                                return false;
                        }
                }

                // Same layout as the top-level Grupo: three fields at offsets 0 to 2, and a
                // repeatable tramo at complex offset 0.
                @SuppressWarnings({"unchecked"})
                static public class Grupo extends ExchangeStructure3 {
                        private int nInitialField;
                        private int nInitialComplexDefinition;



                        // new Tramo() resolves to the Tramo nested inside this Grupo, not to the
                        // one under the top-level ListaGrupos.
                        protected Grupo(String strName,boolean bRepeatable,boolean bMandatory) {
                                super(strName, bRepeatable, bMandatory);
                                ExchangeVariable fields[] = {
                                new ExchangeVariable_String("cod_nodo_asociado", "", true),
                                new ExchangeVariable_Long("id_dege_detalle", "", true),
                                new ExchangeVariable_Double("pot_disponible", "", true)
                                };
                                nInitialField=appendFields(fields);
                                ExchangeStructure complexDefinitions[] = {
                                new Tramo()
                                };
                                // Fields are appended first and the child definition second, each
                                // with its own returned base.
                                nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);

                        }



                        // Created with repeatable true, like the top-level grupo.
                        public Grupo() {
                                this("grupo",true,false);
                                writeArranger(
                                        new isf.servlets.StructureArrangerNudeImpl2(this));
                        }

                        // Offset 0, a String tested for null by its exists method.
                        @SuppressWarnings({"unchecked"})
                        public String getCodNodoAsociado()
                                        throws InvalidRequest  {
                                return (String)readFieldValue(fields[nInitialField+0],false);
                        }


                        public boolean existsCodNodoAsociado(){
                                try{
                                        return getCodNodoAsociado()!=null;
                                }
                                catch (InvalidRequest e){
                                        return false;
                                }
                        }


                        // Offset 1, read with true and unboxed to a primitive long.
                        @SuppressWarnings({"unchecked"})
                        public long getIdDegeDetalle()
                                        throws InvalidRequest  {
                                return((Long)readFieldValue(fields[nInitialField+1],true)).longValue();
                        }


                        public boolean existsIdDegeDetalle(){
                                try{
                                        getIdDegeDetalle();
                                        return true;
                                }
                                catch (InvalidRequest e){
                                        return false;
                                }
                        }


                        // Offset 2 among Grupo's fields; Tramo's pot_disponible is a separate
                        // slot.
                        @SuppressWarnings({"unchecked"})
                        public double getPotDisponible()
                                        throws InvalidRequest  {
                                return((Double)readFieldValue(fields[nInitialField+2],true)).doubleValue();
                        }


                        public boolean existsPotDisponible(){
                                try{
                                        getPotDisponible();
                                        return true;
                                }
                                catch (InvalidRequest e){
                                        return false;
                                }
                        }



                    // Counts the tramo instances reached through this Grupo object's child
                    // definition.
                    public int getTramoCount()
                                throws InvalidRequest  {
                                return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
                        }
                    // Callers bound i by getTramoCount(); no range check is made here.
                    public Tramo getTramo(int i)
                                throws InvalidRequest  {
                                return(Tramo)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(i);
                        }
                    // False for an empty tramo list as well as for a failed count.
                    public boolean existsTramo(){
                                try{
                                return getTramoCount() > 0;
                                } catch (InvalidRequest e){
                                return false;
                                }
                            }
                            // Eleven-field repeatable leaf, with the same offsets as the top-level
                            // Tramo.
                            @SuppressWarnings({"unchecked"})
                            static public class Tramo extends ExchangeStructure3 {
                                private int nInitialField;

                                // Field order matches the top-level Tramo, so getters at the same
                                // offset read same-named fields in both.
                                protected Tramo(String strName,boolean bRepeatable,boolean bMandatory) {
                                        super(strName, bRepeatable, bMandatory);
                                        ExchangeVariable fields[] = {
                                        new ExchangeVariable_Long("acum", ""),
                                        new ExchangeVariable_Double("ene_indisponible", "", true),
                                        new ExchangeVariable_DateTime("fecha_fin_tramo", "", true),
                                        new ExchangeVariable_DateTime("fecha_ini_tramo", "", true),
                                        new ExchangeVariable_Long("id_dege_tramos", ""),
                                        new ExchangeVariable_Long("id_dege_tramos_repos", ""),
                                        new ExchangeVariable_Long("num_orden", "", true),
                                        new ExchangeVariable_Double("pot_disponible", "", true),
                                        new ExchangeVariable_Double("pot_indisponible", "", true),
                                        new ExchangeVariable_Double("pot_nominal", "", true),
                                        new ExchangeVariable_Double("vapor", "")
                                        };
                                        nInitialField=appendFields(fields);
                                }

                                // Created with repeatable true, so each grupo can carry several
                                // tramo entries.
                                public Tramo() {
                                    this("tramo",true,false);
                                    writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
                                }

                                // Offset 0, a boxed optional Long.
                                @SuppressWarnings({"unchecked"})
                                public Long getAcum()
                                        throws InvalidRequest  {
                                        return (Long)readFieldValue(fields[nInitialField+0],false);
                                }


                                public boolean existsAcum(){
                                        try{
                                                return getAcum()!=null;
                                        }
                                        catch (InvalidRequest e){
                                                return false;
                                        }
                                }


                                // Offset 1, read with true and unboxed, so a non-null Double is
                                // needed for the unboxing to succeed.
                                @SuppressWarnings({"unchecked"})
                                public double getEneIndisponible()
                                        throws InvalidRequest  {
                                        return((Double)readFieldValue(fields[nInitialField+1],true)).doubleValue();
                                }


                                public boolean existsEneIndisponible(){
                                        try{
                                                getEneIndisponible();
                                                return true;
                                        }
                                        catch (InvalidRequest e){
                                                return false;
                                        }
                                }


                                // The nested Tramo reads the user id from
                                // the session stored by this thread as well, so both tramo lists convert
                                // dates for the same user.
                                @SuppressWarnings({"unchecked"})
                                public Date getFechaFinTramo()
                                        throws InvalidRequest  {
                                        return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField+2],false),__CenOpeDegeAlter__.currentSession().getUser().getId());
                                }


                                public boolean existsFechaFinTramo(){
                                        try{
                                                return getFechaFinTramo()!=null;
                                        }
                                        catch (InvalidRequest e){
                                                return false;
                                        }
                                }


                                // Offset 3, converted with the same per-thread session user as the
                                // end date at offset 2.
                                @SuppressWarnings({"unchecked"})
                                public Date getFechaIniTramo()
                                        throws InvalidRequest  {
                                        return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField+3],false),__CenOpeDegeAlter__.currentSession().getUser().getId());
                                }


                                public boolean existsFechaIniTramo(){
                                        try{
                                                return getFechaIniTramo()!=null;
                                        }
                                        catch (InvalidRequest e){
                                                return false;
                                        }
                                }


                                // Offset 4, an optional Long returned boxed.
                                @SuppressWarnings({"unchecked"})
                                public Long getIdDegeTramos()
                                        throws InvalidRequest  {
                                        return (Long)readFieldValue(fields[nInitialField+4],false);
                                }


                                public boolean existsIdDegeTramos(){
                                        try{
                                                return getIdDegeTramos()!=null;
                                        }
                                        catch (InvalidRequest e){
                                                return false;
                                        }
                                }


                                @SuppressWarnings({"unchecked"})
                                public Long getIdDegeTramosRepos()
                                        throws InvalidRequest  {
                                        return (Long)readFieldValue(fields[nInitialField+5],false);
                                }


                                public boolean existsIdDegeTramosRepos(){
                                        try{
                                                return getIdDegeTramosRepos()!=null;
                                        }
                                        catch (InvalidRequest e){
                                                return false;
                                        }
                                }


                                // Offset 6, returned as a boxed Long and tested for null.
                                @SuppressWarnings({"unchecked"})
                                public Long getNumOrden()
                                        throws InvalidRequest  {
                                        return (Long)readFieldValue(fields[nInitialField+6],false);
                                }


                                public boolean existsNumOrden(){
                                        try{
                                                return getNumOrden()!=null;
                                        }
                                        catch (InvalidRequest e){
                                                return false;
                                        }
                                }


                                // Offset 7 begins the Double fields read with true and unboxed.
                                @SuppressWarnings({"unchecked"})
                                public double getPotDisponible()
                                        throws InvalidRequest  {
                                        return((Double)readFieldValue(fields[nInitialField+7],true)).doubleValue();
                                }


                                public boolean existsPotDisponible(){
                                        try{
                                                getPotDisponible();
                                                return true;
                                        }
                                        catch (InvalidRequest e){
                                                return false;
                                        }
                                }


                                @SuppressWarnings({"unchecked"})
                                public double getPotIndisponible()
                                        throws InvalidRequest  {
                                        return((Double)readFieldValue(fields[nInitialField+8],true)).doubleValue();
                                }


                                public boolean existsPotIndisponible(){
                                        try{
                                                getPotIndisponible();
                                                return true;
                                        }
                                        catch (InvalidRequest e){
                                                return false;
                                        }
                                }


                                // Offset 9, in the same unboxed Double form as offsets 7, 8 and
                                // 10.
                                @SuppressWarnings({"unchecked"})
                                public double getPotNominal()
                                        throws InvalidRequest  {
                                        return((Double)readFieldValue(fields[nInitialField+9],true)).doubleValue();
                                }


                                public boolean existsPotNominal(){
                                        try{
                                                getPotNominal();
                                                return true;
                                        }
                                        catch (InvalidRequest e){
                                                return false;
                                        }
                                }


                                // Offset 10 is the last field of the innermost Tramo.
                                @SuppressWarnings({"unchecked"})
                                public double getVapor()
                                        throws InvalidRequest  {
                                        return((Double)readFieldValue(fields[nInitialField+10],true)).doubleValue();
                                }


                                // The value is ignored; only whether the read raises
                                // InvalidRequest decides the result.
                                public boolean existsVapor(){
                                        try{
                                                getVapor();
                                                return true;
                                        }
                                        catch (InvalidRequest e){
                                                return false;
                                        }
                                }


                            }

                    }


            }


    }


}
