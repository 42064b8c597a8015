package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.CenOpeArbolSelectRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeArbolVirtualSelectRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCaminoExtRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeNodosRefSelectRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeArbolSelectRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeArbolVirtualSelectRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeCaminoExtRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeNodosRefSelectRequest;

import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.Request;
import isf.servlets.User;

import java.util.ArrayList;

/**
 * La clase "CenOpeArbolData" es una clase con todos los atributos de los datos
 * de las peticiones y respuestas del árbol.
 */
public class CenOpeArbolData {
    
    // Tipos de peticiones y respuestas posibles.
    public static final int _SELECT = 0;
    public static final int _SELECTNREF = 1;
    public static final int _SELECTCAMINO = 2;
    public static final int _CAMINOEXT = 3;
    public static final int _SELECTVIRTUAL = 4;
    /**
     * This option is loaded by the same method as _SELECTVIRTUAL, so both read identical request
     * fields.
     */
    public static final int _SELECTVIRTUALDELI = 5;

    /*
     * Atributos de un item concreto.
     */
    
    private long idArbolVirtual;

    private long idNodoOrigen;
    private long idNodoFin;
    private long idEmpresa;
    private boolean indCompany;
    private long idModulo;
    private long idNodoRef;
    private long idNodoInicial;
    private String codTecnologia;
    private String caractTipoElem;

    
    private Long codCaracteristica;
    
    private String valorCaractTipoLarga;

    
    private String valorAsoc;

    
    private String icono;

    
    private String area;
    
    private String tipo_elem;
    
    private Long cod_estado_activo;
    
    private Long cod_estado_disponible;
    
    private Long cod_estado_borrado;
    
    private String cod_inventario;
    
    private String nom_inventario;
    
    private String item_f;
    
    private String item;
    
    
    /*
     * Estructuras a devolver.
     * 
     */
    private ArrayList _salida;


    /**
     * Datos a enviar con la petición.
     */
    private User _user;
    private Country _country;
    private Language _language;
    private Profile _profile;
    
    private int _iOpcion;
    
    /**
     * Both flags default to false and change only when a request explicitly carries them.
     */
    private boolean ignoreRef = false;
    private boolean vigentes = false;

    /**
     * Método que nos devuelve el valor del atributo idArbolVirtual
     */
    public long getIdArbolVirtual()
    {
        return idArbolVirtual;
    }
    
    /**
     * Método que nos establece el valor del atributo idArbolVirtual
     */
    public void setIdArbolVirtual(long _id)
    {
        idArbolVirtual = _id;
    }
    
    /**
     * Método que nos devuelve el valor del atributo idNodoRef
     */
    public long getIdNodoRef()
    {
        return idNodoRef;
    }
    
    /**
     * Método que nos establece el valor del atributo idNodoRef
     */
    public void setIdNodoRef(long _id)
    {
        idNodoRef = _id;
    }
    
    /**
     * Método que nos devuelve el valor del atributo idNodoOrigen
     */
    public long getIdNodoOrigen()
    {
        return idNodoOrigen;
    }
    
    /**
     * Método que nos establece el valor del atributo idNodoOrigen
     */
    public void setIdNodoOrigen(long _id)
    {
        idNodoOrigen = _id;
    }    

    public long getIdNodoInicial()
    {
        return idNodoInicial;
    }
    
    public void setIdNodoInicial(long _id)
    {
        idNodoInicial = _id;
    }        
    
    /**
     * Método que nos devuelve el valor del atributo codTecnologia
     */
    public String getCodTecnologia()
    {
        return codTecnologia;
    }
    
    /**
     * Método que nos establece el valor del atributo codTecnologia
     */
    public void setCodTecnologia(String _id)
    {
        codTecnologia = _id;
    }
    
    
    public String getCaractTipoElem()
    {
        return caractTipoElem;
    }
    
    public void setCaractTipoElem(String _valor)
    {
        caractTipoElem = _valor;
    }
    
    /**
     * Método que nos devuelve el valor del atributo idNodoFin
     */
    public long getIdNodoFin()
    {
        return idNodoFin;
    }
    
    /**
     * Método que nos establece el valor del atributo idNodoFin
     */
    public void setIdNodoFin(long _id)
    {
        idNodoFin = _id;
    }    

    /**
     * Método que nos devuelve el valor del atributo idEmpresa
     */
    public long getIdEmpresa()
    {
        return idEmpresa;
    }
    
    /**
     * Método que nos establece el valor del atributo idEmpresa
     */
    public void setIdEmpresa(long _id)
    {
        idEmpresa = _id;
    }

    /**
     * Método que nos devuelve el valor del atributo indCompany
     */
    public boolean getIndCompany()
    {
        return indCompany;
    }
    
