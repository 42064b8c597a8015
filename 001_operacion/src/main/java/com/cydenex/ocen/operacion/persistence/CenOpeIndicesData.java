/*
 * Holds the parameters of an indices query (start and end time strings, maxMin, option, grouping
 * mode and a whole-number percentage) together with a list of Grupo entries. An instance is filled
 * in one of three ways: copied from another instance plus a Grupo vector, built from raw values
 * plus a vector of Hashtables, or built from a request's NodoDatos. The request path turns each
 * grouping into a Hashtable and then takes the same route as the raw-value path through
 * communConstructor. Callers then read the groups back with numGrupos and getGrupo.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeIndicesRequest;

import isf.servlets.InvalidRequest;

import java.util.Hashtable;
import java.util.Vector;

public class CenOpeIndicesData {
	/**
	 * Set to the caller's value by the copying constructor and to "" by communConstructor; the
	 * no-arg constructor leaves it null.
	 */
	public String NodoReferencia = null;
	private String	fecHorIni = null;
    private String	fecHorFin = null;
    private long	maxMin = 0;
    
    /**
     * These long fields use 0 as "not set", since each setNull method stores 0, which is also
     * their default.
     */
    private long	opcion = 0;
    private long	modoAgrupacion = 0;
    private long	porcenUfg = 0;
    /**
     * Holds only Grupo objects; it stays null after the no-arg constructor until another
     * constructor fills it.
     */
    private Vector  vGrupos = null;
    public CenOpeDatoEnergia datoEnergia;

    /*
     * Public Clase Grupo
     */
    public class Grupo{
	    private String	codGrupo = null;
	    private String	tipoNodo = null;
	    private String	codFuncional = null;
	    private String	nomFuncional = null;
	    private String  codFuncPadre = null;
	    private String  valorCaracteristica = null;
	    /**
	     * In communConstructor these three flags are parsed from strings with Long.parseLong, for
	     * example "1" becomes 1.
	     */
	    private long    indTodoNodo = 0;
	    private long    indSelecNodo = 0;
	    private long    indGrupo = 0;
	    /**
	     * Becomes 0 when the "UfgGrupo" entry given to communConstructor is an empty string.
	     */
	    private double	porcUfgGrupo = 0;
	    private String	fecPuestaEnMarcha = null;
	    
	    /**
	     * Copies all eleven fields of the source; Grupo is an inner class, so every new Grupo also
	     * needs an enclosing CenOpeIndicesData instance.
	     */
	    public Grupo(Grupo grupo) {
	       codGrupo = grupo.codGrupo;
	       tipoNodo = grupo.tipoNodo;
	       codFuncional = grupo.codFuncional;
	       codFuncPadre = grupo.codFuncPadre;
	       valorCaracteristica = grupo.valorCaracteristica;
	       indTodoNodo = grupo.indTodoNodo;
	       indSelecNodo = grupo.indSelecNodo;
	       indGrupo = grupo.indGrupo;
	       nomFuncional = grupo.nomFuncional;
	       porcUfgGrupo = grupo.porcUfgGrupo;
	       fecPuestaEnMarcha = grupo.fecPuestaEnMarcha;
	    }
	    
	    /**
	     * The name comes second, before the node type, which differs from the field order; both
	     * callers in this class pass arguments in this order.
	     */
	    public Grupo(	String cGrupo, 
	    				String cNomFuncional, 
	    				String cTipoNodo, 
	    				String cCodFuncional, 
	    				String cCodFuncPadre, 
	    				String cValorCaracteristica,
	    				long iIndTodo,
	    				long iIndSelec,
	    				long iIndGrupo,
	    				double cPorcUfgGrupo,
	    				String cFecPuestaMarcha) {
	       codGrupo = cGrupo;
	       nomFuncional = cNomFuncional;
	       tipoNodo = cTipoNodo;
	       codFuncional = cCodFuncional;
	       codFuncPadre = cCodFuncPadre;
	       valorCaracteristica = cValorCaracteristica;
	       indTodoNodo = iIndTodo;
	       indSelecNodo = iIndSelec;
	       indGrupo = iIndGrupo;
	       porcUfgGrupo = cPorcUfgGrupo;
	       fecPuestaEnMarcha = cFecPuestaMarcha;
	    }

	    /**
	     * Leaves the strings null and the numbers 0.
	     */
	    public Grupo() {
	    }
	    public String getCodGrupo() {
	       return codGrupo;
	    }
	    
	    public String getNomFuncional() {
	       return nomFuncional;
	    }
	    
	    public String getCodFuncional() {
	       return codFuncional;
	    }
	    
	    public String getTipoNodo() {
	       return tipoNodo;
	    }
	    public String getCodFuncPadre() {
	       return codFuncPadre;
	    }
	    public String getValorCaracteristica() {
	       return valorCaracteristica;
	    }
	    public long getIndTodoNodo() {
	       return indTodoNodo;
	    }
	    public long getIndSelecNodo() {
	       return indSelecNodo;
	    }
	    public long getIndGrupo() {
	       return indGrupo;
	    }
	    public double getPorcUfgGrupo(){
	       return porcUfgGrupo;
	    }

		public String getFechaPuestaEnMarcha(){
           return fecPuestaEnMarcha;
		}
	    
	} //Fin clase Grupo
    
    /*
     * Constructores de la clase
     */
   
   public CenOpeIndicesData()  {
   }
   
   /**
    * datos must be non-null, and every element of datosGrupos must be a Grupo or the cast throws
    * ClassCastException; the scalars are copied through the getters and setters.
    */
   public CenOpeIndicesData(CenOpeIndicesData datos, Vector datosGrupos, String nodoReferencia)   {
       // Precondition: datosGrupos is not null
       
           setFecHorIni(datos.getFecHorIni());
           setFecHorFin(datos.getFecHorFin());
           setMaxMin(datos.getMaxMin());
           setModoAgrupacion(datos.getModoAgrupacion());
           setPorcenUfg(datos.getPorcenUfg());
           setOpcion(datos.getOpcion());
           NodoReferencia = nodoReferencia;
           // Sized to the source list so that adding one new Grupo per source element needs no
           // regrowth.
           vGrupos = new Vector(datosGrupos.size());
           String codGrupo = null;
    	   String nomFuncional = null;
    	   String tipoNodo = null;
    	   String codFuncional = null;
    	   String codFunPadre = null;
           String valorCarac = null;
    	   String sFecPuestaMarcha = null;
    	   double porcUfg = 0;
    	   long indTodoNodo = 0;
           long indSelecNodo = 0;
           long indGrupo = 0;
    	   Grupo grupo = null;
    	   for (int i=0; i<datosGrupos.size(); i++){
    	       Grupo datosGrupo = (Grupo)datosGrupos.get(i);

    	       codGrupo = datosGrupo.getCodGrupo();
	           nomFuncional = datosGrupo.getNomFuncional();
	           tipoNodo = datosGrupo.getTipoNodo();
	           codFuncional = datosGrupo.getCodFuncional();
	           codFunPadre = datosGrupo.getCodFuncPadre();
	           valorCarac = datosGrupo.getValorCaracteristica();
	           sFecPuestaMarcha = datosGrupo.getFechaPuestaEnMarcha();
	           porcUfg = datosGrupo.getPorcUfgGrupo();
	           indTodoNodo = datosGrupo.getIndTodoNodo();
               indSelecNodo = datosGrupo.getIndSelecNodo();
               indGrupo = datosGrupo.getIndGrupo();
	           // Rebuilds each group as a new Grupo bound to this instance, so the two instances
	           // share no Grupo objects.
	           grupo = new Grupo (codGrupo, nomFuncional, tipoNodo, codFuncional, codFunPadre, valorCarac, indTodoNodo, indSelecNodo, indGrupo, porcUfg, sFecPuestaMarcha);
	           vGrupos.addElement(grupo);
    	   }
   }
   
    /**
     * All parsing and list building happens in communConstructor, so a malformed grouping
     * Hashtable fails here with a runtime exception.
     */
    public CenOpeIndicesData(String _fecHorIni , String _fecHorFin , long _maxMin , long _modoAgrupacion, long _porcenUfg, long _Opcion, Vector vAgrupacion) throws InvalidRequest  {
        communConstructor(this,_fecHorIni , _fecHorFin , _maxMin , _modoAgrupacion, _porcenUfg, _Opcion, vAgrupacion);
    }

    /**
     * Fills indicesData, which every caller here passes as this, and replaces its group list with
     * one Grupo per Hashtable in vAgrupacion, read by fixed string keys.
     */
    private void communConstructor(CenOpeIndicesData indicesData, String _fecHorIni , String _fecHorFin , long _maxMin, long _modoAgrupacion, long _porcenUfg, long _Opcion, Vector vAgrupacion)
                    throws InvalidRequest 
    {
		indicesData.setFecHorIni(_fecHorIni);
		indicesData.setFecHorFin(_fecHorFin);
		indicesData.setMaxMin(_maxMin);
		indicesData.setModoAgrupacion(_modoAgrupacion);
	    indicesData.setPorcenUfg(_porcenUfg);
        indicesData.setOpcion(_Opcion);
		// This path has no reference node, so it stores an empty string rather than null.
		indicesData.NodoReferencia = "";
		Hashtable _htAgrupacion = null;
		
		indicesData.vGrupos = new Vector(vAgrupacion.size());
    	for (int i=0; i<vAgrupacion.size(); i++){
    	   // Each element must be a Hashtable whose values are Strings, because every value is
    	   // cast to String below.
    	   _htAgrupacion = (Hashtable) vAgrupacion.get(i);
    	   String codGrupo = (String) _htAgrupacion.get("CodNodo");
	       String nomFuncional = (String) _htAgrupacion.get("NomFuncional");
	       String tipoNodo = (String) _htAgrupacion.get("TipoNodo");
	       String codFuncional = (String) _htAgrupacion.get("CodFuncional");
           String codFunPadre = (String) _htAgrupacion.get("CodFuncionalPadre");
           String valorCarac = (String) _htAgrupacion.get("ValorCaracteristica");
           String fecPuestaEnMarcha = (String) _htAgrupacion.get("FechaPuestaEnMarcha");
           String porcUfg = (String) _htAgrupacion.get("UfgGrupo");
           // The "UfgGrupo" entry must be present; an empty string is read as "0", so "" gives 0.0
           // and "12.5" gives 12.5.
           if(porcUfg.equals("")) porcUfg = "0";
           double partUfg = Double.parseDouble(porcUfg);
           // Long.parseLong throws NumberFormatException if the entry is missing (null) or not
           // numeric.
           long indTodoNodo = Long.parseLong((String) _htAgrupacion.get("IndTodasNodo"));
           long indSelecNodo = Long.parseLong((String) _htAgrupacion.get("IndSelecNodo"));
	       long indGrupo = Long.parseLong((String) _htAgrupacion.get("IndGrupo"));
    	   Grupo grupo = new Grupo (codGrupo, nomFuncional, tipoNodo, codFuncional, codFunPadre, valorCarac,indTodoNodo, indSelecNodo, indGrupo, partUfg,fecPuestaEnMarcha);
    	   indicesData.vGrupos.addElement(grupo);
      }
	}

    /**
     * Adapts the request to communConstructor by copying each grouping into a Hashtable under the
     * key names that communConstructor reads.
     */
    public CenOpeIndicesData(ICenOpeIndicesRequest.NodoDatos datos)   throws InvalidRequest
    {
    	// Method that loads a vector with the groups
        Vector vAgrupacion = new Vector(datos.getAgrupacionCount());
		Hashtable _htAgrupacion = null;
    	for (int i=0; i<datos.getAgrupacionCount(); i++){
		   // A fresh Hashtable for each grouping keeps the entries separate, since the vector
		   // holds references.
		   _htAgrupacion = new Hashtable();
		   // These keys must match the keys read in communConstructor exactly; Hashtable.put
		   // throws NullPointerException if any getter returns null.
		   _htAgrupacion.put("CodNodo",datos.getAgrupacion(i).getCodNodo());
		   _htAgrupacion.put("NomFuncional",datos.getAgrupacion(i).getNomFuncional());
		   _htAgrupacion.put("TipoNodo",datos.getAgrupacion(i).getTipoNodo());
		   _htAgrupacion.put("CodFuncional",datos.getAgrupacion(i).getCodFuncional());
		   _htAgrupacion.put("CodFuncionalPadre",datos.getAgrupacion(i).getCodFuncionalPadre());
		   _htAgrupacion.put("ValorCaracteristica",datos.getAgrupacion(i).getValorCaracteristica());
		   _htAgrupacion.put("FechaPuestaEnMarcha",datos.getAgrupacion(i).getFechaPuestaEnMarcha());
		   _htAgrupacion.put("UfgGrupo",datos.getAgrupacion(i).getUfgGrupo());
		   _htAgrupacion.put("IndTodasNodo",datos.getAgrupacion(i).getIndTodasNodo());
		   _htAgrupacion.put("IndSelecNodo",datos.getAgrupacion(i).getIndSelecNodo());
		   _htAgrupacion.put("IndGrupo",datos.getAgrupacion(i).getIndGrupo());
		   vAgrupacion.add(_htAgrupacion);
    	}
        // The scalar fields come straight from the request, and vAgrupacion carries the groupings
        // built above.
        communConstructor(this, datos.getFecHorIni() , datos.getFecHorFin() , datos.getMaxMin() , datos.getModoAgrupacion(), datos.getPorcenUfg(), datos.getOpcion(), vAgrupacion);

    }
    /**
     * Returns 0 instead of failing when vGrupos is still null, as it is after the no-arg
     * constructor.
     */
    public int numGrupos(){
       int num = 0;
       if(vGrupos != null)
          num = vGrupos.size();
       return num;
    }
    /**
     * Valid indexes run from 0 to numGrupos()-1; an index outside that range throws
     * ArrayIndexOutOfBoundsException, and a null list throws NullPointerException.
     */
    public Grupo getGrupo( int i){
       return (Grupo) vGrupos.elementAt(i);
    }
    /*
     *  Getters and Setter of the class
     */
    
    public String getFecHorIni() {
       return this.fecHorIni;
    }
    public void setFecHorIni(String _fecHorIni) {
       this.fecHorIni = _fecHorIni;
    }
    /**
     * For the two time strings, "null" really is null, while the long fields below are reset to 0.
     */
    public void setNullFecHorIni() {
        this.fecHorIni = null;
    }

    public String getFecHorFin() {
       return this.fecHorFin;
    }
    public void setFecHorFin(String _fecHorFin) {
       this.fecHorFin = _fecHorFin;
    }
    public void setNullFecHorFin() {
        this.fecHorFin = null;
    }

    public long getMaxMin() {
       return this.maxMin;
    }
    public void setMaxMin(long _maxMin) {
       this.maxMin = _maxMin;
    }
    public void setNullMaxMin() {
        this.maxMin = 0;
    }
    public long getOpcion() {
       return this.opcion;
    }
    public void setOpcion(long _Opcion) {
       this.opcion = _Opcion;
    }
    public void setNullOpcion() {
        this.opcion = 0;
    }
    public long getModoAgrupacion() {
       return this.modoAgrupacion;
    }
    public void setModoAgrupacion(long _modoAgrupacion) {
       this.modoAgrupacion = _modoAgrupacion;
    }
    public void setNullModoAgrupacion() {
        this.modoAgrupacion = 0;
    }
    /**
     * This query-wide percentage is a whole number, unlike each Grupo's porcUfgGrupo, which is a
     * double.
     */
    public long getPorcenUfg(){
       return this.porcenUfg;
    }
    public void setPorcenUfg(long _porcenUfg){
       this.porcenUfg = _porcenUfg;
    }
    public void setNullPorcenUfg() {
        this.porcenUfg = 0;
    }

}
