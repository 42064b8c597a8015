/*
 * Declares a request and the exchange structures that read it: a root structure with one descargo
 * block and one lista_grupos block, which holds repeatable grupo entries, each of which holds
 * repeatable tramo entries. Each structure registers its fields or child definitions in its
 * constructor and keeps the offset returned by appendFields or appendComplexDefinitions. Every
 * getter reads at that offset plus the entry's position in the array, so the array order and the
 * getter indexes must stay in step. Object getters return a possibly null value, primitive getters
 * unbox, and each exists method turns InvalidRequest into false. Date getters in Descargo and
 * Tramo convert through CenBdiTimeZoneHelper with the user id of the session held by the root
 * structure.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Callers reach the two top-level blocks through these accessors. Each one comes in a pair: a
 * getter that may throw InvalidRequest and an exists check that returns a boolean instead.
 */
public interface ICenOpeDegeAltaRequest extends Request, IValidable
{
    /**
     * Declared to throw InvalidRequest when the block can't be read. existsDescargo is the
     * non-throwing form for callers that only need a yes or no.
     */
    Descargo getDescargo() throws InvalidRequest; 
    boolean existsDescargo(); 
    
    /**
     * Same pattern as getDescargo, for the lista_grupos block. The block itself may hold any
     * number of grupo entries.
     */
    ListaGrupos getListaGrupos() throws InvalidRequest; 
    boolean existsListaGrupos(); 
    
    
    /**
     * Root structure. Its constructor appends Descargo and then ListaGrupos as child definitions,
     * and its getters depend on that order. It also owns the session that every date getter in the
     * nested structures reads.
     */
    static class __CenOpeDegeAlta__ extends ExchangeStructure3
    {
        /**
         * Offset returned by appendComplexDefinitions for the first of the two children.
         * getDescargo adds 0 and getListaGrupos adds 1.
         */
        private int nInitialComplexDefinition; 
        
        /**
         * Builds the child definitions but writes no arranger. Only the public constructor writes
         * one, after this constructor has finished appending.
         */
        protected __CenOpeDegeAlta__( String strName, boolean bRepeatable, boolean bMandatory)
        {
            super( strName, bRepeatable, bMandatory); 
            
            // Each child is made with its own public constructor, so it arrives with its fixed
            // name, flags and arranger already set.
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
                new Descargo(), 
                new ListaGrupos()}; 
            