    /**
     * Método que nos establece el valor del atributo indCompany
     */
    public void setIndCompany(boolean _id)
    {
        indCompany = _id;
    }

    /**
     * Método que nos devuelve el valor del atributo idModulo
     */
    public long getIdModulo()
    {
        return idModulo;
    }
    
    /**
     * Método que nos establece el valor del atributo idModulo
     */
    public void setIdModulo(long _id)
    {
        idModulo = _id;
    }

    public Long getCodCaracteristica()
    {
        return codCaracteristica;
    }
    
    public void setCodCaracteristica(Long _cod)
    {
        codCaracteristica = _cod;
    }


    public String getValorCaractTipoLarga()
    {
        return valorCaractTipoLarga;
    }
    
    public void setValorCaractTipoLarga(String _val)
    {
        valorCaractTipoLarga = _val;
    }


    public String getValorAsoc()
    {
        return valorAsoc;
    }
    
    public void setValorAsoc(String _val)
    {
        valorAsoc = _val;
    }




    public String getIcono()
    {
        return icono;
    }
    
    public void setIcono(String _icono)
    {
        icono = _icono;
    }                

    
    public String getArea()
    {
        return area;
    }
    
    public void setArea(String _area)
    {
        area = _area;
    }                

    public String getTipoElem()
    {
        return tipo_elem;
    }
    
    public void setTipoElem(String _tipo)
    {
        tipo_elem = _tipo;
    }                


    public Long getCodEstadoActivo()
    {
        return cod_estado_activo;
    }
    
    public void setCodEstadoActivo(Long _cod_estado_activo)
    {
        cod_estado_activo = _cod_estado_activo;
    }                

    public Long getCodEstadoDisponible()
    {
        return cod_estado_disponible;
    }
    
    public void setCodEstadoDisponible(Long _cod_estado_disponible)
    {
        cod_estado_disponible = _cod_estado_disponible;
    }                

    public Long getCodEstadoBorrado()
    {
        return cod_estado_borrado;
    }
    
    public void setCodEstadoBorrado(Long _cod_estado_borrado)
    {
        cod_estado_borrado = _cod_estado_borrado;
    }                

    public String getCodInventario()
    {
        return cod_inventario;
    }
    
    public void setCodInventario(String _cod_inventario)
    {
        cod_inventario = _cod_inventario;
    }                
    
    public String getNomInventario()
    {
        return nom_inventario;
    }
    
    public void setNomInventario(String _nom_inventario)
    {
        nom_inventario = _nom_inventario;
    }                

    public String getItemF()
    {
        return item_f;
    }
    
    public void setItemF(String _item_f)
    {
        item_f = _item_f;
    }                

    public String getItem()
    {
        return item;
    }
    
    public void setItem(String _item)
    {
        item = _item;
    }                





    
    /**
     * Método que nos devuelve el valor del atributo _salida, el cual es un
     * array con todos los datos obtenidos en un atributo único.
     */
    public ArrayList getSalida()
    {
        // Returns the held list itself, so anything a caller adds to it shows up on the next call.
        return _salida;
    }

    /**
     * Método que nos establece el valor del atributo _salida.
     */
    public void setSalida(ArrayList salida)
    {
        // A null argument is ignored, so the previous list stays in place.
        if(salida!=null){
            _salida = salida;
        }
    }
    
    /**
     * Método que nos devuelve el valor del atributo user.
     */
    public User getUser()
    {
        return _user;
    }
    
    /**
     * Método que nos establece el valor del atributo user.
     */
    public void setUser(User user)
    {
        // Builds a new User holding only id and name; any other data on the argument is not kept.
        // A null argument throws NullPointerException.
        _user = new User();
        _user.setId(user.getId());
        _user.setName(user.getName());
    }
    
    /**
     * Método que nos devuelve el valor del atributo country.
     */
    public Country getCountry()
    {
        return _country;
    }
    
    /**
     * Método que nos establece el valor del atributo country.
     */
    public void setCountry(Country country)
    {
        // Only the country code is carried over into the new instance. A null argument throws
        // NullPointerException.
        _country = new Country();
        _country.setCountryCode(country.getCountryCode());
    }

    /**
     * Método que nos devuelve el valor del atributo language.
     */
    public Language getLanguage()
    {
        return _language;
    }
    
    /**
     * Método que nos establece el valor del atributo language.
     */
    public void setLanguage(Language language)
    {
        // Only the language code is carried over into the new instance. A null argument throws
        // NullPointerException.
        _language = new Language();
        _language.setLanguageCode(language.getLanguageCode());
    }

    /**
     * Método que nos devuelve el valor del atributo profile.
     */
    public Profile getProfile()
    {
        return _profile;
    }
    
    /**
     * Método que nos establece el valor del atributo profile.
     */
    public void setProfile(Profile profile)
    {
        // Only the profile id is carried over into the new instance. A null argument throws
        // NullPointerException.
        _profile = new Profile();
        _profile.setId(profile.getId());
    }

    public boolean getIgnoreRef()
    {
        return ignoreRef;
    }
    
    public void setIgnoreRef(boolean _ignoreRef)
    {
        ignoreRef = _ignoreRef;
    }
    
    public boolean getVigentes()
    {
        return vigentes;
    }
    
    public void setVigentes(boolean bVigentes)
    {
        vigentes = bVigentes;
    }
    
    /**
     * Constructor que inicializa los datos según el tipo de petición indicado.
     */
    public CenOpeArbolData(int iopcion){        

        _iOpcion = iopcion;

        idNodoOrigen = 0;
        idNodoFin = 0;
        idEmpresa = 0;
        indCompany = false;
        idModulo = 0;
        idNodoRef = 0;
        idArbolVirtual = 0;
        idNodoInicial = 0;
        
        // Only codTecnologia gets a non-null default. The other String and Long fields stay null
        // until a loader or setter assigns them.
        codTecnologia = "";

        /*
         * Inicializamos las estructuras a devolver.
         */
        _salida = null;



        /*
         * Inicialización de los campos de control.
         */
        _user = null;
        _country = null;
        _language = null;
        _profile = null;

        // Every known option gets a new empty list. An unknown option leaves _salida null, so
        // getSalida would return null for it.
        switch(iopcion){
        case _SELECT:
            _salida = new ArrayList();            
            break;
        case _SELECTNREF:
            _salida = new ArrayList();            
            break;
        case _SELECTCAMINO:
            _salida = new ArrayList();            
            break;
        case _CAMINOEXT:
            _salida = new ArrayList();            
            break;
        case _SELECTVIRTUAL:
            _salida = new ArrayList();            
            break;
        case _SELECTVIRTUALDELI:
            _salida = new ArrayList();            
            break;
        }
    }

    /**
     * Método para cargar los datos de una petición del servlet.
     */
    public void chargeData(Request rq)
        throws InvalidRequest, IllegalArgumentException{
        
        // Each option must appear both here and in the constructor's switch. An option missing
        // from both leaves _salida null here and returns early, so user, country, language and
        // profile are never loaded.
        switch(_iOpcion){
        case _SELECT:
            cargarSArbol(rq);            
            break;
        case _SELECTNREF:
            cargarSNRArbol(rq);            
            break;
        case _SELECTCAMINO:
            cargarCaminoArbol(rq);            
            break;
        case _CAMINOEXT:
            cargarCaminoExt(rq);            
            break;
        case _SELECTVIRTUAL:
            cargarSArbolVirtual(rq);            
            break;
        case _SELECTVIRTUALDELI:
            cargarSArbolVirtual(rq);            
            break;
        default:
            _salida = null;            
            return;                
        }
        
        // These run only after the option-specific loader returns. If that loader throws, for
        // example a ClassCastException when rq is of another type, the control fields keep their
        // earlier values, which are null on a fresh instance.
        _user = rq.getUser();
        _country = rq.getCountry();
        _language = rq.getLanguage();
        _profile = rq.getProfile();
        
        return;
    }
    
    public int getOpcion(){
        return _iOpcion;        
    }
    
    private void cargarSArbol(Request rq)
        throws InvalidRequest, IllegalArgumentException{

        CenOpeArbolSelectRequestDOMImpl descRq = null;

        ICenOpeArbolSelectRequest.NodoDatos datos = null;

        long lAux = 0;

        // The cast fails with ClassCastException unless the request is the select-tree
        // implementation.
        descRq = (CenOpeArbolSelectRequestDOMImpl)rq;
        datos = descRq.getNodoDatos();            
            
        idNodoOrigen = datos.getCodInicial();

        idEmpresa = datos.getCodEmpresa();

        idModulo = datos.getCodModulo();            
            
        // Optional fields are copied only when present. Otherwise they keep their earlier value,
        // which is null on a fresh instance, because the constructor does not reset them.
        if(datos.getCodCaracteristica() != null)
            codCaracteristica = datos.getCodCaracteristica();

        if(datos.getValorCaracteristica() != null)
            valorCaractTipoLarga = datos.getValorCaracteristica();

        if(datos.getValorAsociado() != null)
            valorAsoc = datos.getValorAsociado();            

        // Only -1 marks the request as company-level; every other value, including 0 and 1, gives
        // false. A missing indicator throws NullPointerException through longValue().
        lAux = datos.getIndEmpresa().longValue();
        if(lAux == -1)
            indCompany = true;
        else 
            indCompany = false;
                
        if(datos.getIdArbol() != null)
            idArbolVirtual = datos.getIdArbol();

        // vigentes is changed only when the request carries it, so it stays false by default.
        if(datos.existsVigentes())
            vigentes = datos.getVigentes();
    }