            // The order of the array above decides which offset each getter below must use.
            nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions); 
        }
        
        /**
         * Fixed name CenOpeDegeAlta; the repeatable and mandatory flags are both false.
         */
        public __CenOpeDegeAlta__()
        {
            this( "CenOpeDegeAlta", false, false); 
            
            // Runs after the this(...) call has appended both children, so the arranger is given
            // the structure with its full child list.
            writeArranger( new StructureArrangerNudeImpl2( this)); 
        }
        
        /**
         * Static, so one session serves every instance. The date getters of Descargo and Tramo
         * take the user id from the session that writeSession set on the calling thread, or from
         * this field if none was set there, so the requesting user's session must be written
         * before any date is read.
         */
        static Session SESSION = new Session()
        { 
            // The anonymous subclass overrides Session's initialValue hook so that it returns a
            // new plain Session. The static field starts out as an instance of this subclass.
            protected Session initialValue()
            { 
                return new Session(); 
            }; 
        };
        
        /**
         * Sets the session of the calling thread, and also replaces the static session for every
         * instance, not only this one.
         */
        void writeSession( Session sess) { SESSION = sess; THREAD_SESSION.set( sess); }
        /**
         * Returns the calling thread's session when writeSession ran on that thread, or on a
         * parent thread before the child was created. Otherwise it returns the static one.
         */
        Session readSession() { return currentSession(); }
        
        /**
         * Session set by writeSession on the calling thread.
         */
        private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>();
        
        /**
         * Shared by readSession and by every date getter in Descargo and Tramo. writeSession also
         * sets the static field, so a thread that never called writeSession gets whatever session
         * any thread wrote last, or the initial Session if none was written.
         */
        private static Session currentSession()
        {
            // THREAD_SESSION is an InheritableThreadLocal. A thread created after its parent
            // called writeSession starts with the parent's session here, even if it never calls
            // writeSession itself.
            Session sess = THREAD_SESSION.get();
            return ( sess != null) ? sess : SESSION;
        }
        
        
        /**
         * Reads instance 0 of the child definition at offset + 0. The constructor put a Descargo
         * there, so the cast holds only while Descargo stays first in the array.
         */
        public Descargo getDescargo() throws InvalidRequest 
        { 
            return (com.cydenex.ocen.operacion.servlets.ICenOpeDegeAltaRequest.Descargo)
                this.readFinalStructureForRead( nInitialComplexDefinition + 0).
                    readInstance( 0); 
        }
        
        /**
         * Gives false both for a null instance and for an InvalidRequest raised while reading it.
         */
        public boolean existsDescargo()
        { 
            try { return ( this.getDescargo() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        /**
         * Offset + 1 is ListaGrupos, the second entry of the constructor's array. Swapping the two
         * entries would give each getter the other block's type.
         */
        public ListaGrupos getListaGrupos() throws InvalidRequest 
        { 
            return (com.cydenex.ocen.operacion.servlets.ICenOpeDegeAltaRequest.ListaGrupos)
                this.readFinalStructureForRead( nInitialComplexDefinition + 1).
                    readInstance( 0); 
        }
        
        /**
         * Same pattern as existsDescargo: a null instance and a read failure both give false.
         */
        public boolean existsListaGrupos()
        { 
            try { return ( this.getListaGrupos() != null); } 
            catch( InvalidRequest e) { return false; }
        }
    
    }
    
    /**
     * Flat structure of 53 field definitions with no children. The public constructor makes it the
     * non-repeatable block named descargo, with its mandatory flag true.
     */
    static class Descargo extends ExchangeStructure3
    {
        /**
         * Offset of afecta_coment in the inherited fields array. Getter k reads
         * fields[nInitialField + k]; for example telefono, the 53rd and last entry, is read at +
         * 52.
         */
        private int nInitialField; 
        
        protected Descargo( String strName, boolean bRepeatable, boolean bMandatory)
        {
            super( strName, bRepeatable, bMandatory); 
            
            // The entries are in alphabetical order by name, and the getters index them by
            // position, so inserting a field in the middle shifts every later index. Three entries
            // take a third argument true: cod_nodo_asociado, cod_usu_solicitud and id_dege_estado.
            // Two String entries, f_f_repos and f_i_repos, have a non-empty second argument.
            ExchangeVariable[] fields = new ExchangeVariable[] {
                new ExchangeVariable_String( "afecta_coment", ""), 
                new ExchangeVariable_Long( "afecta_grupos", ""), 
                new ExchangeVariable_Long( "cargar_central", ""), 
                new ExchangeVariable_String( "cod_caracterizacion", ""), 
                new ExchangeVariable_String( "cod_clase_trab", ""), 
                new ExchangeVariable_String( "cod_modo_funcionam", ""), 
                new ExchangeVariable_String( "cod_motivacion", ""), 
                new ExchangeVariable_String( "cod_naturaleza", ""), 
                new ExchangeVariable_String( "cod_nodo_asociado", "", true), 
                new ExchangeVariable_String( "cod_repos", ""), 
                new ExchangeVariable_String( "cod_tipo_intervencion", ""), 
                new ExchangeVariable_String( "cod_tipo_trab", ""), 
                new ExchangeVariable_String( "cod_usu_solicitud", "", true), 
                new ExchangeVariable_String( "condicion_esp", ""), 
                new ExchangeVariable_String( "condicion_fin", ""), 
                new ExchangeVariable_String( "condicion_prev", ""), 
                new ExchangeVariable_String( "consecuencia", ""), 
                new ExchangeVariable_String( "des_comentario", ""), 
                new ExchangeVariable_String( "des_trabajo_a_realizar", ""), 
                new ExchangeVariable_Boolean( "diferido", ""), 
                new ExchangeVariable_String( "duracion", ""), 
                new ExchangeVariable_Long( "equipo_principal", ""), 
                new ExchangeVariable_String( "f_f_repos", "HH:mi"), 
                new ExchangeVariable_String( "f_i_repos", "HH:mi"), 
                new ExchangeVariable_DateTime( "fec_fin_nota", ""), 
                new ExchangeVariable_DateTime( "fec_hor_fin_int_ts", ""), 
                new ExchangeVariable_DateTime( "fec_hor_fin_repos", ""), 
                new ExchangeVariable_DateTime( "fec_hor_fin_rev_ts", ""), 
                new ExchangeVariable_DateTime( "fec_hor_fin_ts", ""), 
                new ExchangeVariable_DateTime( "fec_hor_ini_int_ts", ""), 
                new ExchangeVariable_DateTime( "fec_hor_ini_repos", ""), 
                new ExchangeVariable_DateTime( "fec_hor_ini_rev_ts", ""), 
                new ExchangeVariable_DateTime( "fec_hor_ini_ts", ""), 
                new ExchangeVariable_DateTime( "fec_nota", ""), 
                new ExchangeVariable_Boolean( "flg_relevante", ""), 
                new ExchangeVariable_Long( "id_causa", ""), 
                new ExchangeVariable_Long( "id_dege_estado", "", true), 
                new ExchangeVariable_Long( "id_dein_descargo", ""), 
                new ExchangeVariable_Long( "id_inge_incidencia", ""), 
                new ExchangeVariable_Long( "id_inge_rel_motivo_tipogr", ""), 
                new ExchangeVariable_Long( "nec_diurnos", ""), 
                new ExchangeVariable_Long( "nec_gestionable", ""), 
                new ExchangeVariable_Long( "nec_laborable", ""), 
                new ExchangeVariable_String( "neomante", ""), 
                new ExchangeVariable_String( "nota", ""), 
                new ExchangeVariable_Long( "num_min_rep_emerg", ""), 
                new ExchangeVariable_Long( "ons", ""), 
                new ExchangeVariable_Long( "origen", ""), 
                new ExchangeVariable_String( "preaviso", ""), 
                new ExchangeVariable_Long( "recurso_ext", ""), 
                new ExchangeVariable_String( "repos_emerg", ""), 
                new ExchangeVariable_String( "responsable", ""), 
                new ExchangeVariable_String( "telefono", "")}; 
            
            // appendFields is called only here, so the offset the getters rely on is fixed once
            // construction ends.
            this.nInitialField = appendFields( fields); 
        }
        
        public Descargo()
        {
            // Name descargo, not repeatable, mandatory flag true.
            this( "descargo", false, true); 
            
            writeArranger( new StructureArrangerNudeImpl2( this)); 
        }
        
        public String getAfectaComent() throws InvalidRequest 
        { 
            // Index 0, afecta_coment. The second argument false is what every nullable object
            // getter in this file passes; the primitive getters pass true.
            return (String)this.readFieldValue( this.fields[nInitialField + 0], false); 
        }
        
        public boolean existsAfectaComent()
        { 
            // An empty field and an unreadable one look the same to the caller: both give false.
            try { return ( this.getAfectaComent() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public Long getAfectaGrupos() throws InvalidRequest 
        { 
            // Index 1, afecta_grupos. The Long cast matches its ExchangeVariable_Long definition;
            // changing that entry's type would need this cast changed as well.
            return (Long)this.readFieldValue( this.fields[nInitialField + 1], false); 
        }
        
        public boolean existsAfectaGrupos()
        { 
            try { return ( this.getAfectaGrupos() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public Long getCargarCentral() throws InvalidRequest 
        { 
            // Index 2, cargar_central, returned as a boxed Long that may be null.
            return (Long)this.readFieldValue( this.fields[nInitialField + 2], false); 
        }
        
        public boolean existsCargarCentral()
        { 
            try { return ( this.getCargarCentral() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public String getCodCaracterizacion() throws InvalidRequest 
        { 
            // Index 3, cod_caracterizacion.
            return (String)this.readFieldValue( this.fields[nInitialField + 3], false); 
        }
        
        public boolean existsCodCaracterizacion()
        { 
            try { return ( this.getCodCaracterizacion() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public String getCodClaseTrab() throws InvalidRequest 
        { 
            // Index 4, cod_clase_trab.
            return (String)this.readFieldValue( this.fields[nInitialField + 4], false); 
        }
        
        public boolean existsCodClaseTrab()
        { 
            try { return ( this.getCodClaseTrab() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public String getCodModoFuncionam() throws InvalidRequest 
        { 
            // Index 5, cod_modo_funcionam.
            return (String)this.readFieldValue( this.fields[nInitialField + 5], false); 
        }
        
        public boolean existsCodModoFuncionam()
        { 
            try { return ( this.getCodModoFuncionam() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public String getCodMotivacion() throws InvalidRequest 
        { 
            // Index 6, cod_motivacion.
            return (String)this.readFieldValue( this.fields[nInitialField + 6], false); 
        }
        
        public boolean existsCodMotivacion()
        { 
            try { return ( this.getCodMotivacion() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public String getCodNaturaleza() throws InvalidRequest 
        { 
            // Index 7, cod_naturaleza.
            return (String)this.readFieldValue( this.fields[nInitialField + 7], false); 
        }
        
        public boolean existsCodNaturaleza()
        { 
            try { return ( this.getCodNaturaleza() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public String getCodNodoAsociado() throws InvalidRequest 
        { 
            // Index 8, cod_nodo_asociado. Its definition takes a third argument true, but this
            // getter still returns a nullable String, so callers check the value or use the exists
            // method.
            return (String)this.readFieldValue( this.fields[nInitialField + 8], false); 
        }
        
        public boolean existsCodNodoAsociado()
        { 
            try { return ( this.getCodNodoAsociado() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public String getCodRepos() throws InvalidRequest 
        { 
            // Index 9, cod_repos.
            return (String)this.readFieldValue( this.fields[nInitialField + 9], false); 
        }
        
        public boolean existsCodRepos()
        { 
            try { return ( this.getCodRepos() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public String getCodTipoIntervencion() throws InvalidRequest 
        { 
            // Index 10, cod_tipo_intervencion.
            return (String)this.readFieldValue( this.fields[nInitialField + 10], false); 
        }
        
        public boolean existsCodTipoIntervencion()
        { 
            try { return ( this.getCodTipoIntervencion() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public String getCodTipoTrab() throws InvalidRequest 
        { 
            // Index 11, cod_tipo_trab.
            return (String)this.readFieldValue( this.fields[nInitialField + 11], false); 
        }
        
        public boolean existsCodTipoTrab()
        { 
            try { return ( this.getCodTipoTrab() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public String getCodUsuSolicitud() throws InvalidRequest 
        { 
            // Index 12, cod_usu_solicitud. Like index 8, its definition takes a third argument
            // true, and it is read with false as a nullable String.
            return (String)this.readFieldValue( this.fields[nInitialField + 12], false); 
        }
        
        public boolean existsCodUsuSolicitud()
        { 
            try { return ( this.getCodUsuSolicitud() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public String getCondicionEsp() throws InvalidRequest 
        { 
            // Index 13, condicion_esp.
            return (String)this.readFieldValue( this.fields[nInitialField + 13], false); 
        }
        
        public boolean existsCondicionEsp()
        { 
            try { return ( this.getCondicionEsp() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public String getCondicionFin() throws InvalidRequest 
        { 
            // Index 14, condicion_fin.
            return (String)this.readFieldValue( this.fields[nInitialField + 14], false); 
        }
        
        public boolean existsCondicionFin()
        { 
            try { return ( this.getCondicionFin() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public String getCondicionPrev() throws InvalidRequest 
        { 
            // Index 15, condicion_prev.
            return (String)this.readFieldValue( this.fields[nInitialField + 15], false); 
        }
        
        public boolean existsCondicionPrev()
        { 
            try { return ( this.getCondicionPrev() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public String getConsecuencia() throws InvalidRequest 
        { 
            // Index 16, consecuencia.
            return (String)this.readFieldValue( this.fields[nInitialField + 16], false); 
        }
        
        public boolean existsConsecuencia()
        { 
            try { return ( this.getConsecuencia() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public String getDesComentario() throws InvalidRequest 
        { 
            // Index 17, des_comentario.
            return (String)this.readFieldValue( this.fields[nInitialField + 17], false); 
        }
        
        public boolean existsDesComentario()
        { 
            try { return ( this.getDesComentario() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public String getDesTrabajoARealizar() throws InvalidRequest 
        { 
            // Index 18, des_trabajo_a_realizar.
            return (String)this.readFieldValue( this.fields[nInitialField + 18], false); 
        }
        
        public boolean existsDesTrabajoARealizar()
        { 
            try { return ( this.getDesTrabajoARealizar() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public Boolean getDiferido() throws InvalidRequest 
        { 
            // Index 19, diferido. It is a boxed Boolean, so the caller can get true, false or
            // null.
            return (Boolean)this.readFieldValue( this.fields[nInitialField + 19], false); 
        }
        
        public boolean existsDiferido()
        { 
            // A present false value still makes this method return true; it reports presence, not
            // the flag's value.
            try { return ( this.getDiferido() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public String getDuracion() throws InvalidRequest 
        { 
            // Index 20, duracion. It is returned as a raw String and not parsed here.
            return (String)this.readFieldValue( this.fields[nInitialField + 20], false); 
        }
        
        public boolean existsDuracion()
        { 
            try { return ( this.getDuracion() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public Long getEquipoPrincipal() throws InvalidRequest 
        { 
            // Index 21, equipo_principal.
            return (Long)this.readFieldValue( this.fields[nInitialField + 21], false); 
        }
        
        public boolean existsEquipoPrincipal()
        { 
            try { return ( this.getEquipoPrincipal() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public String getFFRepos() throws InvalidRequest 
        { 
            // Index 22, f_f_repos. It is returned as a String even though its definition has a
            // format argument; it is not turned into a Date here.
            return (String)this.readFieldValue( this.fields[nInitialField + 22], false); 
        }
        
        public boolean existsFFRepos()
        { 
            try { return ( this.getFFRepos() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public String getFIRepos() throws InvalidRequest 
        { 
            // Index 23, f_i_repos, handled the same way as f_f_repos.
            return (String)this.readFieldValue( this.fields[nInitialField + 23], false); 
        }
        
        public boolean existsFIRepos()
        { 
            try { return ( this.getFIRepos() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public Date getFecFinNota() throws InvalidRequest 
        { 
            // Index 24, fec_fin_nota, the first of ten DateTime entries (indexes 24 to 33). Each
            // of them is cast to Date and then passed through the converter.
            Date dt = (Date)this.readFieldValue( this.fields[nInitialField + 24], false); 
            // Reads the calling thread's session of __CenOpeDegeAlta__. The conversion runs even when the field
            // is absent and dt is null, so the session must be set before any date getter runs.
            dt = CenBdiTimeZoneHelper.getInstance().convertToServerDate( 
            	dt, 
            	__CenOpeDegeAlta__.currentSession().getUser().getId());
            // Returns the converter's result, not the raw value read from the field.
            return dt;
        }
        
        public boolean existsFecFinNota()
        { 
            try { return ( this.getFecFinNota() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public Date getFecHorFinIntTs() throws InvalidRequest 
        { 
            // Index 25, fec_hor_fin_int_ts.
            Date dt = (Date)this.readFieldValue( this.fields[nInitialField + 25], false); 
            // Same conversion as in getFecFinNota. On a thread that never called writeSession, the
            // user id comes from the shared static session.
            dt = CenBdiTimeZoneHelper.getInstance().convertToServerDate( 
            	dt, 
            	__CenOpeDegeAlta__.currentSession().getUser().getId());
            return dt;
        }
        
        public boolean existsFecHorFinIntTs()
        { 
            try { return ( this.getFecHorFinIntTs() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public Date getFecHorFinRepos() throws InvalidRequest 
        { 
            // Index 26, fec_hor_fin_repos.
            Date dt = (Date)this.readFieldValue( this.fields[nInitialField + 26], false); 
            dt = CenBdiTimeZoneHelper.getInstance().convertToServerDate( 
            	dt, 
            	__CenOpeDegeAlta__.currentSession().getUser().getId());
            return dt;
        }
        
        public boolean existsFecHorFinRepos()
        { 
            // The result depends on the converted value, not only on the raw field, since the null
            // check runs after the conversion.
            try { return ( this.getFecHorFinRepos() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public Date getFecHorFinRevTs() throws InvalidRequest 
        { 
            // Index 27, fec_hor_fin_rev_ts.
            Date dt = (Date)this.readFieldValue( this.fields[nInitialField + 27], false); 
            dt = CenBdiTimeZoneHelper.getInstance().convertToServerDate( 
            	dt, 
            	__CenOpeDegeAlta__.currentSession().getUser().getId());
            return dt;
        }
        
        public boolean existsFecHorFinRevTs()
        { 
            try { return ( this.getFecHorFinRevTs() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public Date getFecHorFinTs() throws InvalidRequest 
        { 
            // Index 28, fec_hor_fin_ts.
            Date dt = (Date)this.readFieldValue( this.fields[nInitialField + 28], false); 
            dt = CenBdiTimeZoneHelper.getInstance().convertToServerDate( 
            	dt, 
            	__CenOpeDegeAlta__.currentSession().getUser().getId());
            return dt;
        }
        
        public boolean existsFecHorFinTs()
        { 
            try { return ( this.getFecHorFinTs() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public Date getFecHorIniIntTs() throws InvalidRequest 
        { 
            // Index 29, fec_hor_ini_int_ts.
            Date dt = (Date)this.readFieldValue( this.fields[nInitialField + 29], false); 
            dt = CenBdiTimeZoneHelper.getInstance().convertToServerDate( 
            	dt, 
            	__CenOpeDegeAlta__.currentSession().getUser().getId());
            return dt;
        }
        
        public boolean existsFecHorIniIntTs()
        { 
            try { return ( this.getFecHorIniIntTs() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public Date getFecHorIniRepos() throws InvalidRequest 
        { 
            // Index 30, fec_hor_ini_repos.
            Date dt = (Date)this.readFieldValue( this.fields[nInitialField + 30], false); 
            dt = CenBdiTimeZoneHelper.getInstance().convertToServerDate( 
            	dt, 
            	__CenOpeDegeAlta__.currentSession().getUser().getId());
            return dt;
        }
        
        public boolean existsFecHorIniRepos()
        { 
            try { return ( this.getFecHorIniRepos() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public Date getFecHorIniRevTs() throws InvalidRequest 
        { 
            // Index 31, fec_hor_ini_rev_ts.
            Date dt = (Date)this.readFieldValue( this.fields[nInitialField + 31], false); 
            dt = CenBdiTimeZoneHelper.getInstance().convertToServerDate( 
            	dt, 
            	__CenOpeDegeAlta__.currentSession().getUser().getId());
            return dt;
        }
        
        public boolean existsFecHorIniRevTs()
        { 
            try { return ( this.getFecHorIniRevTs() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public Date getFecHorIniTs() throws InvalidRequest 
        { 
            // Index 32, fec_hor_ini_ts.
            Date dt = (Date)this.readFieldValue( this.fields[nInitialField + 32], false); 
            dt = CenBdiTimeZoneHelper.getInstance().convertToServerDate( 
            	dt, 
            	__CenOpeDegeAlta__.currentSession().getUser().getId());
            return dt;
        }
        
        public boolean existsFecHorIniTs()
        { 
            try { return ( this.getFecHorIniTs() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public Date getFecNota() throws InvalidRequest 
        { 
            // Index 33, fec_nota, the last DateTime entry. The flags follow at index 34.
            Date dt = (Date)this.readFieldValue( this.fields[nInitialField + 33], false); 
            dt = CenBdiTimeZoneHelper.getInstance().convertToServerDate( 
            	dt, 
            	__CenOpeDegeAlta__.currentSession().getUser().getId());
            return dt;
        }
        
        public boolean existsFecNota()
        { 
            try { return ( this.getFecNota() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public Boolean getFlgRelevante() throws InvalidRequest 
        { 
            // Index 34, flg_relevante, a boxed Boolean like diferido.
            return (Boolean)this.readFieldValue( this.fields[nInitialField + 34], false); 
        }
        
        public boolean existsFlgRelevante()
        { 
            try { return ( this.getFlgRelevante() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public Long getIdCausa() throws InvalidRequest 
        { 
            // Index 35, id_causa.
            return (Long)this.readFieldValue( this.fields[nInitialField + 35], false); 
        }
        
        public boolean existsIdCausa()
        { 
            try { return ( this.getIdCausa() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public long getIdDegeEstado() throws InvalidRequest 
        { 
            // Index 36, id_dege_estado. It is read with true and unboxed to a primitive long, so
            // this getter never returns null.
            return ((Long)this.readFieldValue( this.fields[nInitialField + 36], true)).longValue(); 
        }
        
        public boolean existsIdDegeEstado()
        { 
            // The primitive result can't be null, so presence means only that the getter returned
            // without InvalidRequest.
            try { this.getIdDegeEstado(); return true; } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public long getIdDeinDescargo() throws InvalidRequest 
        { 
            // Index 37, id_dein_descargo. It is read with true and unboxed like index 36, although
            // its definition has no third argument.
            return ((Long)this.readFieldValue( this.fields[nInitialField + 37], true)).longValue(); 
        }
        
        public boolean existsIdDeinDescargo()
        { 
            // Same rule as existsIdDegeEstado: any normal return counts as present.
            try { this.getIdDeinDescargo(); return true; } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public Long getIdIngeIncidencia() throws InvalidRequest 
        { 
            // Index 38, id_inge_incidencia, back to nullable Long getters.
            return (Long)this.readFieldValue( this.fields[nInitialField + 38], false); 
        }
        
        public boolean existsIdIngeIncidencia()
        { 
            try { return ( this.getIdIngeIncidencia() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public Long getIdIngeRelMotivoTipogr() throws InvalidRequest 
        { 
            // Index 39, id_inge_rel_motivo_tipogr.
            return (Long)this.readFieldValue( this.fields[nInitialField + 39], false); 
        }
        
        public boolean existsIdIngeRelMotivoTipogr()
        { 
            try { return ( this.getIdIngeRelMotivoTipogr() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public Long getNecDiurnos() throws InvalidRequest 
        { 
            // Index 40, nec_diurnos.
            return (Long)this.readFieldValue( this.fields[nInitialField + 40], false); 
        }
        
        public boolean existsNecDiurnos()
        { 
            try { return ( this.getNecDiurnos() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public Long getNecGestionable() throws InvalidRequest 
        { 
            // Index 41, nec_gestionable.
            return (Long)this.readFieldValue( this.fields[nInitialField + 41], false); 
        }
        
        public boolean existsNecGestionable()
        { 
            try { return ( this.getNecGestionable() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public Long getNecLaborable() throws InvalidRequest 
        { 
            // Index 42, nec_laborable.
            return (Long)this.readFieldValue( this.fields[nInitialField + 42], false); 
        }
        
        public boolean existsNecLaborable()
        { 
            try { return ( this.getNecLaborable() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public String getNeomante() throws InvalidRequest 
        { 
            // Index 43, neomante.
            return (String)this.readFieldValue( this.fields[nInitialField + 43], false); 
        }
        
        public boolean existsNeomante()
        { 
            try { return ( this.getNeomante() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public String getNota() throws InvalidRequest 
        { 
            // Index 44, nota.
            return (String)this.readFieldValue( this.fields[nInitialField + 44], false); 
        }
        
        public boolean existsNota()
        { 
            try { return ( this.getNota() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public Long getNumMinRepEmerg() throws InvalidRequest 
        { 
            // Index 45, num_min_rep_emerg.
            return (Long)this.readFieldValue( this.fields[nInitialField + 45], false); 
        }
        
        public boolean existsNumMinRepEmerg()
        { 
            try { return ( this.getNumMinRepEmerg() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public Long getOns() throws InvalidRequest 
        { 
            // Index 46, ons.
            return (Long)this.readFieldValue( this.fields[nInitialField + 46], false); 
        }
        
        public boolean existsOns()
        { 
            try { return ( this.getOns() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public Long getOrigen() throws InvalidRequest 
        { 
            // Index 47, origen.
            return (Long)this.readFieldValue( this.fields[nInitialField + 47], false); 
        }
        
        public boolean existsOrigen()
        { 
            try { return ( this.getOrigen() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public String getPreaviso() throws InvalidRequest 
        { 
            // Index 48, preaviso, a String and not a number.
            return (String)this.readFieldValue( this.fields[nInitialField + 48], false); 
        }
        
        public boolean existsPreaviso()
        { 
            try { return ( this.getPreaviso() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public Long getRecursoExt() throws InvalidRequest 
        { 
            // Index 49, recurso_ext.
            return (Long)this.readFieldValue( this.fields[nInitialField + 49], false); 
        }
        
        public boolean existsRecursoExt()
        { 
            try { return ( this.getRecursoExt() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public String getReposEmerg() throws InvalidRequest 
        { 
            // Index 50, repos_emerg.
            return (String)this.readFieldValue( this.fields[nInitialField + 50], false); 
        }
        
        public boolean existsReposEmerg()
        { 
            try { return ( this.getReposEmerg() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public String getResponsable() throws InvalidRequest 
        { 
            // Index 51, responsable.
            return (String)this.readFieldValue( this.fields[nInitialField + 51], false); 
        }
        
        public boolean existsResponsable()
        { 
            try { return ( this.getResponsable() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        public String getTelefono() throws InvalidRequest 
        { 
            // Index 52, telefono, the last entry. A new field added after it would take index 53.
            return (String)this.readFieldValue( this.fields[nInitialField + 52], false); 
        }
        
        public boolean existsTelefono()
        { 
            try { return ( this.getTelefono() != null); } 
            catch( InvalidRequest e) { return false; }
        }
        
    
    }
    
    /**
     * Holds the repeatable grupo entries. It has no fields of its own, only the Grupo child
     * definition at offset + 0.
     */
    static class ListaGrupos extends ExchangeStructure3
    {
        /**
         * Offset of the single Grupo definition. Both the count and the indexed getter below add 0
         * to it.
         */
        private int nInitialComplexDefinition; 
        
        protected ListaGrupos( String strName, boolean bRepeatable, boolean bMandatory)
        {
            super( strName, bRepeatable, bMandatory); 
            
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
                new Grupo()}; 
            
            nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions); 
        }
        
        public ListaGrupos()
        {
            // Name lista_grupos; neither repeatable nor mandatory.
            this( "lista_grupos", false, false); 
            
            writeArranger( new StructureArrangerNudeImpl2( this)); 
        }
        
        public int getGrupoCount() throws InvalidRequest 
        { 
            // Reads the instance count of the same Grupo definition that getGrupo indexes into.
            return this.readFinalStructureForRead( nInitialComplexDefinition + 0).
                    readInstanceCount(); 
        }
        
        /**
         * nNth picks one of the repeated grupo instances, unlike the root's getters, which always
         * read instance 0.
         */
        public Grupo getGrupo( int nNth) throws InvalidRequest 
        { 
            return (com.cydenex.ocen.operacion.servlets.ICenOpeDegeAltaRequest.ListaGrupos.Grupo)
                this.readFinalStructureForRead( nInitialComplexDefinition + 0).
                    readInstance( nNth); 
        }
        
        public boolean existsGrupo()
        { 
            // Works from the count, so zero grupos give false without reading any instance. An
            // InvalidRequest also gives false.
            try { return ( this.getGrupoCount() > 0); } 
            catch( InvalidRequest e) { return false; }
        }
        
        
        /**
         * Repeatable entry with two fields and one repeatable Tramo child. Fields and children
         * keep separate offsets.
         */
        static public class Grupo extends ExchangeStructure3
        {
            /**
             * Offset of cod_nodo_asociado. pot_nominal is at + 1.
             */
            private int nInitialField; 
            /**
             * Offset of the Tramo definition. It is separate from nInitialField, so adding a field
             * does not move Tramo's index.
             */
            private int nInitialComplexDefinition; 
            
            protected Grupo( String strName, boolean bRepeatable, boolean bMandatory)
            {
                super( strName, bRepeatable, bMandatory); 
                
                // cod_nodo_asociado is at index 0 and pot_nominal at index 1; both definitions
                // take a third argument true.
                ExchangeVariable[] fields = new ExchangeVariable[] {
                    new ExchangeVariable_String( "cod_nodo_asociado", "", true), 
                    new ExchangeVariable_Double( "pot_nominal", "", true)}; 
                
                this.nInitialField = appendFields( fields); 
                
                // Appended after the fields and tracked by its own offset.
                ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
                    new Tramo()}; 
                
                nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions); 
            }
            
            public Grupo()
            {
                // Name grupo with the repeatable flag true, which is why ListaGrupos reads it by
                // position.
                this( "grupo", true, false); 
                
                writeArranger( new StructureArrangerNudeImpl2( this)); 
            }
            
            public String getCodNodoAsociado() throws InvalidRequest 
            { 
                // Index 0. It is read with false and so can return null, unlike pot_nominal.
                return (String)this.readFieldValue( this.fields[nInitialField + 0], false); 
            }
            
            public boolean existsCodNodoAsociado()
            { 
                try { return ( this.getCodNodoAsociado() != null); } 
                catch( InvalidRequest e) { return false; }
            }
            
            
            public double getPotNominal() throws InvalidRequest 
            { 
                // Index 1, read with true and unboxed to a primitive double. To tell a missing
                // value apart, use existsPotNominal, which catches InvalidRequest.
                return ((Double)this.readFieldValue( this.fields[nInitialField + 1], true)).doubleValue(); 
            }
            
            public boolean existsPotNominal()
            { 
                try { this.getPotNominal(); return true; } 
                catch( InvalidRequest e) { return false; }
            }
            
            
            public int getTramoCount() throws InvalidRequest 
            { 
                // Number of tramo instances within this grupo only; each grupo has its own set.
                return this.readFinalStructureForRead( nInitialComplexDefinition + 0).
                        readInstanceCount(); 
            }
            
            public Tramo getTramo( int nNth) throws InvalidRequest 
            { 
                // nNth picks one tramo within this grupo, in the same way ListaGrupos.getGrupo
                // picks a grupo.
                return (com.cydenex.ocen.operacion.servlets.ICenOpeDegeAltaRequest.ListaGrupos.Grupo.Tramo)
                    this.readFinalStructureForRead( nInitialComplexDefinition + 0).
                        readInstance( nNth); 
            }
            
            public boolean existsTramo()
            { 
                // Zero tramos or an InvalidRequest both give false.
                try { return ( this.getTramoCount() > 0); } 
                catch( InvalidRequest e) { return false; }
            }
            
            
            /**
             * Repeatable entry of nine fields, read per grupo through getTramo. Its two date
             * getters use the root structure's session, as Descargo's do.
             */
            static public class Tramo extends ExchangeStructure3
            {
                /**
                 * Offset of acum. vapor, the ninth entry, is at + 8.
                 */
                private int nInitialField; 
                
                protected Tramo( String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super( strName, bRepeatable, bMandatory); 
                    
                    // Five entries take a third argument true: ene_indisponible, both tramo dates,
                    // and both pot_ values. Their order, alphabetical by name, fixes the indexes
                    // the getters use.
                    ExchangeVariable[] fields = new ExchangeVariable[] {
                        new ExchangeVariable_Long( "acum", ""), 
                        new ExchangeVariable_Double( "ene_indisponible", "", true), 
                        new ExchangeVariable_DateTime( "fecha_fin_tramo", "", true), 
                        new ExchangeVariable_DateTime( "fecha_ini_tramo", "", true), 
                        new ExchangeVariable_Long( "id_dege_tramos_repos", ""), 
                        new ExchangeVariable_Double( "pot_disponible", "", true), 
                        new ExchangeVariable_Double( "pot_indisponible", "", true), 
                        new ExchangeVariable_String( "tipo_inspeccion", ""), 
                        new ExchangeVariable_Double( "vapor", "")}; 
                    
                    this.nInitialField = appendFields( fields); 
                }
                
                public Tramo()
                {
                    // Name tramo with the repeatable flag true.
                    this( "tramo", true, false); 
                    
                    writeArranger( new StructureArrangerNudeImpl2( this)); 
                }
                
                public Long getAcum() throws InvalidRequest 
                { 
                    // Index 0, acum, a nullable Long.
                    return (Long)this.readFieldValue( this.fields[nInitialField + 0], false); 
                }
                
                public boolean existsAcum()
                { 
                    try { return ( this.getAcum() != null); } 
                    catch( InvalidRequest e) { return false; }
                }
                
                
                public double getEneIndisponible() throws InvalidRequest 
                { 
                    // Index 1, ene_indisponible, read with true and unboxed to double.
                    return ((Double)this.readFieldValue( this.fields[nInitialField + 1], true)).doubleValue(); 
                }
                
                public boolean existsEneIndisponible()
                { 
                    try { this.getEneIndisponible(); return true; } 
                    catch( InvalidRequest e) { return false; }
                }
                
                
                /**
                 * Tramo dates use the session of __CenOpeDegeAlta__, not one of their own.
                 * The conversion therefore uses the user of the session set on the calling thread.
                 */
                public Date getFechaFinTramo() throws InvalidRequest 
                { 
                    // Index 2, fecha_fin_tramo. It is read with false as a nullable Date, even
                    // though its definition takes a third argument true, and then converted.
                    Date dt = (Date)this.readFieldValue( this.fields[nInitialField + 2], false); 
                    dt = CenBdiTimeZoneHelper.getInstance().convertToServerDate( 
                    	dt, 
                    	__CenOpeDegeAlta__.currentSession().getUser().getId());
                    return dt;
                }
                
                public boolean existsFechaFinTramo()
                { 
                    // The null check applies to the converted date, so it depends on what the
                    // converter returns for the raw value.
                    try { return ( this.getFechaFinTramo() != null); } 
                    catch( InvalidRequest e) { return false; }
                }
                
                
                public Date getFechaIniTramo() throws InvalidRequest 
                { 
                    // Index 3, fecha_ini_tramo. The conversion and the session rules are the same
                    // as for fecha_fin_tramo.
                    Date dt = (Date)this.readFieldValue( this.fields[nInitialField + 3], false); 
                    dt = CenBdiTimeZoneHelper.getInstance().convertToServerDate( 
                    	dt, 
                    	__CenOpeDegeAlta__.currentSession().getUser().getId());
                    return dt;
                }
                
                public boolean existsFechaIniTramo()
                { 
                    try { return ( this.getFechaIniTramo() != null); } 
                    catch( InvalidRequest e) { return false; }
                }
                
                
                public Long getIdDegeTramosRepos() throws InvalidRequest 
                { 
                    // Index 4, id_dege_tramos_repos, a nullable Long.
                    return (Long)this.readFieldValue( this.fields[nInitialField + 4], false); 
                }
                
                public boolean existsIdDegeTramosRepos()
                { 
                    try { return ( this.getIdDegeTramosRepos() != null); } 
                    catch( InvalidRequest e) { return false; }
                }
                
                
                public double getPotDisponible() throws InvalidRequest 
                { 
                    // Index 5, pot_disponible, read with true and unboxed.
                    return ((Double)this.readFieldValue( this.fields[nInitialField + 5], true)).doubleValue(); 
                }
                
                public boolean existsPotDisponible()
                { 
                    try { this.getPotDisponible(); return true; } 
                    catch( InvalidRequest e) { return false; }
                }
                
                
                public double getPotIndisponible() throws InvalidRequest 
                { 
                    // Index 6, pot_indisponible, read the same way as index 5.
                    return ((Double)this.readFieldValue( this.fields[nInitialField + 6], true)).doubleValue(); 
                }
                
                public boolean existsPotIndisponible()
                { 
                    try { this.getPotIndisponible(); return true; } 
                    catch( InvalidRequest e) { return false; }
                }
                
                
                public String getTipoInspeccion() throws InvalidRequest 
                { 
                    // Index 7, tipo_inspeccion, a nullable String.
                    return (String)this.readFieldValue( this.fields[nInitialField + 7], false); 
                }
                
                public boolean existsTipoInspeccion()
                { 
                    try { return ( this.getTipoInspeccion() != null); } 
                    catch( InvalidRequest e) { return false; }
                }
                
                
                public double getVapor() throws InvalidRequest 
                { 
                    // Index 8, vapor. It is read with true and unboxed like the pot_ fields,
                    // although its definition has no third argument.
                    return ((Double)this.readFieldValue( this.fields[nInitialField + 8], true)).doubleValue(); 
                }
                
                public boolean existsVapor()
                { 
                    // Presence here means only that the getter returned without InvalidRequest.
                    try { this.getVapor(); return true; } 
                    catch( InvalidRequest e) { return false; }
                }
                
            
            }
        
        }
    
    }

}