    private void cargarSNRArbol(Request rq)
        throws InvalidRequest, IllegalArgumentException{

        CenOpeNodosRefSelectRequestDOMImpl descRq = null;

        ICenOpeNodosRefSelectRequest.NodoDatos datos = null;

        long lAux = 0;

        descRq = (CenOpeNodosRefSelectRequestDOMImpl)rq;
        datos = descRq.getNodoDatos();            

        // The tree id is optional here, so idArbolVirtual keeps 0 when it is absent.
        if(datos.getIdArbol() != null)
            idArbolVirtual = datos.getIdArbol();
            
        idNodoOrigen = datos.getCodInicial();

        idEmpresa = datos.getCodEmpresa();

        idModulo = datos.getCodModulo();            
            
        // Only -1 sets indCompany to true; every other value gives false.
        lAux = datos.getIndEmpresa();
        if(lAux == -1)
            indCompany = true;
        else 
            indCompany = false;        
    }


    private void cargarCaminoArbol(Request rq)
        throws InvalidRequest, IllegalArgumentException{

        CenOpeArbolSelectRequestDOMImpl descRq = null;

        ICenOpeArbolSelectRequest.NodoDatos datos = null;

        long lAux = 0;

        // The path option reuses the select-tree request type but reads only the start node, the
        // end node and the company. idModulo and indCompany keep their earlier values.
        descRq = (CenOpeArbolSelectRequestDOMImpl)rq;
        datos = descRq.getNodoDatos();            
            
        idNodoOrigen = datos.getCodInicial();

        idNodoFin = datos.getCodFinal();

        idEmpresa = datos.getCodEmpresa();
    }

    private void cargarCaminoExt(Request rq)
        throws InvalidRequest, IllegalArgumentException{

        CenOpeCaminoExtRequestDOMImpl descRq = null;

        ICenOpeCaminoExtRequest.NodoDatos datos = null;

        long lAux = 0;

        descRq = (CenOpeCaminoExtRequestDOMImpl)rq;
        datos = descRq.getNodoDatos();            
            
        idNodoOrigen = datos.getCodInicial();

        idNodoFin = datos.getCodFinal();

        // The reference node is read unconditionally, unlike the optional ignoreRef flag below.
        idNodoRef = datos.getCodRef();
        
        idEmpresa = datos.getCodEmpresa();

        idModulo = datos.getCodModulo();
        
        // ignoreRef is overwritten only when the request carries it, so it stays false by default.
        if(datos.existsIgnoreRef())
        {
            ignoreRef = datos.getIgnoreRef();
        }        
    }

    
    private void cargarSArbolVirtual(Request rq)
        throws InvalidRequest, IllegalArgumentException{

        CenOpeArbolVirtualSelectRequestDOMImpl descRq = null;

        ICenOpeArbolVirtualSelectRequest.NodoDatos datos = null;

        long lAux = 0;

        descRq = (CenOpeArbolVirtualSelectRequestDOMImpl)rq;
        datos = descRq.getNodoDatos();            
            
        idNodoOrigen = datos.getCodInicial();

        idEmpresa = datos.getCodEmpresa();

        idNodoInicial = datos.getNodoInicial();            
                
        // This is assigned without a null check, so whatever the request returns replaces the
        // empty-string default set in the constructor.
        codTecnologia = datos.getCodTecnologia();    
            
        if(datos.getCodCaracteristica() != null)
            codCaracteristica = datos.getCodCaracteristica();

        if(datos.getValorCaracteristica() != null)
            valorCaractTipoLarga = datos.getValorCaracteristica();

        if(datos.getValorAsociado() != null)
            valorAsoc = datos.getValorAsociado();            
            
        // Only -1 marks the request as company-level; every other value gives false. A missing
        // indicator throws NullPointerException through longValue().
        lAux = datos.getIndEmpresa().longValue();
        if(lAux == -1)
            indCompany = true;
        else 
            indCompany = false;
                
        if(datos.getIdArbol() != null)
            idArbolVirtual = datos.getIdArbol();
            
        // caractTipoElem stays null unless the request supplies it.
        if(datos.getCaractTipoElem() != null)
            caractTipoElem = datos.getCaractTipoElem();             
    }        
        
}
