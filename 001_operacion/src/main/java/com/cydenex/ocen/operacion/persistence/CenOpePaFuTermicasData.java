package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpePaFuEnvioNuevoInfRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePaFuTermicasRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

/**
 * Persistent holder for one thermal parte. Most columns come as a value plus a boolean Null flag.
 * The flag starts true, every setter clears it, and setNull* methods put it back to true with a
 * null or 0 value. The child collections hold molinos, escalones, consumos, consumos de parada and
 * arranques.
 */
public class CenOpePaFuTermicasData {

	Vector vMolinos = null;
	Vector vEscalones = null;
	private String numEa4afPot;
	private boolean numEa4afPotNull = true;
	private String numEa4afEne;
	private boolean numEa4afEneNull = true;
	private String numEa4atPot;
	private boolean numEa4atPotNull = true;
	private String numEa4atEne;
	private boolean numEa4atEneNull = true;
	private String numEa4acPot;
	private boolean numEa4acPotNull = true;
	private String numEa4acEne;
	private boolean numEa4acEneNull = true;
	private String numEb4Pot;
	private boolean numEb4PotNull = true;
	private String numEb4Ene;
	private boolean numEb4EneNull = true;
	private String numEa2acEne;
	private boolean numEa2acEneNull = true;
	private String numEa3acPot;
	private boolean numEa3acPotNull = true;
	private String numEa3acEne;
	private boolean numEa3acEneNull = true;
	private String numEb1Pot;
	private boolean numEb1PotNull = true;
	private String numEb2Pot;
	private boolean numEb2PotNull = true;
	private String numEb3Pot;
	private boolean numEb3PotNull = true;
	private String numEb1Ene;
	private boolean numEb1EneNull = true;
	private String numEb2Ene;
	private boolean numEb2EneNull = true;
	private String numEb3Ene;
	private boolean numEb3EneNull = true;
	private String desRampHorSubir;
	private boolean desRampHorSubirNull = true;
	private String desRampHorBajar;
	private boolean desRampHorBajarNull = true;
	private String desRamp15Subir;
	private boolean desRamp15SubirNull = true;
	private String desRamp15Bajar;
	private boolean desRamp15BajarNull = true;
	private String desObservaciones;
	private boolean desObservacionesNull = true;
	private double numPotNomBruta;
	private boolean numPotNomBrutaNull = true;
	private double numPotNomNeta;
	private boolean numPotNomNetaNull = true;
	private double numTenNomSal;
	private boolean numTenNomSalNull = true;
	private double numMinTecnico;
	private boolean numMinTecnicoNull = true;
	private long idPafuTermicas;
	private boolean idPafuTermicasNull = true;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private long idPafuTiposInforme;
	private boolean idPafuTiposInformeNull = true;
	private String codGrupo;
	private boolean codGrupoNull = true;
	private Timestamp fecHorAplicacionTs;
	private boolean fecHorAplicacionTsNull = true;
	private Date fecEdicion;
	private boolean fecEdicionNull = true;
	private long numRevision;
	private boolean numRevisionNull = true;
	private String codUsuResponsable;
	private boolean codUsuResponsableNull = true;
	private boolean indDesactualizado;
	private boolean indDesactualizadoNull = true;
	private String numCapAbPc;
	private boolean numCapAbPcNull = true;
	private String numCapAbMc;
	private boolean numCapAbMcNull = true;
	private String numCapAbMt;
	private boolean numCapAbMtNull = true;
	private String numProRePc;
	private boolean numProRePcNull = true;
	private String numProReMc;
	private boolean numProReMcNull = true;
	private String numProReMt;
	private boolean numProReMtNull = true;
	private String numTaCfriaTfria;
	private boolean numTaCfriaTfriaNull = true;
	private String numTaCfriaTtemp;
	private boolean numTaCfriaTtempNull = true;
	private String numTaCfriaTcal;
	private boolean numTaCfriaTcalNull = true;
	private String numTaCembTfria;
	private boolean numTaCembTfriaNull = true;
	private String numTaCembTtemp;
	private boolean numTaCembTtempNull = true;
	private String numTaCembTcal;
	private boolean numTaCembTcalNull = true;
	private String numTaCcalTfria;
	private boolean numTaCcalTfriaNull = true;
	private String numTaCcalTtemp;
	private boolean numTaCcalTtempNull = true;
	private String numTaCcalTcal;
	private boolean numTaCcalTcalNull = true;
	private String numEa1afPot;
	private boolean numEa1afPotNull = true;
	private String numEa1afEne;
	private boolean numEa1afEneNull = true;
	private String numEa2afPot;
	private boolean numEa2afPotNull = true;
	private String numEa2afEne;
	private boolean numEa2afEneNull = true;
	private String numEa3afPot;
	private boolean numEa3afPotNull = true;
	private String numEa3afEne;
	private boolean numEa3afEneNull = true;
	private String numEa1atPot;
	private boolean numEa1atPotNull = true;
	private String numEa1atEne;
	private boolean numEa1atEneNull = true;
	private String numEa2atPot;
	private boolean numEa2atPotNull = true;
	private String numEa2atEne;
	private boolean numEa2atEneNull = true;
	private String numEa3atPot;
	private boolean numEa3atPotNull = true;
	private String numEa3atEne;
	private boolean numEa3atEneNull = true;
	private String numEa1acPot;
	private boolean numEa1acPotNull = true;
	private String numEa1acEne;
	private boolean numEa1acEneNull = true;
	private String numEa2acPot;
	private boolean numEa2acPotNull = true;
	private String numArrFrio;
	private boolean numArrFrioNull = true;
	private String numArrTemp;
	private boolean numArrTempNull = true;
	private String numArrCal;
	private boolean numArrCalNull = true;
	private String cosOmFijo;
	private boolean cosOmFijoNull = true;
	private String cosOmVar;
	private boolean cosOmVarNull = true;
	private String cosOmArr;
	private boolean cosOmArrNull = true;
	private String ea1AfPotMt = null;
	private String ea2AfPotMt = null;
	private String ea3AfPotMt = null;
	private String ea4AfPotMt = null;
	private String ea1AfEneMt = null;
	private String ea2AfEneMt = null;
	private String ea3AfEneMt = null;
	private String ea4AfEneMt = null;
	private String ea1AtPotMt = null;
	private String ea2AtPotMt = null;
	private String ea3AtPotMt = null;
	private String ea4AtPotMt = null;
	private String ea1AtEneMt = null;
	private String ea2AtEneMt = null;
	private String ea3AtEneMt = null;
	private String ea4AtEneMt = null;
	private String ea1AcPotMt = null;
	private String ea2AcPotMt = null;
	private String ea3AcPotMt = null;
	private String ea4AcPotMt = null;
	private String ea1AcEneMt = null;
	private String ea2AcEneMt = null;
	private String ea3AcEneMt = null;
	private String ea4AcEneMt = null;
	private double iniGasFrio = 0;
	private boolean iniGasFrioNull = true;
	private double iniCarbonFrio = 0;
	private boolean iniCarbonFrioNull = true;
	private double iniAuxFrio = 0;
	private boolean iniAuxFrioNull = true;
	private double iniGasTem = 0;
	private boolean iniGasTemNull = true;
	private double iniCarbonTem = 0;
	private boolean iniCarbonTemNull = true;
	private double iniAuxTem = 0;
	private boolean iniAuxTemNull = true;
	private double iniGasCal = 0;
	private boolean iniGasCalNull = true;
	private double iniCarbonCal = 0;
	private boolean iniCarbonCalNull = true;
	private double iniAuxCal = 0;
	private boolean iniAuxCalNull = true;
	private double mtGasFrio = 0;
	private boolean mtGasFrioNull = true;
	private double mtCarbFrio = 0;
	private boolean mtCarbFrioNull = true;
	private double mtAuxFrio = 0;
	private boolean mtAuxFrioNull = true;
	private double mtGasTem = 0;
	private boolean mtGasTemNull = true;
	private double mtCarbTem = 0;
	private boolean mtCarbTemNull = true;
	private double mtAuxTem = 0;
	private boolean mtAuxTemNull = true;
	private double mtGasCal = 0;
	private boolean mtGasCalNull = true;
	private double mtCarbCal = 0;
	private boolean mtCarbCalNull = true;
	private double mtAuxCal = 0;
	private boolean mtAuxCalNull = true;
	private double pcGasFrio = 0;
	private boolean pcGasFrioNull = true;
	private double pcCarbFrio = 0;
	private boolean pcCarbFrioNull = true;
	private double pcAuxFrio = 0;
	private boolean pcAuxFrioNull = true;
	private double pcGasTem = 0;
	private boolean pcGasTemNull = true;
	private double pcCarbTem = 0;
	private boolean pcCarbTemNull = true;
	private double pcAuxTem = 0;
	private boolean pcAuxTemNull = true;
	private double pcGasCal = 0;
	private boolean pcGasCalNull = true;
	private double pcCarbCal = 0;
	private boolean pcCarbCalNull = true;
	private double pcAuxCal = 0;
	private boolean pcAuxCalNull = true;
	private double totGasFrio = 0;
	private boolean totGasFrioNull = true;
	private double totCarbFrio = 0;
	private boolean totCarbFrioNull = true;
	private double totAuxFrio = 0;
	private boolean totAuxFrioNull = true;
	private double totGasTem = 0;
	private boolean totGasTemNull = true;
	private double totCarbTem = 0;
	private boolean totCarbTemNull = true;
	private double totAuxTem = 0;
	private boolean totAuxTemNull = true;
	private double totGasCal = 0;
	private boolean totGasCalNull = true;
	private double totCarbCal = 0;
	private boolean totCarbCalNull = true;
	private double totAuxCal = 0;
	private boolean totAuxCalNull = true;
	private String comentFrio = null;
	private boolean comentFrioNull = true;
	private String comentTem = null;
	private boolean comentTemNull = true;
	private String comentCal = null;
	private boolean comentCalNull = true;
	private String codCombus = null;
	private String ea5AfPot = null;
	private String ea5AfEne = null;
	private String ea5AtPot = null;
	private String ea5AtEne = null;
	private String ea5AcPot = null;
	private String ea5AcEne = null;
	private String ea6AfPot = null;
	private String ea6AfEne = null;
	private String ea6AtPot = null;
	private String ea6AtEne = null;
	private String ea6AcPot = null;
	private String ea6AcEne = null;
	private String ea5AfPotMt = null;
	private String ea5AfEneMt = null;
	private String ea5AtPotMt = null;
	private String ea5AtEneMt = null;
	private String ea5AcPotMt = null;
	private String ea5AcEneMt = null;
	private String ea6AfPotMt = null;
	private String ea6AfEneMt = null;
	private String ea6AtPotMt = null;
	private String ea6AtEneMt = null;
	private String ea6AcPotMt = null;
	private String ea6AcEneMt = null;
	private String numEb1PotMt = null;
	private String numEb2PotMt = null;
	private String numEb3PotMt = null;
	private String numEb4PotMt = null;
	private String numEb1EneMt = null;
	private String numEb2EneMt = null;
	private String numEb3EneMt = null;
	private String numEb4EneMt = null;
	private double pcCarbon = 0;
	private boolean pcCarbonNull = true;
	private double pcGo = 0;
	private boolean pcGoNull = true;
	private double pcFo = 0;
	private boolean pcFoNull = true;
	private double pcAux = 0;
	private boolean pcAuxNull = true;
	private double pcCarbonMt = 0;
	private boolean pcCarbonMtNull = true;
	private double pcGoMt = 0;
	private boolean pcGoMtNull = true;
	private double pcFoMt = 0;
	private boolean pcFoMtNull = true;
	private double pcAuxMt = 0;
	private boolean pcAuxMtNull = true;
	private String strPrueba = null;
	private Date fecRealizada = null;
	private Date fecPublicada = null;
	private Date fecAplica = null;
	private String netaMaxEstable = null;
	private String netaMinEstable = null;
	private String netaMinPreferente = null;
	private String consideraciones = null;
	private String tenNomAlta = null;
	private String tenNomBaja = null;
	private String absReactPcAlta = null;
	private String absReactPcBaja = null;
	private String absReactMtAlta = null;
	private String absReactMtBaja = null;
	private String contingencias = null;
	private String carbon = null;
	private String gasoil = null;
	private String fueloil = null;
	private String gas = null;
	private String tmParadoCon = null;
	private String tmParadoSin = null;
	private String tmAcopCon = null;
	private String tmAcopSin = null;
	private String tdAcop = null;
	private String tdDesacop = null;
	List lArranques = null;
	private String observacionesII = null;
	Vector vConsumos = null;
	Vector vConsumosParada = null;
	private String obsTipoArranque = null;	
	private String obsProducciones = null;



    /**
     * Builds the record from the full thermal request node. Scalar fields are copied first, then
     * the child collections, then the optional fields guarded by exists/null checks. Fields left
     * unguarded take the request value as it is, including null.
     */
    public CenOpePaFuTermicasData(ICenOpePaFuTermicasRequest.NodoDatos paFu)
		throws InvalidRequest {
		
		// The request counts are used only as initial capacities. The vectors start empty and are
		// filled by the loops below.
		vMolinos = new Vector(paFu.getMolinosCount());
		vEscalones = new Vector(paFu.getEscalonesCount());
        
		// A missing id and an id of zero are both stored as "no id": the value becomes 0 and
		// isNullIdPafuTermicas() returns true. The id has to be settled here, before the molino,
		// escalon, consumo and consumo-parada loops below, because each child is built with
		// getIdPafuTermicas(). Moving those loops above this block would give every child an id of
		// 0.
		if (paFu.getIdPafuTermicas() != null && paFu.getIdPafuTermicas().longValue() != 0)
			setIdPafuTermicas(paFu.getIdPafuTermicas());
		else
			setNullIdPafuTermicas();
		// Copied unconditionally. The Null flags for tipo informe and grupo are always false after
		// this constructor, even when the request value is null or empty.
		setIdPafuTiposInforme(paFu.getIdPafuTipoInforme());
		setCodGrupo(paFu.getCodGrupo());
        /* Empezamos a recoger el contenido de paFu y almacenarlo en esta clase persistente */
		setNumCapAbPc(paFu.getNumCapAbPc());
		setNumCapAbMc(paFu.getNumCapAbMc());
		setNumCapAbMt(paFu.getNumCapAbMt());
		setNumProRePc(paFu.getNumProRePc());
		setNumProReMc(paFu.getNumProReMc());
		setNumProReMt(paFu.getNumProReMt());
		setNumTaCfriaTfria(paFu.getNumTaCfriaTfria());
		setNumTaCfriaTtemp(paFu.getNumTaCfriaTtemp());
		setNumTaCfriaTcal(paFu.getNumTaCfriaTcal());
		setNumTaCembTfria(paFu.getNumTaCembTfria());
		setNumTaCembTtemp(paFu.getNumTaCembTtemp());
		setNumTaCembTcal(paFu.getNumTaCembTcal());
		setNumTaCcalTfria(paFu.getNumTaCcalTfria());
		setNumTaCcalTtemp(paFu.getNumTaCcalTtemp());
		setNumTaCcalTcal(paFu.getNumTaCcalTcal());
		setNumEa1afPot(paFu.getNumEa1afPot());
		setNumEa1afEne(paFu.getNumEa1afEne());
		setNumEa2afPot(paFu.getNumEa2afPot());
		setNumEa2afEne(paFu.getNumEa2afEne());
		setNumEa3afPot(paFu.getNumEa3afPot());
		setNumEa3afEne(paFu.getNumEa3afEne());
		setNumEa4afPot(paFu.getNumEa4afPot());
		setNumEa4afEne(paFu.getNumEa4afEne());
		setNumEa1atPot(paFu.getNumEa1atPot());
		setNumEa1atEne(paFu.getNumEa1atEne());
		setNumEa2atPot(paFu.getNumEa2atPot());
		setNumEa2atEne(paFu.getNumEa2atEne());
		setNumEa3atPot(paFu.getNumEa3atPot());
		setNumEa3atEne(paFu.getNumEa3atEne());
		setNumEa4atPot(paFu.getNumEa4atPot());
		setNumEa4atEne(paFu.getNumEa4atEne());
		setNumEa1acPot(paFu.getNumEa1acPot());
		setNumEa1acEne(paFu.getNumEa1acEne());
		setNumEa2acPot(paFu.getNumEa2acPot());
		setNumEa2acEne(paFu.getNumEa2acEne());
		setNumEa3acPot(paFu.getNumEa3acPot());
		setNumEa3acEne(paFu.getNumEa3acEne());
		setNumEa4acPot(paFu.getNumEa4acPot());
		setNumEa4acEne(paFu.getNumEa4acEne());
		setNumEb1Pot(paFu.getNumEb1Pot());
		setNumEb1Ene(paFu.getNumEb1Ene());
		setNumEb2Pot(paFu.getNumEb2Pot());
		setNumEb2Ene(paFu.getNumEb2Ene());
		setNumEb3Pot(paFu.getNumEb3Pot());
		setNumEb3Ene(paFu.getNumEb3Ene());
		setNumEb4Pot(paFu.getNumEb4Pot());
		setNumEb4Ene(paFu.getNumEb4Ene());
		setDesRampHorSubir(paFu.getDesRampHorSubir());
		setDesRampHorBajar(paFu.getDesRampHorBajar());
		setDesRamp15Subir(paFu.getDesRamp15Subir());
		setDesRamp15Bajar(paFu.getDesRamp15Bajar());
		setDesObservaciones(paFu.getDesObservaciones());
		setNumArrFrio(paFu.getNumArrFrio());
		setNumArrTemp(paFu.getNumArrTemp());
		setNumArrCal(paFu.getNumArrCal());
		setcosOmFijo(paFu.getCosOmFijo());
		setcosOmVar(paFu.getCosOmVar());
		setcosOmArr(paFu.getCosOmArr());
        
		// An optimistic-lock value of 0 is stored as null: the value is 0 and isNullOptimistLock()
		// is true. A request therefore cannot carry a real lock value of 0.
		if (paFu.getOptimistLock() == 0)
			setNullOptimistLock();
		else
			setOptimistLock(paFu.getOptimistLock());
        /* Ahora obtenemos los molinos este nodo es una colección (lo almacenamos en un vector) */
		for (int i = 0; i < paFu.getMolinosCount(); i++) {
			// Each molino gets this record's id at construction. When the request carried no id,
			// or an id of 0, every molino gets 0.
			CenOpePaFuMolinosData molino =
				new CenOpePaFuMolinosData(paFu.getMolinos(i), this.getIdPafuTermicas());
			vMolinos.addElement(molino);
		}        
		/* De consumos no hacemos nada todavia */
		vConsumos = new Vector(paFu.getConsumosCount());
		// Escalones are built in request order with this record's id, so getEscalon(i) matches
		// request index i.
		for (int i = 0; i < paFu.getEscalonesCount(); i++) {
			CenOpePaFuEscalonesTermData escalonTerm =
				new CenOpePaFuEscalonesTermData(paFu.getEscalones(i), this.getIdPafuTermicas());
			vEscalones.addElement(escalonTerm);
		}
        
		// Mt values are copied only when present. Since these fields start null, an absent value
		// leaves them null.
		if (paFu.getEa1afPotMt()!=null) setEa1AfPotMt(paFu.getEa1afPotMt());
		if (paFu.getEa2afPotMt()!=null) setEa2AfPotMt(paFu.getEa2afPotMt());
		if (paFu.getEa3afPotMt()!=null) setEa3AfPotMt(paFu.getEa3afPotMt());
		if (paFu.getEa4afPotMt()!=null) setEa4AfPotMt(paFu.getEa4afPotMt());
		
		if (paFu.getEa1afEneMt()!=null) setEa1AfEneMt(paFu.getEa1afEneMt());
		if (paFu.getEa2afEneMt()!=null) setEa2AfEneMt(paFu.getEa2afEneMt());
		if (paFu.getEa3afEneMt()!=null) setEa3AfEneMt(paFu.getEa3afEneMt());
		if (paFu.getEa4afEneMt()!=null) setEa4AfEneMt(paFu.getEa4afEneMt());

		if (paFu.getEa1atPotMt()!=null) setEa1AtPotMt(paFu.getEa1atPotMt());
		if (paFu.getEa2atPotMt()!=null) setEa2AtPotMt(paFu.getEa2atPotMt());
		if (paFu.getEa3atPotMt()!=null) setEa3AtPotMt(paFu.getEa3atPotMt());
		if (paFu.getEa4atPotMt()!=null) setEa4AtPotMt(paFu.getEa4atPotMt());
		
		if (paFu.getEa1atEneMt()!=null) setEa1AtEneMt(paFu.getEa1atEneMt());
		if (paFu.getEa2atEneMt()!=null) setEa2AtEneMt(paFu.getEa2atEneMt());
		if (paFu.getEa3atEneMt()!=null) setEa3AtEneMt(paFu.getEa3atEneMt());
		if (paFu.getEa4atEneMt()!=null) setEa4AtEneMt(paFu.getEa4atEneMt());

		if (paFu.getEa1acPotMt()!=null) setEa1AcPotMt(paFu.getEa1acPotMt());
		if (paFu.getEa2acPotMt()!=null) setEa2AcPotMt(paFu.getEa2acPotMt());
		if (paFu.getEa3acPotMt()!=null) setEa3AcPotMt(paFu.getEa3acPotMt());
		if (paFu.getEa4acPotMt()!=null) setEa4AcPotMt(paFu.getEa4acPotMt());
		
		if (paFu.getEa1acEneMt()!=null) setEa1AcEneMt(paFu.getEa1acEneMt());
		if (paFu.getEa2acEneMt()!=null) setEa2AcEneMt(paFu.getEa2acEneMt());
		if (paFu.getEa3acEneMt()!=null) setEa3AcEneMt(paFu.getEa3acEneMt());
		if (paFu.getEa4acEneMt()!=null) setEa4AcEneMt(paFu.getEa4acEneMt());

		// From here the ea5/ea6 values and their Mt variants are copied without a presence check,
		// so a null from the request is stored as null.
		setCodCombus(paFu.getCodCombus());
		setEa5AfPot(paFu.getEa5afPot());
		setEa5AfEne(paFu.getEa5afEne());
		setEa5AtPot(paFu.getEa5atPot());
		setEa5AtEne(paFu.getEa5atEne());
		setEa5AcPot(paFu.getEa5acPot());
		setEa5AcEne(paFu.getEa5acEne());
		setEa6AfPot(paFu.getEa6afPot());
		setEa6AfEne(paFu.getEa6afEne());
		setEa6AtPot(paFu.getEa6atPot());
		setEa6AtEne(paFu.getEa6atEne());
		setEa6AcPot(paFu.getEa6acPot());
		setEa6AcEne(paFu.getEa6acEne());
		setEa5AfPotMt(paFu.getEa5afPotMt());
		setEa5AfEneMt(paFu.getEa5afEneMt());
		setEa5AtPotMt(paFu.getEa5atPotMt());
		setEa5AtEneMt(paFu.getEa5atEneMt());
		setEa5AcPotMt(paFu.getEa5acPotMt());
		setEa5AcEneMt(paFu.getEa5acEneMt());
		setEa6AfPotMt(paFu.getEa6afPotMt());
		setEa6AfEneMt(paFu.getEa6afEneMt());
		setEa6AtPotMt(paFu.getEa6atPotMt());
		setEa6AtEneMt(paFu.getEa6atEneMt());
		setEa6AcPotMt(paFu.getEa6acPotMt());
		setEa6AcEneMt(paFu.getEa6acEneMt());
		
		// The Eb Mt values are copied only when the request marks them present. Otherwise they
		// stay null.
		if (paFu.existsNumEb1PotMt()){
		setNumEb1PotMt(paFu.getNumEb1PotMt());
		}
		if (paFu.existsNumEb2PotMt()){
		setNumEb2PotMt(paFu.getNumEb2PotMt());
		}
		if (paFu.existsNumEb3PotMt()){
		setNumEb3PotMt(paFu.getNumEb3PotMt());
		}
		if (paFu.existsNumEb4PotMt()){
		setNumEb4PotMt(paFu.getNumEb4PotMt());
		}
		if (paFu.existsNumEb1EneMt()){
		setNumEb1EneMt(paFu.getNumEb1EneMt());
		}
		if (paFu.existsNumEb2EneMt()){
		setNumEb2EneMt(paFu.getNumEb2EneMt());
		}
		if (paFu.existsNumEb3EneMt()){
		setNumEb3EneMt(paFu.getNumEb3EneMt());
		}
		if (paFu.existsNumEb4EneMt()){
		setNumEb4EneMt(paFu.getNumEb4EneMt());
		}		
		
		// When the request has no pcCarbon, the field stays 0 and isNullPcCarbon() stays true. The
		// same holds for each pc and pcMt guard in this block.
		if (paFu.existsPcCarbon()) 
			setPcCarbon(paFu.getPcCarbon());
		if (paFu.existsPcGo()){
			setPcGo(paFu.getPcGo());
		}
		if (paFu.existsPcFo()) 
			setPcFo(paFu.getPcFo());
		if (paFu.existsPcAux())
			setPcAux(paFu.getPcAux());

		if (paFu.existsPcCarbonMt()) 
			setPcCarbonMt(paFu.getPcCarbonMt());
		if (paFu.existsPcGoMt()){
			setPcGoMt(paFu.getPcGoMt());
		}
		if (paFu.existsPcFoMt()) 
			setPcFoMt(paFu.getPcFoMt());
		if (paFu.existsPcAuxMt())
			setPcAuxMt(paFu.getPcAuxMt());				
		
		if (paFu.existsPrueba())
			setPrueba(paFu.getPrueba());
		// The request timestamps become java.sql.Date through getTime(). The full millisecond
		// value is kept here, with no truncation to midnight, unlike setFecHorAct and
		// setFecEdicion.
		if (paFu.existsFecHorPublicada())
			setFecPublicada(new Date(paFu.getFecHorPublicada().getTime()));
		if (paFu.existsFecHorRealizada())
			setFecRealizada(new Date(paFu.getFecHorRealizada().getTime()));
		if (paFu.existsFecHorAplica())
			setFecAplica(new Date(paFu.getFecHorAplica().getTime()));        

		vConsumos = new Vector(paFu.getConsumosCount());
		// Consumos are built in request order with this record's id, so getConsumo(i) matches
		// request index i.
		for (int i = 0; i < paFu.getConsumosCount(); i++) {
			CenOpePaFuConsumosTermData consumoTerm =
				new CenOpePaFuConsumosTermData(paFu.getConsumos(i), this.getIdPafuTermicas());
			vConsumos.addElement(consumoTerm);
		}   
		
		vConsumosParada = new Vector(paFu.getConsumosParadaCount());
		// Consumos de parada are built in request order with this record's id, so
		// getConsumoParada(i) matches request index i.
		for (int i = 0; i < paFu.getConsumosParadaCount(); i++) {
			CenOpePaFuConsumosParadaTermData consumoTermP =
				new CenOpePaFuConsumosParadaTermData(paFu.getConsumosParada(i), this.getIdPafuTermicas());
			vConsumosParada.addElement(consumoTermP);
		}		
		
		// Each optional text field below is copied only when the request marks it present. An
		// absent field stays null, and no Null flag is kept for these.
		if (paFu.existsNetaMaxEstable())
			setNetaMaxEstable(paFu.getNetaMaxEstable());
		if (paFu.existsNetaMinEstable())
			setNetaMinEstable(paFu.getNetaMinEstable());
		if (paFu.existsNetaMinPreferente())
			setNetaMinPreferente(paFu.getNetaMinPreferente());
		
		if (paFu.existsConsideraciones())
			setConsideraciones(paFu.getConsideraciones());
		
		if (paFu.existsTenNomAlta())
			setTenNomAlta(paFu.getTenNomAlta());
		if (paFu.existsTenNomBaja())
			setTenNomBaja(paFu.getTenNomBaja());
		
		if (paFu.existsAbsReactPcAlta())
			setAbsReactPcAlta(paFu.getAbsReactPcAlta());
		
		if (paFu.existsAbsReactPcBaja())
			setAbsReactPcBaja(paFu.getAbsReactPcBaja());
		
		if (paFu.existsAbsReactMtAlta())
			setAbsReactMtAlta(paFu.getAbsReactMtAlta());
		if (paFu.existsAbsReactMtBaja())
			setAbsReactMtBaja(paFu.getAbsReactMtBaja());
		
		if (paFu.existsContingencias())
			setContingencias(paFu.getContingencias());
		
		if (paFu.existsCarbon())
			setCarbon(paFu.getCarbon());		
		if (paFu.existsFueloil())
			setFueloil(paFu.getFueloil());
		if (paFu.existsGasoil())
			setGasoil(paFu.getGasoil());
		if (paFu.existsGas())
			setGas(paFu.getGas());
		
		if (paFu.existsTmParadoCon())
			setTmParadoCon(paFu.getTmParadoCon());
		if (paFu.existsTmParadoSin())
			setTmParadoSin(paFu.getTmParadoSin());
		if (paFu.existsTmAcopCon())
			setTmAcopCon(paFu.getTmAcopCon());
		if (paFu.existsTmAcopSin())
			setTmAcopSin(paFu.getTmAcopSin());
		
		if (paFu.existsTdAcop())
			setTdAcop(paFu.getTdAcop());
		if (paFu.existsTdDesacop())
			setTdDesacop(paFu.getTdDesacop());		
			
		
		// lArranques is assigned only when the request has an arranques node; otherwise it stays
		// null. Its elements are the request's Tipo nodes themselves, in request order.
		if (paFu.existsArranques()){
			lArranques = new Vector(paFu.getArranques().getTipoCount());
			for (int i = 0; i < paFu.getArranques().getTipoCount(); i++) {
				ICenOpePaFuTermicasRequest.NodoDatos.Arranques.Tipo arranque =
						paFu.getArranques().getTipo(i);
				lArranques.add(arranque);
			}        
		}

		// The value is set only when the node exists and its content is not null. A missing node
		// and a null value both leave the field null.
		if (paFu.existsObservacionesIi()){
			if (paFu.getObservacionesIi()!=null)
				setObservacionesII(paFu.getObservacionesIi());			
		}				
		
		// The value is set only when the node exists and its content is not null. A missing node
		// and a null value both leave the field null.
		if (paFu.existsObsTipoArranque()){
			if (paFu.getObsTipoArranque()!=null)
				setObsTipoArranque(paFu.getObsTipoArranque());			
		}	
		
		// The value is set only when the node exists and its content is not null. A missing node
		// and a null value both leave the field null.
		if (paFu.existsObsProducciones()){
			if (paFu.getObsProducciones()!=null)
				setObsProducciones(paFu.getObsProducciones());			
		}			
				
    }

	/* Constructor que toma como parámetro una petición desde ICenOpePaFuEnvioNuevoInfRequest parte termicas*/
	public CenOpePaFuTermicasData(ICenOpePaFuEnvioNuevoInfRequest.NodoDatos.Termicas paFu)
		throws InvalidRequest {
			
			// A null from the request maps to setNull (value 0, flag true). Otherwise the value is
			// unboxed into the double field and the flag is cleared. The same rule applies to the
			// three checks that follow.
			if (paFu.getNumPotNomBruta()==null)
				this.setNullNumPotNomBruta();
			else
				this.setNumPotNomBruta(paFu.getNumPotNomBruta());

			if (paFu.getNumPotNomNeta()==null)
				this.setNullNumPotNomNeta();
			else
				this.setNumPotNomNeta(paFu.getNumPotNomNeta());

			if (paFu.getNumTenNomSal()==null)
				this.setNullNumTenNomSal();
			else
				this.setNumTenNomSal(paFu.getNumTenNomSal());

			if (paFu.getNumMinTecnico()==null)
				this.setNullNumMinTecnico();
			else
				this.setNumMinTecnico(paFu.getNumMinTecnico());				
		}

	/**
	 * Devuelve el número molinos.
	 * @return int
	 */
	public int numMolinos() {
		// Counts the molinos built by the request constructor.
		return vMolinos.size();
	}

	/**
	 * Devuelve la instancia de -MolinosData- relativa al molino 'i'.
	 */
	public CenOpePaFuMolinosData getMolino(int i) {
		// i must be in 0..numMolinos()-1. Vector.elementAt throws ArrayIndexOutOfBoundsException
		// otherwise.
		return (CenOpePaFuMolinosData) vMolinos.elementAt(i);
	}
	
	/**
	 * Devuelve el número de escalones de parte termicas.
	 * @return int
	 */
	public int numEscalones() {
		return vEscalones.size();
	}

	/**
	 * Devuelve la instancia de -EscalonesData- relativa al escalon 'i'.
	 */
	public CenOpePaFuEscalonesTermData getEscalon(int i) {
		// i must be in 0..numEscalones()-1. Vector.elementAt throws ArrayIndexOutOfBoundsException
		// otherwise.
		return (CenOpePaFuEscalonesTermData) vEscalones.elementAt(i);
	}	
	
	/**
	 * Throws NullPointerException when the request had no arranques node, because lArranques is
	 * then null.
	 */
	public int numTipoArr(){
		return lArranques.size();
	}

	/**
	 * Get numEa4afPot
	 * @return String  Devuelve numEa4afPot.
	 */
	public String getNumEa4afPot() {
		// Returns "" both for a null field and for the literal text "null", so callers never get
		// null back. The Null flag is separate from the content: setNumEa4afPot(null) leaves
		// isNullNumEa4afPot() false while this getter still returns "".
		if (numEa4afPot == null)
			return ("");
		else if (numEa4afPot.compareTo("null") == 0)
			return ("");
		else
			return (numEa4afPot);
	}  
	/**
	 * Set numEa4afPot
	 * @param _numEa4afPot  Establece numEa4afPot.
	 */
	public void setNumEa4afPot(String _numEa4afPot) {
		this.numEa4afPot = _numEa4afPot;
		this.numEa4afPotNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numEa4afPot
	 */
	public void setNullNumEa4afPot() {
		this.numEa4afPot = null;
		this.numEa4afPotNull = true;
	}  
	/**
	 * Is null numEa4afPot
	 * @return boolean  True si se ecuentra nulo numEa4afPot.
	 */
	public boolean isNullNumEa4afPot() {
		return this.numEa4afPotNull;
	}  

	/**
	 * Get numEa4afEne
	 * @return String  Devuelve numEa4afEne.
	 */
	public String getNumEa4afEne() {
		if (numEa4afEne == null)
			return ("");
		else if (numEa4afEne.compareTo("null") == 0)
			return ("");
		else
			return (numEa4afEne);
	}  
	/**
	 * Set numEa4afEne
	 * @param _numEa4afEne  Establece numEa4afEne.
	 */
	public void setNumEa4afEne(String _numEa4afEne) {
		this.numEa4afEne = _numEa4afEne;
		this.numEa4afEneNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numEa4afEne
	 */
	public void setNullNumEa4afEne() {
		this.numEa4afEne = null;
		this.numEa4afEneNull = true;
	}  
	/**
	 * Is null numEa4afEne
	 * @return boolean  True si se ecuentra nulo numEa4afEne.
	 */
	public boolean isNullNumEa4afEne() {
		return this.numEa4afEneNull;
	}  

	/**
	 * Get numEa4atPot
	 * @return String  Devuelve numEa4atPot.
	 */
	public String getNumEa4atPot() {
		if (numEa4atPot == null)
			return ("");
		else if (numEa4atPot.compareTo("null") == 0)
			return ("");
		else
			return (numEa4atPot);
	}  
	/**
	 * Set numEa4atPot
	 * @param _numEa4atPot  Establece numEa4atPot.
	 */
	public void setNumEa4atPot(String _numEa4atPot) {
		this.numEa4atPot = _numEa4atPot;
		this.numEa4atPotNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numEa4atPot
	 */
	public void setNullNumEa4atPot() {
		this.numEa4atPot = null;
		this.numEa4atPotNull = true;
	}  
	/**
	 * Is null numEa4atPot
	 * @return boolean  True si se ecuentra nulo numEa4atPot.
	 */
	public boolean isNullNumEa4atPot() {
		return this.numEa4atPotNull;
	}  

	/**
	 * Get numEa4atEne
	 * @return String  Devuelve numEa4atEne.
	 */
	public String getNumEa4atEne() {
		if (numEa4atEne == null)
			return ("");
		else if (numEa4atEne.compareTo("null") == 0)
			return ("");
		else
			return (numEa4atEne);
	}  
	/**
	 * Set numEa4atEne
	 * @param _numEa4atEne  Establece numEa4atEne.
	 */
	public void setNumEa4atEne(String _numEa4atEne) {
		this.numEa4atEne = _numEa4atEne;
		this.numEa4atEneNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numEa4atEne
	 */
	public void setNullNumEa4atEne() {
		this.numEa4atEne = null;
		this.numEa4atEneNull = true;
	}  
	/**
	 * Is null numEa4atEne
	 * @return boolean  True si se ecuentra nulo numEa4atEne.
	 */
	public boolean isNullNumEa4atEne() {
		return this.numEa4atEneNull;
	}  

	/**
	 * Get numEa4acPot
	 * @return String  Devuelve numEa4acPot.
	 */
	public String getNumEa4acPot() {
		if (numEa4acPot == null)
			return ("");
		else if (numEa4acPot.compareTo("null") == 0)
			return ("");
		else
			return (numEa4acPot);
	}  
	/**
	 * Set numEa4acPot
	 * @param _numEa4acPot  Establece numEa4acPot.
	 */
	public void setNumEa4acPot(String _numEa4acPot) {
		this.numEa4acPot = _numEa4acPot;
		this.numEa4acPotNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numEa4acPot
	 */
	public void setNullNumEa4acPot() {
		this.numEa4acPot = null;
		this.numEa4acPotNull = true;
	}  
	/**
	 * Is null numEa4acPot
	 * @return boolean  True si se ecuentra nulo numEa4acPot.
	 */
	public boolean isNullNumEa4acPot() {
		return this.numEa4acPotNull;
	}  

	/**
	 * Get numEa4acEne
	 * @return String  Devuelve numEa4acEne.
	 */
	public String getNumEa4acEne() {
		if (numEa4acEne == null)
			return ("");
		else if (numEa4acEne.compareTo("null") == 0)
			return ("");
		else
			return (numEa4acEne);
	}  
	/**
	 * Set numEa4acEne
	 * @param _numEa4acEne  Establece numEa4acEne.
	 */
	public void setNumEa4acEne(String _numEa4acEne) {
		this.numEa4acEne = _numEa4acEne;
		this.numEa4acEneNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numEa4acEne
	 */
	public void setNullNumEa4acEne() {
		this.numEa4acEne = null;
		this.numEa4acEneNull = true;
	}  
	/**
	 * Is null numEa4acEne
	 * @return boolean  True si se ecuentra nulo numEa4acEne.
	 */
	public boolean isNullNumEa4acEne() {
		return this.numEa4acEneNull;
	}  

	/**
	 * Get numEb4Pot
	 * @return String  Devuelve numEb4Pot.
	 */
	public String getNumEb4Pot() {
		if (numEb4Pot == null)
			return ("");
		else if (numEb4Pot.compareTo("null") == 0)
			return ("");
		else
			return (numEb4Pot);
	}  
	/**
	 * Set numEb4Pot
	 * @param _numEb4Pot  Establece numEb4Pot.
	 */
	public void setNumEb4Pot(String _numEb4Pot) {
		this.numEb4Pot = _numEb4Pot;
		this.numEb4PotNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numEb4Pot
	 */
	public void setNullNumEb4Pot() {
		this.numEb4Pot = null;
		this.numEb4PotNull = true;
	}  
	/**
	 * Is null numEb4Pot
	 * @return boolean  True si se ecuentra nulo numEb4Pot.
	 */
	public boolean isNullNumEb4Pot() {
		return this.numEb4PotNull;
	}  

	/**
	 * Get numEb4Ene
	 * @return String  Devuelve numEb4Ene.
	 */
	public String getNumEb4Ene() {
		if (numEb4Ene == null)
			return ("");
		else if (numEb4Ene.compareTo("null") == 0)
			return ("");
		else
			return (numEb4Ene);
	}  
	/**
	 * Set numEb4Ene
	 * @param _numEb4Ene  Establece numEb4Ene.
	 */
	public void setNumEb4Ene(String _numEb4Ene) {
		this.numEb4Ene = _numEb4Ene;
		this.numEb4EneNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numEb4Ene
	 */
	public void setNullNumEb4Ene() {
		this.numEb4Ene = null;
		this.numEb4EneNull = true;
	}  
	/**
	 * Is null numEb4Ene
	 * @return boolean  True si se ecuentra nulo numEb4Ene.
	 */
	public boolean isNullNumEb4Ene() {
		return this.numEb4EneNull;
	}  
	
	/**
	 * Get numEa2acEne
	 * @return String  Devuelve numEa2acEne.
	 */
	public String getNumEa2acEne() {
		// Unlike the guarded getters above, this one returns the field as stored. The result can
		// be null, and the text "null" is not mapped to "".
		return (numEa2acEne);
	}  
	/**
	 * Set numEa2acEne
	 * @param _numEa2acEne  Establece numEa2acEne.
	 */
	public void setNumEa2acEne(String _numEa2acEne) {
		this.numEa2acEne = _numEa2acEne;
		this.numEa2acEneNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numEa2acEne
	 */
	public void setNullNumEa2acEne() {
		this.numEa2acEne = null;
		this.numEa2acEneNull = true;
	}  
	/**
	 * Is null numEa2acEne
	 * @return boolean  True si se ecuentra nulo numEa2acEne.
	 */
	public boolean isNullNumEa2acEne() {
		return this.numEa2acEneNull;
	}  

	/**
	 * Get numEa3acPot
	 * @return String  Devuelve numEa3acPot.
	 */
	public String getNumEa3acPot() {
		return (numEa3acPot);
	}  
	/**
	 * Set numEa3acPot
	 * @param _numEa3acPot  Establece numEa3acPot.
	 */
	public void setNumEa3acPot(String _numEa3acPot) {
		this.numEa3acPot = _numEa3acPot;
		this.numEa3acPotNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numEa3acPot
	 */
	public void setNullNumEa3acPot() {
		this.numEa3acPot = null;
		this.numEa3acPotNull = true;
	}  
	/**
	 * Is null numEa3acPot
	 * @return boolean  True si se ecuentra nulo numEa3acPot.
	 */
	public boolean isNullNumEa3acPot() {
		return this.numEa3acPotNull;
	}  

	/**
	 * Get numEa3acEne
	 * @return String  Devuelve numEa3acEne.
	 */
	public String getNumEa3acEne() {
		return (numEa3acEne);
	}  
	/**
	 * Set numEa3acEne
	 * @param _numEa3acEne  Establece numEa3acEne.
	 */
	public void setNumEa3acEne(String _numEa3acEne) {
		this.numEa3acEne = _numEa3acEne;
		this.numEa3acEneNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numEa3acEne
	 */
	public void setNullNumEa3acEne() {
		this.numEa3acEne = null;
		this.numEa3acEneNull = true;
	}  
	/**
	 * Is null numEa3acEne
	 * @return boolean  True si se ecuentra nulo numEa3acEne.
	 */
	public boolean isNullNumEa3acEne() {
		return this.numEa3acEneNull;
	}
	
	/**
	 * Obtiene el valor de NUM_EB1_POT como String
	 * @return String
	 */
	public String getNumEb1Pot(){
		// Returns the raw field, which can be null. There is no "" substitution here, unlike
		// getNumEb4Pot.
		return(this.numEb1Pot);
	}
	
	/**
 	 * Establece el valor de NUM_EB1_POT
 	 * @param _numEb1Pot
 	 */
	public void setNumEb1Pot(String _numEb1Pot){
		this.numEb1Pot = _numEb1Pot;
		this.numEb1PotNull = false;
	}	


	/**
	 * Establece el valor de NUM_EB1_POT a nullo
	 */
	public void setNullNumEb1Pot(){
		this.numEb1Pot = null;
		this.numEb1PotNull = true;
	}	


	/**
	 * Devuelve si NUM_EB1_POT es nulo ó no
	 * @return boolean
	 */
	public boolean isNullNumEb1Pot(){
		return this.numEb1PotNull;
	}
	
	
	/**
	 * Obtiene el valor de NUM_EB2_POT
	 * @return String
	 */
	public String getNumEb2Pot(){
		return(this.numEb2Pot);
	}
	
	/**
 	 * Establece el valor de NUM_EB2_POT
 	 * @param _numEb2Pot
 	 */
	public void setNumEb2Pot(String _numEb2Pot){
		this.numEb2Pot = _numEb2Pot;
		this.numEb2PotNull = false;
	}	


	/**
	 * Establece el valor de NUM_EB2_POT a nullo
	 */
	public void setNullNumEb2Pot(){
		this.numEb2Pot = null;
		this.numEb2PotNull = true;
	}	


	/**
	 * Devuelve si NUM_EB2_POT es nulo ó no
	 * @return boolean
	 */
	public boolean isNullNumEb2Pot(){
		return this.numEb2PotNull;
	}	
	
	
	/**
	 * Obtiene el valor de NUM_EB3_POT
	 * @return String
	 */
	public String getNumEb3Pot(){
		return(this.numEb3Pot);
	}
	
	/**
 	 * Establece el valor de NUM_EB3_POT
 	 * @param _numEb3Pot
 	 */
	public void setNumEb3Pot(String _numEb3Pot){
		this.numEb3Pot = _numEb3Pot;
		this.numEb3PotNull = false;
	}	


	/**
	 * Establece el valor de NUM_EB3_POT a nullo
	 */
	public void setNullNumEb3Pot(){
		this.numEb3Pot = null;
		this.numEb3PotNull = true;
	}	


	/**
	 * Devuelve si NUM_EB3_POT es nulo ó no
	 * @return boolean
	 */
	public boolean isNullNumEb3Pot(){
		return this.numEb3PotNull;
	}	
	
	/**
	 * Obtiene el valor de NUM_EB1_ENE
	 * @return String
	 */
	public String getNumEb1Ene(){
		return(this.numEb1Ene);
	}
	
	/**
 	 * Establece el valor de NUM_EB1_ENE
 	 * @param _numEb1Ene
 	 */
	public void setNumEb1Ene(String _numEb1Ene){
		this.numEb1Ene = _numEb1Ene;
		this.numEb1EneNull = false;
	}	


	/**
	 * Establece el valor de NUM_EB1_ENE a nullo
	 */
	public void setNullNumEb1Ene(){
		this.numEb1Ene = null;
		this.numEb1EneNull = true;
	}	


	/**
	 * Devuelve si NUM_EB1_ENE es nulo ó no
	 * @return boolean
	 */
	public boolean isNullNumEb1Ene(){
		return this.numEb1EneNull;
	}	
	
	
	/**
	 * Obtiene el valor de NUM_EB2_ENE
	 * @return String
	 */
	public String getNumEb2Ene(){
		return(this.numEb2Ene);
	}
	
	/**
 	 * Establece el valor de NUM_EB2_ENE
 	 * @param _numEb2Ene
 	 */
	public void setNumEb2Ene(String _numEb2Ene){
		this.numEb2Ene = _numEb2Ene;
		this.numEb2EneNull = false;
	}	


	/**
	 * Establece el valor de NUM_EB2_ENE a nullo
	 */
	public void setNullNumEb2Ene(){
		this.numEb2Ene = null;
		this.numEb2EneNull = true;
	}	


	/**
	 * Devuelve si NUM_EB2_ENE es nulo ó no
	 * @return boolean
	 */
	public boolean isNullNumEb2Ene(){
		return this.numEb2EneNull;
	}	
	
	
	/**
	 * Obtiene el valor de NUM_EB3_ENE
	 * @return String
	 */
	public String getNumEb3Ene(){
		return(this.numEb3Ene);
	}
	
	/**
 	 * Establece el valor de NUM_EB3_ENE
 	 * @param _numEb3Ene
 	 */
	public void setNumEb3Ene(String _numEb3Ene){
		this.numEb3Ene = _numEb3Ene;
		this.numEb3EneNull = false;
	}	


	/**
	 * Establece el valor de NUM_EB3_ENE a nullo
	 */
	public void setNullNumEb3Ene(){
		this.numEb3Ene = null;
		this.numEb3EneNull = true;
	}	


	/**
	 * Devuelve si NUM_EB3_ENE es nulo ó no
	 * @return boolean
	 */
	public boolean isNullNumEb3Ene(){
		return this.numEb3EneNull;
	}	

	/**
	 * Get desRampHorSubir
	 * @return String  Devuelve desRampHorSubir.
	 */
	public String getDesRampHorSubir() {
		// Never returns null: a null field or the text "null" both give "".
		if (desRampHorSubir == null)
			return ("");
		else if (desRampHorSubir.compareTo("null") == 0)
			return ("");
		else
			return (desRampHorSubir);
	}  
	/**
	 * Set desRampHorSubir
	 * @param _desRampHorSubir  Establece desRampHorSubir.
	 */
	public void setDesRampHorSubir(String _desRampHorSubir) {
		this.desRampHorSubir = _desRampHorSubir;
		this.desRampHorSubirNull = false;
	}  
	/**
	 * Set not initialized columns to null valued desRampHorSubir
	 */
	public void setNullDesRampHorSubir() {
		this.desRampHorSubir = null;
		this.desRampHorSubirNull = true;
	}  
	/**
	 * Is null desRampHorSubir
	 * @return boolean  True si se ecuentra nulo desRampHorSubir.
	 */
	public boolean isNullDesRampHorSubir() {
		return this.desRampHorSubirNull;
	}  

	/**
	 * Get desRampHorBajar
	 * @return String  Devuelve desRampHorBajar.
	 */
	public String getDesRampHorBajar() {
		if (desRampHorBajar == null)
			return ("");
		else if (desRampHorBajar.compareTo("null") == 0)
			return ("");
		else
			return (desRampHorBajar);
	}  
	/**
	 * Set desRampHorBajar
	 * @param _desRampHorBajar  Establece desRampHorBajar.
	 */
	public void setDesRampHorBajar(String _desRampHorBajar) {
		this.desRampHorBajar = _desRampHorBajar;
		this.desRampHorBajarNull = false;
	}  
	/**
	 * Set not initialized columns to null valued desRampHorBajar
	 */
	public void setNullDesRampHorBajar() {
		this.desRampHorBajar = null;
		this.desRampHorBajarNull = true;
	}  
	/**
	 * Is null desRampHorBajar
	 * @return boolean  True si se ecuentra nulo desRampHorBajar.
	 */
	public boolean isNullDesRampHorBajar() {
		return this.desRampHorBajarNull;
	}  

	/**
	 * Get desRamp15Subir
	 * @return String  Devuelve desRamp15Subir.
	 */
	public String getDesRamp15Subir() {
		if (desRamp15Subir == null)
			return ("");
		else if (desRamp15Subir.compareTo("null") == 0)
			return ("");
		else
			return (desRamp15Subir);
	}  
	/**
	 * Set desRamp15Subir
	 * @param _desRamp15Subir  Establece desRamp15Subir.
	 */
	public void setDesRamp15Subir(String _desRamp15Subir) {
		this.desRamp15Subir = _desRamp15Subir;
		this.desRamp15SubirNull = false;
	}  
	/**
	 * Set not initialized columns to null valued desRamp15Subir
	 */
	public void setNullDesRamp15Subir() {
		this.desRamp15Subir = null;
		this.desRamp15SubirNull = true;
	}  
	/**
	 * Is null desRamp15Subir
	 * @return boolean  True si se ecuentra nulo desRamp15Subir.
	 */
	public boolean isNullDesRamp15Subir() {
		return this.desRamp15SubirNull;
	}  

	/**
	 * Get desRamp15Bajar
	 * @return String  Devuelve desRamp15Bajar.
	 */
	public String getDesRamp15Bajar() {
		if (desRamp15Bajar == null)
			return ("");
		else if (desRamp15Bajar.compareTo("null") == 0)
			return ("");
		else
			return (desRamp15Bajar);
	}  
	/**
	 * Set desRamp15Bajar
	 * @param _desRamp15Bajar  Establece desRamp15Bajar.
	 */
	public void setDesRamp15Bajar(String _desRamp15Bajar) {
		this.desRamp15Bajar = _desRamp15Bajar;
		this.desRamp15BajarNull = false;
	}  
	/**
	 * Set not initialized columns to null valued desRamp15Bajar
	 */
	public void setNullDesRamp15Bajar() {
		this.desRamp15Bajar = null;
		this.desRamp15BajarNull = true;
	}  
	/**
	 * Is null desRamp15Bajar
	 * @return boolean  True si se ecuentra nulo desRamp15Bajar.
	 */
	public boolean isNullDesRamp15Bajar() {
		return this.desRamp15BajarNull;
	}  

	/**
	 * Get desObservaciones
	 * @return String  Devuelve desObservaciones.
	 */
	public String getDesObservaciones() {
		if (desObservaciones == null)
			return ("");
		else if (desObservaciones.compareTo("null") == 0)
			return ("");
		else
			return (desObservaciones);
	}  
	/**
	 * Set desObservaciones
	 * @param _desObservaciones  Establece desObservaciones.
	 */
	public void setDesObservaciones(String _desObservaciones) {
		this.desObservaciones = _desObservaciones;
		this.desObservacionesNull = false;
	}  
	/**
	 * Set not initialized columns to null valued desObservaciones
	 */
	public void setNullDesObservaciones() {
		this.desObservaciones = null;
		this.desObservacionesNull = true;
	}  
	/**
	 * Is null desObservaciones
	 * @return boolean  True si se ecuentra nulo desObservaciones.
	 */
	public boolean isNullDesObservaciones() {
		return this.desObservacionesNull;
	}  

	/**
	 * Get numArrFrio
	 * @return String  Devuelve numArrFrio.
	 */
	public String getNumArrFrio() {
		// Never returns null: a null field or the text "null" both give "".
		if (numArrFrio == null)
			return ("");
		else if (numArrFrio.compareTo("null") == 0)
			return ("");
		else
			return (numArrFrio);
	}  
	/**
	 * Set numArrFrio
	 * @param _numArrFrio  Establece numArrFrio.
	 */
	public void setNumArrFrio(String _numArrFrio) {
		this.numArrFrio = _numArrFrio;
		this.numArrFrioNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numArrFrio
	 */
	public void setNullnumArrFrio() {
		this.numArrFrio = null;
		this.numArrFrioNull = true;
	}  
	/**
	 * Is null numArrFrio
	 * @return boolean  True si se ecuentra nulo numArrFrio.
	 */
	public boolean isNullnumArrFrio() {
		return this.numArrFrioNull;
	}  

	/**
	 * Get numArrTemp
	 * @return String  Devuelve numArrTemp.
	 */
	public String getNumArrTemp() {
		if (numArrTemp == null)
			return ("");
		else if (numArrTemp.compareTo("null") == 0)
			return ("");
		else
			return (numArrTemp);
	}  
	/**
	 * Set numArrTemp
	 * @param _numArrTemp  Establece numArrTemp.
	 */
	public void setNumArrTemp(String _numArrTemp) {
		this.numArrTemp = _numArrTemp;
		this.numArrTempNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numArrTemp
	 */
	public void setNullnumArrTemp() {
		this.numArrTemp = null;
		this.numArrTempNull = true;
	}  
	/**
	 * Is null numArrTemp
	 * @return boolean  True si se ecuentra nulo numArrTemp.
	 */
	public boolean isNullnumArrTemp() {
		return this.numArrTempNull;
	}  

	/**
	 * Get numArrCal
	 * @return String  Devuelve numArrCal.
	 */
	public String getNumArrCal() {
		if (numArrCal == null)
			return ("");
		else if (numArrCal.compareTo("null") == 0)
			return ("");
		else
			return (numArrCal);
	}  
	/**
	 * Set numArrCal
	 * @param _numArrCal  Establece numArrCal.
	 */
	public void setNumArrCal(String _numArrCal) {
		this.numArrCal = _numArrCal;
		this.numArrCalNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numArrCal
	 */
	public void setNullnumArrCal() {
		this.numArrCal = null;
		this.numArrCalNull = true;
	}  
	/**
	 * Is null numArrCal
	 * @return boolean  True si se ecuentra nulo numArrCal.
	 */
	public boolean isNullnumArrCal() {
		return this.numArrCalNull;
	}  

	/**
	 * Get cosOmFijo
	 * @return String  Devuelve cosOmFijo.
	 */
	public String getcosOmFijo() {
		// Never returns null: a null field or the text "null" both give "".
		if (cosOmFijo == null)
			return ("");
		else if (cosOmFijo.compareTo("null") == 0)
			return ("");
		else
			return (cosOmFijo);
	}  
	/**
	 * Set cosOmFijo
	 * @param _cosOmFijo  Establece cosOmFijo.
	 */
	public void setcosOmFijo(String _cosOmFijo) {
		this.cosOmFijo = _cosOmFijo;
		this.cosOmFijoNull = false;
	}  
	/**
	 * Set not initialized columns to null valued cosOmFijo
	 */
	public void setNullcosOmFijo() {
		this.cosOmFijo = null;
		this.cosOmFijoNull = true;
	}  
	/**
	 * Is null cosOmFijo
	 * @return boolean  True si se ecuentra nulo cosOmFijo.
	 */
	public boolean isNullcosOmFijo() {
		return this.cosOmFijoNull;
	}  

	/**
	 * Get cosOmVar
	 * @return String  Devuelve cosOmVar.
	 */
	public String getcosOmVar() {
		if (cosOmVar == null)
			return ("");
		else if (cosOmVar.compareTo("null") == 0)
			return ("");
		else
			return (cosOmVar);
	}  
	/**
	 * Set cosOmVar
	 * @param _cosOmVar  Establece cosOmVar.
	 */
	public void setcosOmVar(String _cosOmVar) {
		this.cosOmVar = _cosOmVar;
		this.cosOmVarNull = false;
	}  
	/**
	 * Set not initialized columns to null valued cosOmVar
	 */
	public void setNullcosOmVar() {
		this.cosOmVar = null;
		this.cosOmVarNull = true;
	}  
	/**
	 * Is null cosOmVar
	 * @return boolean  True si se ecuentra nulo cosOmVar.
	 */
	public boolean isNullcosOmVar() {
		return this.cosOmVarNull;
	}  

	/**
	 * Get cosOmArr
	 * @return String  Devuelve cosOmArr.
	 */
	public String getcosOmArr() {
		if (cosOmArr == null)
			return ("");
		else if (cosOmArr.compareTo("null") == 0)
			return ("");
		else
			return (cosOmArr);
	}  
	/**
	 * Set cosOmArr
	 * @param _cosOmArr  Establece cosOmArr.
	 */
	public void setcosOmArr(String _cosOmArr) {
		this.cosOmArr = _cosOmArr;
		this.cosOmArrNull = false;
	}  
	/**
	 * Set not initialized columns to null valued cosOmArr
	 */
	public void setNullcosOmArr() {
		this.cosOmArr = null;
		this.cosOmArrNull = true;
	}  
	/**
	 * Is null cosOmArr
	 * @return boolean  True si se ecuentra nulo cosOmArr.
	 */
	public boolean isNullcosOmArr() {
		return this.cosOmArrNull;
	}
	/**
	 * Obtiene el valor de NUM_POT_NOM_BRUTA
	 * @return double
	 */
	public double getNumPotNomBruta(){
		return(this.numPotNomBruta);
	}
	
	/**
 	 * Establece el valor de NUM_POT_NOM_BRUTA
 	 * @param double
 	 */
	public void setNumPotNomBruta(double _numPotNomBruta){
		this.numPotNomBruta = _numPotNomBruta;
		this.numPotNomBrutaNull = false;
	}	


	/**
	 * Establece el valor de NUM_POT_NOM_BRUTA a nullo
	 */
	public void setNullNumPotNomBruta(){
		// The null state stores 0. A real 0 and a null look the same through getNumPotNomBruta(),
		// so callers must check isNullNumPotNomBruta() to tell them apart.
		this.numPotNomBruta = 0;
		this.numPotNomBrutaNull = true;
	}	


	/**
	 * Devuelve si NUM_POT_NOM_BRUTA es nulo ó no
	 * @return boolean
	 */
	public boolean isNullNumPotNomBruta(){
		return this.numPotNomBrutaNull;
	}	
	/**
	 * Obtiene el valor de NUM_POT_NOM_NETA
	 * @return double
	 */
	public double getNumPotNomNeta(){
		return(this.numPotNomNeta);
	}
	
	/**
 	 * Establece el valor de NUM_POT_NOM_NETA
 	 * @param double
 	 */
	public void setNumPotNomNeta(double _numPotNomNeta){
		this.numPotNomNeta = _numPotNomNeta;
		this.numPotNomNetaNull = false;
	}	


	/**
	 * Establece el valor de NUM_POT_NOM_NETA a nullo
	 */
	public void setNullNumPotNomNeta(){
		this.numPotNomNeta = 0;
		this.numPotNomNetaNull = true;
	}	


	/**
	 * Devuelve si NUM_POT_NOM_NETA es nulo ó no
	 * @return boolean
	 */
	public boolean isNullNumPotNomNeta(){
		return this.numPotNomNetaNull;
	}	
	/**
	 * Obtiene el valor de NUM_TEN_NOM_SAL
	 * @return double
	 */
	public double getNumTenNomSal(){
		return(this.numTenNomSal);
	}
	
	/**
 	 * Establece el valor de NUM_TEN_NOM_SAL
 	 * @param double
 	 */
	public void setNumTenNomSal(double _numTenNomSal){
		this.numTenNomSal = _numTenNomSal;
		this.numTenNomSalNull = false;
	}	


	/**
	 * Establece el valor de NUM_TEN_NOM_SAL a nullo
	 */
	public void setNullNumTenNomSal(){
		this.numTenNomSal = 0;
		this.numTenNomSalNull = true;
	}	


	/**
	 * Devuelve si NUM_TEN_NOM_SAL es nulo ó no
	 * @return boolean
	 */
	public boolean isNullNumTenNomSal(){
		return this.numTenNomSalNull;
	}	
	/**
	 * Obtiene el valor de NUM_MIN_TECNICO
	 * @return double
	 */
	public double getNumMinTecnico(){
		return(this.numMinTecnico);
	}
	
	/**
 	 * Establece el valor de NUM_MIN_TECNICO
 	 * @param double
 	 */
	public void setNumMinTecnico(double _numMinTecnico){
		this.numMinTecnico = _numMinTecnico;
		this.numMinTecnicoNull = false;
	}	


	/**
	 * Establece el valor de NUM_MIN_TECNICO a nullo
	 */
	public void setNullNumMinTecnico(){
		this.numMinTecnico = 0;
		this.numMinTecnicoNull = true;
	}	


	/**
	 * Devuelve si NUM_MIN_TECNICO es nulo ó no
	 * @return boolean
	 */
	public boolean isNullNumMinTecnico(){
		return this.numMinTecnicoNull;
	}	
	/**
	 * Obtiene el valor de ID_PAFU_TERMICAS
	 * @return long
	 */
	public long getIdPafuTermicas(){
		return(this.idPafuTermicas);
	}
	
	/**
 	 * Establece el valor de ID_PAFU_TERMICAS
 	 * @param long
 	 */
	public void setIdPafuTermicas(long _idPafuTermicas){
		this.idPafuTermicas = _idPafuTermicas;
		this.idPafuTermicasNull = false;
	}	


	/**
	 * Establece el valor de ID_PAFU_TERMICAS a nullo
	 */
	public void setNullIdPafuTermicas(){
		// After this call getIdPafuTermicas() returns 0. This is the same value the constructor
		// passes to child records when no id was supplied.
		this.idPafuTermicas = 0;
		this.idPafuTermicasNull = true;
	}	


	/**
	 * Devuelve si ID_PAFU_TERMICAS es nulo ó no
	 * @return boolean
	 */
	public boolean isNullIdPafuTermicas(){
		return this.idPafuTermicasNull;
	}	
	/**
	 * Get codUsuarioAct
	 * @return String  Devuelve codUsuarioAct.
	 */
	public String getCodUsuarioAct() {
		// Like the other guarded getters, this never returns null: a null field or the text "null"
		// both give "".
		if (codUsuarioAct == null)
			return ("");
		else if (codUsuarioAct.compareTo("null") == 0)
			return ("");
		else
			return (codUsuarioAct);
	}  
	/**
	 * Set codUsuarioAct
	 * @param _codUsuarioAct  Establece codUsuarioAct.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActNull = false;
	}  
	/**
	 * Set not initialized columns to null valued codUsuarioAct
	 */
	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		this.codUsuarioActNull = true;
	}  
	/**
	 * Is null codUsuarioAct
	 * @return boolean  True si se ecuentra nulo codUsuarioAct.
	 */
	public boolean isNullCodUsuarioAct() {
		return this.codUsuarioActNull;
	}  
	/**
	 * Get fecHorAct
	 * @return Date  Devuelve fecHorAct.
	 */
	public Date getFecHorAct() {
		return (fecHorAct);
	}  
	/**
	 * Set fecHorAct, simpleDateWithoutTime
	 * @param _fecHorAct  Establece fecHorAct simpleDateWithoutTime.
	 */
	public void setFecHorAct(Date _fecHorAct) {
		// Goes through SQLLanguageHelper.simpleDateWithoutTime. setFecHorActExtended stores the
		// Date exactly as given.
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActNull = false;
	}  
	/**
	 * Set fecHorAct
	 * @param _fecHorAct  Establece fecHorAct.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActNull = false;
	}  
	/**
	 * Set not initialized columns to null valued fecHorAct
	 */
	public void setNullFecHorAct() {
		this.fecHorAct = null;
		this.fecHorActNull = true;
	}  
	/**
	 * Is null fecHorAct
	 * @return boolean  True si se ecuentra nulo fecHorAct.
	 */
	public boolean isNullFecHorAct() {
		return this.fecHorActNull;
	}  
	/**
	 * Obtiene el valor de OPTIMIST_LOCK
	 * @return long
	 */
	public long getOptimistLock(){
		return(this.optimistLock);
	}
	
	/**
 	 * Establece el valor de OPTIMIST_LOCK
 	 * @param long
 	 */
	public void setOptimistLock(long _optimistLock){
		// A value set here clears the Null flag even when it is 0. The request constructor, by
		// contrast, turns 0 into null.
		this.optimistLock = _optimistLock;
		this.optimistLockNull = false;
	}	


	/**
	 * Establece el valor de OPTIMIST_LOCK a nullo
	 */
	public void setNullOptimistLock(){
		this.optimistLock = 0;
		this.optimistLockNull = true;
	}	


	/**
	 * Devuelve si OPTIMIST_LOCK es nulo ó no
	 * @return boolean
	 */
	public boolean isNullOptimistLock(){
		return this.optimistLockNull;
	}	
	/**
	 * Obtiene el valor de ID_PAFU_TIPOS_INFORME
	 * @return long
	 */
	public long getIdPafuTiposInforme(){
		return(this.idPafuTiposInforme);
	}
	
	/**
 	 * Establece el valor de ID_PAFU_TIPOS_INFORME
 	 * @param long
 	 */
	public void setIdPafuTiposInforme(long _idPafuTiposInforme){
		this.idPafuTiposInforme = _idPafuTiposInforme;
		this.idPafuTiposInformeNull = false;
	}	


	/**
	 * Establece el valor de ID_PAFU_TIPOS_INFORME a nullo
	 */
	public void setNullIdPafuTiposInforme(){
		this.idPafuTiposInforme = 0;
		this.idPafuTiposInformeNull = true;
	}	


	/**
	 * Devuelve si ID_PAFU_TIPOS_INFORME es nulo ó no
	 * @return boolean
	 */
	public boolean isNullIdPafuTiposInforme(){
		return this.idPafuTiposInformeNull;
	}	
	/**
	 * Get codGrupo
	 * @return String  Devuelve codGrupo.
	 */
	public String getCodGrupo() {
		// Never returns null: a null field or the text "null" both give "".
		if (codGrupo == null)
			return ("");
		else if (codGrupo.compareTo("null") == 0)
			return ("");
		else
			return (codGrupo);
	}  
	/**
	 * Set codGrupo
	 * @param _codGrupo  Establece codGrupo.
	 */
	public void setCodGrupo(String _codGrupo) {
		this.codGrupo = _codGrupo;
		this.codGrupoNull = false;
	}  
	/**
	 * Set not initialized columns to null valued codGrupo
	 */
	public void setNullCodGrupo() {
		this.codGrupo = null;
		this.codGrupoNull = true;
	}  
	/**
	 * Is null codGrupo
	 * @return boolean  True si se ecuentra nulo codGrupo.
	 */
	public boolean isNullCodGrupo() {
		return this.codGrupoNull;
	}  
	/**
	 * Get fecHorAplicacionTs
	 * @return Timestamp  Devuelve fecHorAplicacionTs.
	 */
	public Timestamp getFecHorAplicacionTs() {
		// Returns null until a value is set. isNullFecHorAplicacionTs() reflects the same state.
		return (fecHorAplicacionTs);
	}  
	/**
	 * Set fecHorAplicacionTs
	 * @param _fecHorAplicacionTs  Establece fecHorAplicacionTs.
	 */
	public void setFecHorAplicacionTs(Timestamp _fecHorAplicacionTs) {
		this.fecHorAplicacionTs = _fecHorAplicacionTs;
		this.fecHorAplicacionTsNull = false;
	}  
	/**
	 * Set not initialized columns to null valued fecHorAplicacionTs
	 */
	public void setNullFecHorAplicacionTs() {
		this.fecHorAplicacionTs = null;
		this.fecHorAplicacionTsNull = true;
	}  
	/**
	 * Is null fecHorAplicacionTs
	 * @return boolean  True si se ecuentra nulo fecHorAplicacionTs.
	 */
	public boolean isNullFecHorAplicacionTs() {
		return this.fecHorAplicacionTsNull;
	}  
	/**
	 * Get fecEdicion
	 * @return Date  Devuelve fecEdicion.
	 */
	public Date getFecEdicion() {
		return (fecEdicion);
	}  
	/**
	 * Set fecEdicion, simpleDateWithoutTime
	 * @param _fecEdicion  Establece fecEdicion simpleDateWithoutTime.
	 */
	public void setFecEdicion(Date _fecEdicion) {
		// Goes through SQLLanguageHelper.simpleDateWithoutTime. setFecEdicionExtended stores the
		// Date exactly as given.
		this.fecEdicion = SQLLanguageHelper.simpleDateWithoutTime(_fecEdicion);
		this.fecEdicionNull = false;
	}  
	/**
	 * Set fecEdicion
	 * @param _fecEdicion  Establece fecEdicion.
	 */
	public void setFecEdicionExtended(Date _fecEdicion) {
		this.fecEdicion = _fecEdicion;
		this.fecEdicionNull = false;
	}  
	/**
	 * Set not initialized columns to null valued fecEdicion
	 */
	public void setNullFecEdicion() {
		this.fecEdicion = null;
		this.fecEdicionNull = true;
	}  
	/**
	 * Is null fecEdicion
	 * @return boolean  True si se ecuentra nulo fecEdicion.
	 */
	public boolean isNullFecEdicion() {
		return this.fecEdicionNull;
	}  
	/**
	 * Obtiene el valor de NUM_REVISION
	 * @return long
	 */
	public long getNumRevision(){
		return(this.numRevision);
	}
	
	/**
 	 * Establece el valor de NUM_REVISION
 	 * @param long
 	 */
	public void setNumRevision(long _numRevision){
		this.numRevision = _numRevision;
		this.numRevisionNull = false;
	}	


	/**
	 * Establece el valor de NUM_REVISION a nullo
	 */
	public void setNullNumRevision(){
		this.numRevision = 0;
		this.numRevisionNull = true;
	}	


	/**
	 * Devuelve si NUM_REVISION es nulo ó no
	 * @return boolean
	 */
	public boolean isNullNumRevision(){
		return this.numRevisionNull;
	}	
	/**
	 * Get codUsuResponsable
	 * @return String  Devuelve codUsuResponsable.
	 */
	public String getCodUsuResponsable() {
		// Never returns null: a null field or the text "null" both give "".
		if (codUsuResponsable == null)
			return ("");
		else if (codUsuResponsable.compareTo("null") == 0)
			return ("");
		else
			return (codUsuResponsable);
	}  
	/**
	 * Set codUsuResponsable
	 * @param _codUsuResponsable  Establece codUsuResponsable.
	 */
	public void setCodUsuResponsable(String _codUsuResponsable) {
		this.codUsuResponsable = _codUsuResponsable;
		this.codUsuResponsableNull = false;
	}  
	/**
	 * Set not initialized columns to null valued codUsuResponsable
	 */
	public void setNullCodUsuResponsable() {
		this.codUsuResponsable = null;
		this.codUsuResponsableNull = true;
	}  
	/**
	 * Is null codUsuResponsable
	 * @return boolean  True si se ecuentra nulo codUsuResponsable.
	 */
	public boolean isNullCodUsuResponsable() {
		return this.codUsuResponsableNull;
	}  
	/**
	 * Get indDesactualizado
	 * @return boolean  Devuelve  indDesactualizado
	 */
	public boolean getIndDesactualizado() {
		return (indDesactualizado);
	}
	/**
	 * Set indDesactualizado
	 * @param _indDesactualizado  Establece indDesactualizado.
	 */
	public void setIndDesactualizado(boolean _indDesactualizado) {
		this.indDesactualizado = _indDesactualizado;
		this.indDesactualizadoNull = false;
	}  
	/**
	 * Set not initialized columns to null valued indDesactualizado
	 */
	public void setNullIndDesactualizado() {
		// The null state reads as false through getIndDesactualizado(). Only
		// isNullIndDesactualizado() shows that the value was never set.
		this.indDesactualizado = false;
		this.indDesactualizadoNull = true;
	}  
	/**
	 * Is null indDesactualizado
	 * @return boolean  True si se ecuentra nulo indDesactualizado.
	 */
	public boolean isNullIndDesactualizado() {
		return this.indDesactualizadoNull;
	}  

	/**
	 * Get numCapAbPc
	 * @return String  Devuelve numCapAbPc.
	 */
	public String getNumCapAbPc() {
		// Returns the raw field, which can be null. There is no "" substitution here.
		return (numCapAbPc);
	}  
	/**
	 * Set numCapAbPc
	 * @param _numCapAbPc  Establece numCapAbPc.
	 */
	public void setNumCapAbPc(String _numCapAbPc) {
		this.numCapAbPc = _numCapAbPc;
		this.numCapAbPcNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numCapAbPc
	 */
	public void setNullNumCapAbPc() {
		this.numCapAbPc = null;
		this.numCapAbPcNull = true;
	}  
	/**
	 * Is null numCapAbPc
	 * @return boolean  True si se ecuentra nulo numCapAbPc.
	 */
	public boolean isNullNumCapAbPc() {
		return this.numCapAbPcNull;
	}  

	/**
	 * Get numCapAbMc
	 * @return String  Devuelve numCapAbMc.
	 */
	public String getNumCapAbMc() {
		return (numCapAbMc);
	}  
	/**
	 * Set numCapAbMc
	 * @param _numCapAbMc  Establece numCapAbMc.
	 */
	public void setNumCapAbMc(String _numCapAbMc) {
		this.numCapAbMc = _numCapAbMc;
		this.numCapAbMcNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numCapAbMc
	 */
	public void setNullNumCapAbMc() {
		this.numCapAbMc = null;
		this.numCapAbMcNull = true;
	}  
	/**
	 * Is null numCapAbMc
	 * @return boolean  True si se ecuentra nulo numCapAbMc.
	 */
	public boolean isNullNumCapAbMc() {
		return this.numCapAbMcNull;
	}  

	/**
	 * Get numCapAbMt
	 * @return String  Devuelve numCapAbMt.
	 */
	public String getNumCapAbMt() {
		return (numCapAbMt);
	}  
	/**
	 * Set numCapAbMt
	 * @param _numCapAbMt  Establece numCapAbMt.
	 */
	public void setNumCapAbMt(String _numCapAbMt) {
		this.numCapAbMt = _numCapAbMt;
		this.numCapAbMtNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numCapAbMt
	 */
	public void setNullNumCapAbMt() {
		this.numCapAbMt = null;
		this.numCapAbMtNull = true;
	}  
	/**
	 * Is null numCapAbMt
	 * @return boolean  True si se ecuentra nulo numCapAbMt.
	 */
	public boolean isNullNumCapAbMt() {
		return this.numCapAbMtNull;
	}  

	/**
	 * Get numProRePc
	 * @return String  Devuelve numProRePc.
	 */
	public String getNumProRePc() {
		return (numProRePc);
	}  
	/**
	 * Set numProRePc
	 * @param _numProRePc  Establece numProRePc.
	 */
	public void setNumProRePc(String _numProRePc) {
		this.numProRePc = _numProRePc;
		this.numProRePcNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numProRePc
	 */
	public void setNullNumProRePc() {
		this.numProRePc = null;
		this.numProRePcNull = true;
	}  
	/**
	 * Is null numProRePc
	 * @return boolean  True si se ecuentra nulo numProRePc.
	 */
	public boolean isNullNumProRePc() {
		return this.numProRePcNull;
	}  

	/**
	 * Get numProReMc
	 * @return String  Devuelve numProReMc.
	 */
	public String getNumProReMc() {
		return (numProReMc);
	}  
	/**
	 * Set numProReMc
	 * @param _numProReMc  Establece numProReMc.
	 */
	public void setNumProReMc(String _numProReMc) {
		this.numProReMc = _numProReMc;
		this.numProReMcNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numProReMc
	 */
	public void setNullNumProReMc() {
		this.numProReMc = null;
		this.numProReMcNull = true;
	}  
	/**
	 * Is null numProReMc
	 * @return boolean  True si se ecuentra nulo numProReMc.
	 */
	public boolean isNullNumProReMc() {
		return this.numProReMcNull;
	}  

	/**
	 * Get numProReMt
	 * @return String  Devuelve numProReMt.
	 */
	public String getNumProReMt() {
		return (numProReMt);
	}  
	/**
	 * Set numProReMt
	 * @param _numProReMt  Establece numProReMt.
	 */
	public void setNumProReMt(String _numProReMt) {
		this.numProReMt = _numProReMt;
		this.numProReMtNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numProReMt
	 */
	public void setNullNumProReMt() {
		this.numProReMt = null;
		this.numProReMtNull = true;
	}  
	/**
	 * Is null numProReMt
	 * @return boolean  True si se ecuentra nulo numProReMt.
	 */
	public boolean isNullNumProReMt() {
		return this.numProReMtNull;
	}  

	/**
	 * Get numTaCfriaTfria
	 * @return String  Devuelve numTaCfriaTfria.
	 */
	public String getNumTaCfriaTfria() {
		return (numTaCfriaTfria);
	}  
	/**
	 * Set numTaCfriaTfria
	 * @param _numTaCfriaTfria  Establece numTaCfriaTfria.
	 */
	public void setNumTaCfriaTfria(String _numTaCfriaTfria) {
		this.numTaCfriaTfria = _numTaCfriaTfria;
		this.numTaCfriaTfriaNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numTaCfriaTfria
	 */
	public void setNullNumTaCfriaTfria() {
		this.numTaCfriaTfria = null;
		this.numTaCfriaTfriaNull = true;
	}  
	/**
	 * Is null numTaCfriaTfria
	 * @return boolean  True si se ecuentra nulo numTaCfriaTfria.
	 */
	public boolean isNullNumTaCfriaTfria() {
		return this.numTaCfriaTfriaNull;
	}  

	/**
	 * Get numTaCfriaTtemp
	 * @return String  Devuelve numTaCfriaTtemp.
	 */
	public String getNumTaCfriaTtemp() {
		return (numTaCfriaTtemp);
	}  
	/**
	 * Set numTaCfriaTtemp
	 * @param _numTaCfriaTtemp  Establece numTaCfriaTtemp.
	 */
	public void setNumTaCfriaTtemp(String _numTaCfriaTtemp) {
		this.numTaCfriaTtemp = _numTaCfriaTtemp;
		this.numTaCfriaTtempNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numTaCfriaTtemp
	 */
	public void setNullNumTaCfriaTtemp() {
		this.numTaCfriaTtemp = null;
		this.numTaCfriaTtempNull = true;
	}  
	/**
	 * Is null numTaCfriaTtemp
	 * @return boolean  True si se ecuentra nulo numTaCfriaTtemp.
	 */
	public boolean isNullNumTaCfriaTtemp() {
		return this.numTaCfriaTtempNull;
	}  

	/**
	 * Get numTaCfriaTcal
	 * @return String  Devuelve numTaCfriaTcal.
	 */
	public String getNumTaCfriaTcal() {
		return (numTaCfriaTcal);
	}  
	/**
	 * Set numTaCfriaTcal
	 * @param _numTaCfriaTcal  Establece numTaCfriaTcal.
	 */
	public void setNumTaCfriaTcal(String _numTaCfriaTcal) {
		this.numTaCfriaTcal = _numTaCfriaTcal;
		this.numTaCfriaTcalNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numTaCfriaTcal
	 */
	public void setNullNumTaCfriaTcal() {
		this.numTaCfriaTcal = null;
		this.numTaCfriaTcalNull = true;
	}  
	/**
	 * Is null numTaCfriaTcal
	 * @return boolean  True si se ecuentra nulo numTaCfriaTcal.
	 */
	public boolean isNullNumTaCfriaTcal() {
		return this.numTaCfriaTcalNull;
	}  

	/**
	 * Get numTaCembTfria
	 * @return String  Devuelve numTaCembTfria.
	 */
	public String getNumTaCembTfria() {
		return (numTaCembTfria);
	}  
	/**
	 * Set numTaCembTfria
	 * @param _numTaCembTfria  Establece numTaCembTfria.
	 */
	public void setNumTaCembTfria(String _numTaCembTfria) {
		this.numTaCembTfria = _numTaCembTfria;
		this.numTaCembTfriaNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numTaCembTfria
	 */
	public void setNullNumTaCembTfria() {
		this.numTaCembTfria = null;
		this.numTaCembTfriaNull = true;
	}  
	/**
	 * Is null numTaCembTfria
	 * @return boolean  True si se ecuentra nulo numTaCembTfria.
	 */
	public boolean isNullNumTaCembTfria() {
		return this.numTaCembTfriaNull;
	}  

	/**
	 * Get numTaCembTtemp
	 * @return String  Devuelve numTaCembTtemp.
	 */
	public String getNumTaCembTtemp() {
		return (numTaCembTtemp);
	}  
	/**
	 * Set numTaCembTtemp
	 * @param _numTaCembTtemp  Establece numTaCembTtemp.
	 */
	public void setNumTaCembTtemp(String _numTaCembTtemp) {
		this.numTaCembTtemp = _numTaCembTtemp;
		this.numTaCembTtempNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numTaCembTtemp
	 */
	public void setNullNumTaCembTtemp() {
		this.numTaCembTtemp = null;
		this.numTaCembTtempNull = true;
	}  
	/**
	 * Is null numTaCembTtemp
	 * @return boolean  True si se ecuentra nulo numTaCembTtemp.
	 */
	public boolean isNullNumTaCembTtemp() {
		return this.numTaCembTtempNull;
	}  

	/**
	 * Get numTaCembTcal
	 * @return String  Devuelve numTaCembTcal.
	 */
	public String getNumTaCembTcal() {
		return (numTaCembTcal);
	}  
	/**
	 * Set numTaCembTcal
	 * @param _numTaCembTcal  Establece numTaCembTcal.
	 */
	public void setNumTaCembTcal(String _numTaCembTcal) {
		this.numTaCembTcal = _numTaCembTcal;
		this.numTaCembTcalNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numTaCembTcal
	 */
	public void setNullNumTaCembTcal() {
		this.numTaCembTcal = null;
		this.numTaCembTcalNull = true;
	}  
	/**
	 * Is null numTaCembTcal
	 * @return boolean  True si se ecuentra nulo numTaCembTcal.
	 */
	public boolean isNullNumTaCembTcal() {
		return this.numTaCembTcalNull;
	}  

	/**
	 * Get numTaCcalTfria
	 * @return String  Devuelve numTaCcalTfria.
	 */
	public String getNumTaCcalTfria() {
		return (numTaCcalTfria);
	}  
	/**
	 * Set numTaCcalTfria
	 * @param _numTaCcalTfria  Establece numTaCcalTfria.
	 */
	public void setNumTaCcalTfria(String _numTaCcalTfria) {
		this.numTaCcalTfria = _numTaCcalTfria;
		this.numTaCcalTfriaNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numTaCcalTfria
	 */
	public void setNullNumTaCcalTfria() {
		this.numTaCcalTfria = null;
		this.numTaCcalTfriaNull = true;
	}  
	/**
	 * Is null numTaCcalTfria
	 * @return boolean  True si se ecuentra nulo numTaCcalTfria.
	 */
	public boolean isNullNumTaCcalTfria() {
		return this.numTaCcalTfriaNull;
	}  

	/**
	 * Get numTaCcalTtemp
	 * @return String  Devuelve numTaCcalTtemp.
	 */
	public String getNumTaCcalTtemp() {
		return (numTaCcalTtemp);
	}  
	/**
	 * Set numTaCcalTtemp
	 * @param _numTaCcalTtemp  Establece numTaCcalTtemp.
	 */
	public void setNumTaCcalTtemp(String _numTaCcalTtemp) {
		this.numTaCcalTtemp = _numTaCcalTtemp;
		this.numTaCcalTtempNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numTaCcalTtemp
	 */
	public void setNullNumTaCcalTtemp() {
		this.numTaCcalTtemp = null;
		this.numTaCcalTtempNull = true;
	}  
	/**
	 * Is null numTaCcalTtemp
	 * @return boolean  True si se ecuentra nulo numTaCcalTtemp.
	 */
	public boolean isNullNumTaCcalTtemp() {
		return this.numTaCcalTtempNull;
	}  

	/**
	 * Get numTaCcalTcal
	 * @return String  Devuelve numTaCcalTcal.
	 */
	public String getNumTaCcalTcal() {
		return (numTaCcalTcal);
	}  
	/**
	 * Set numTaCcalTcal
	 * @param _numTaCcalTcal  Establece numTaCcalTcal.
	 */
	public void setNumTaCcalTcal(String _numTaCcalTcal) {
		this.numTaCcalTcal = _numTaCcalTcal;
		this.numTaCcalTcalNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numTaCcalTcal
	 */
	public void setNullNumTaCcalTcal() {
		this.numTaCcalTcal = null;
		this.numTaCcalTcalNull = true;
	}  
	/**
	 * Is null numTaCcalTcal
	 * @return boolean  True si se ecuentra nulo numTaCcalTcal.
	 */
	public boolean isNullNumTaCcalTcal() {
		return this.numTaCcalTcalNull;
	}  

	/**
	 * Get numEa1afPot
	 * @return String  Devuelve numEa1afPot.
	 */
	public String getNumEa1afPot() {
		// Returns the raw field, which can be null. There is no "" substitution here.
		return (numEa1afPot);
	}  
	/**
	 * Set numEa1afPot
	 * @param _numEa1afPot  Establece numEa1afPot.
	 */
	public void setNumEa1afPot(String _numEa1afPot) {
		this.numEa1afPot = _numEa1afPot;
		this.numEa1afPotNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numEa1afPot
	 */
	public void setNullNumEa1afPot() {
		this.numEa1afPot = null;
		this.numEa1afPotNull = true;
	}  
	/**
	 * Is null numEa1afPot
	 * @return boolean  True si se ecuentra nulo numEa1afPot.
	 */
	public boolean isNullNumEa1afPot() {
		return this.numEa1afPotNull;
	}  

	/**
	 * Get numEa1afEne
	 * @return String  Devuelve numEa1afEne.
	 */
	public String getNumEa1afEne() {
		return (numEa1afEne);
	}  
	/**
	 * Set numEa1afEne
	 * @param _numEa1afEne  Establece numEa1afEne.
	 */
	public void setNumEa1afEne(String _numEa1afEne) {
		this.numEa1afEne = _numEa1afEne;
		this.numEa1afEneNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numEa1afEne
	 */
	public void setNullNumEa1afEne() {
		this.numEa1afEne = null;
		this.numEa1afEneNull = true;
	}  
	/**
	 * Is null numEa1afEne
	 * @return boolean  True si se ecuentra nulo numEa1afEne.
	 */
	public boolean isNullNumEa1afEne() {
		return this.numEa1afEneNull;
	}  

	/**
	 * Get numEa2afPot
	 * @return String  Devuelve numEa2afPot.
	 */
	public String getNumEa2afPot() {
		return (numEa2afPot);
	}  
	/**
	 * Set numEa2afPot
	 * @param _numEa2afPot  Establece numEa2afPot.
	 */
	public void setNumEa2afPot(String _numEa2afPot) {
		this.numEa2afPot = _numEa2afPot;
		this.numEa2afPotNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numEa2afPot
	 */
	public void setNullNumEa2afPot() {
		this.numEa2afPot = null;
		this.numEa2afPotNull = true;
	}  
	/**
	 * Is null numEa2afPot
	 * @return boolean  True si se ecuentra nulo numEa2afPot.
	 */
	public boolean isNullNumEa2afPot() {
		return this.numEa2afPotNull;
	}  

	/**
	 * Get numEa2afEne
	 * @return String  Devuelve numEa2afEne.
	 */
	public String getNumEa2afEne() {
		return (numEa2afEne);
	}  
	/**
	 * Set numEa2afEne
	 * @param _numEa2afEne  Establece numEa2afEne.
	 */
	public void setNumEa2afEne(String _numEa2afEne) {
		this.numEa2afEne = _numEa2afEne;
		this.numEa2afEneNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numEa2afEne
	 */
	public void setNullNumEa2afEne() {
		this.numEa2afEne = null;
		this.numEa2afEneNull = true;
	}  
	/**
	 * Is null numEa2afEne
	 * @return boolean  True si se ecuentra nulo numEa2afEne.
	 */
	public boolean isNullNumEa2afEne() {
		return this.numEa2afEneNull;
	}  

	/**
	 * Get numEa3afPot
	 * @return String  Devuelve numEa3afPot.
	 */
	public String getNumEa3afPot() {
		return (numEa3afPot);
	}  
	/**
	 * Set numEa3afPot
	 * @param _numEa3afPot  Establece numEa3afPot.
	 */
	public void setNumEa3afPot(String _numEa3afPot) {
		this.numEa3afPot = _numEa3afPot;
		this.numEa3afPotNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numEa3afPot
	 */
	public void setNullNumEa3afPot() {
		this.numEa3afPot = null;
		this.numEa3afPotNull = true;
	}  
	/**
	 * Is null numEa3afPot
	 * @return boolean  True si se ecuentra nulo numEa3afPot.
	 */
	public boolean isNullNumEa3afPot() {
		return this.numEa3afPotNull;
	}  

	/**
	 * Get numEa3afEne
	 * @return String  Devuelve numEa3afEne.
	 */
	public String getNumEa3afEne() {
		return (numEa3afEne);
	}  
	/**
	 * Set numEa3afEne
	 * @param _numEa3afEne  Establece numEa3afEne.
	 */
	public void setNumEa3afEne(String _numEa3afEne) {
		this.numEa3afEne = _numEa3afEne;
		this.numEa3afEneNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numEa3afEne
	 */
	public void setNullNumEa3afEne() {
		this.numEa3afEne = null;
		this.numEa3afEneNull = true;
	}  
	/**
	 * Is null numEa3afEne
	 * @return boolean  True si se ecuentra nulo numEa3afEne.
	 */
	public boolean isNullNumEa3afEne() {
		return this.numEa3afEneNull;
	}  

	/**
	 * Get numEa1atPot
	 * @return String  Devuelve numEa1atPot.
	 */
	public String getNumEa1atPot() {
		return (numEa1atPot);
	}  
	/**
	 * Set numEa1atPot
	 * @param _numEa1atPot  Establece numEa1atPot.
	 */
	public void setNumEa1atPot(String _numEa1atPot) {
		this.numEa1atPot = _numEa1atPot;
		this.numEa1atPotNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numEa1atPot
	 */
	public void setNullNumEa1atPot() {
		this.numEa1atPot = null;
		this.numEa1atPotNull = true;
	}  
	/**
	 * Is null numEa1atPot
	 * @return boolean  True si se ecuentra nulo numEa1atPot.
	 */
	public boolean isNullNumEa1atPot() {
		return this.numEa1atPotNull;
	}  

	/**
	 * Get numEa1atEne
	 * @return String  Devuelve numEa1atEne.
	 */
	public String getNumEa1atEne() {
		return (numEa1atEne);
	}  
	/**
	 * Set numEa1atEne
	 * @param _numEa1atEne  Establece numEa1atEne.
	 */
	public void setNumEa1atEne(String _numEa1atEne) {
		this.numEa1atEne = _numEa1atEne;
		this.numEa1atEneNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numEa1atEne
	 */
	public void setNullNumEa1atEne() {
		this.numEa1atEne = null;
		this.numEa1atEneNull = true;
	}  
	/**
	 * Is null numEa1atEne
	 * @return boolean  True si se ecuentra nulo numEa1atEne.
	 */
	public boolean isNullNumEa1atEne() {
		return this.numEa1atEneNull;
	}  
	/**
	 * Get numEa2atPot
	 * @return String  Devuelve numEa2atPot.
	 */
	public String getNumEa2atPot() {
		return (numEa2atPot);
	}  
	/**
	 * Set numEa2atPot
	 * @param _numEa2atPot  Establece numEa2atPot.
	 */
	public void setNumEa2atPot(String _numEa2atPot) {
		this.numEa2atPot = _numEa2atPot;
		this.numEa2atPotNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numEa2atPot
	 */
	public void setNullNumEa2atPot() {
		this.numEa2atPot = null;
		this.numEa2atPotNull = true;
	}  
	/**
	 * Is null numEa2atPot
	 * @return boolean  True si se ecuentra nulo numEa2atPot.
	 */
	public boolean isNullNumEa2atPot() {
		return this.numEa2atPotNull;
	}  

	/**
	 * Get numEa2atEne
	 * @return String  Devuelve numEa2atEne.
	 */
	public String getNumEa2atEne() {
		return (numEa2atEne);
	}  
	/**
	 * Set numEa2atEne
	 * @param _numEa2atEne  Establece numEa2atEne.
	 */
	public void setNumEa2atEne(String _numEa2atEne) {
		this.numEa2atEne = _numEa2atEne;
		this.numEa2atEneNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numEa2atEne
	 */
	public void setNullNumEa2atEne() {
		this.numEa2atEne = null;
		this.numEa2atEneNull = true;
	}  
	/**
	 * Is null numEa2atEne
	 * @return boolean  True si se ecuentra nulo numEa2atEne.
	 */
	public boolean isNullNumEa2atEne() {
		return this.numEa2atEneNull;
	}  

	/**
	 * Get numEa3atPot
	 * @return String  Devuelve numEa3atPot.
	 */
	public String getNumEa3atPot() {
		return (numEa3atPot);
	}  
	/**
	 * Set numEa3atPot
	 * @param _numEa3atPot  Establece numEa3atPot.
	 */
	public void setNumEa3atPot(String _numEa3atPot) {
		this.numEa3atPot = _numEa3atPot;
		this.numEa3atPotNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numEa3atPot
	 */
	public void setNullNumEa3atPot() {
		this.numEa3atPot = null;
		this.numEa3atPotNull = true;
	}  
	/**
	 * Is null numEa3atPot
	 * @return boolean  True si se ecuentra nulo numEa3atPot.
	 */
	public boolean isNullNumEa3atPot() {
		return this.numEa3atPotNull;
	}  

	/**
	 * Get numEa3atEne
	 * @return String  Devuelve numEa3atEne.
	 */
	public String getNumEa3atEne() {
		return (numEa3atEne);
	}  
	/**
	 * Set numEa3atEne
	 * @param _numEa3atEne  Establece numEa3atEne.
	 */
	public void setNumEa3atEne(String _numEa3atEne) {
		this.numEa3atEne = _numEa3atEne;
		this.numEa3atEneNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numEa3atEne
	 */
	public void setNullNumEa3atEne() {
		this.numEa3atEne = null;
		this.numEa3atEneNull = true;
	}  
	/**
	 * Is null numEa3atEne
	 * @return boolean  True si se ecuentra nulo numEa3atEne.
	 */
	public boolean isNullNumEa3atEne() {
		return this.numEa3atEneNull;
	}  

	/**
	 * Get numEa1acPot
	 * @return String  Devuelve numEa1acPot.
	 */
	public String getNumEa1acPot() {
		return (numEa1acPot);
	}  
	/**
	 * Set numEa1acPot
	 * @param _numEa1acPot  Establece numEa1acPot.
	 */
	public void setNumEa1acPot(String _numEa1acPot) {
		this.numEa1acPot = _numEa1acPot;
		this.numEa1acPotNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numEa1acPot
	 */
	public void setNullNumEa1acPot() {
		this.numEa1acPot = null;
		this.numEa1acPotNull = true;
	}  
	/**
	 * Is null numEa1acPot
	 * @return boolean  True si se ecuentra nulo numEa1acPot.
	 */
	public boolean isNullNumEa1acPot() {
		return this.numEa1acPotNull;
	}  

	/**
	 * Get numEa1acEne
	 * @return String  Devuelve numEa1acEne.
	 */
	public String getNumEa1acEne() {
		return (numEa1acEne);
	}  
	/**
	 * Set numEa1acEne
	 * @param _numEa1acEne  Establece numEa1acEne.
	 */
	public void setNumEa1acEne(String _numEa1acEne) {
		this.numEa1acEne = _numEa1acEne;
		this.numEa1acEneNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numEa1acEne
	 */
	public void setNullNumEa1acEne() {
		this.numEa1acEne = null;
		this.numEa1acEneNull = true;
	}  
	/**
	 * Is null numEa1acEne
	 * @return boolean  True si se ecuentra nulo numEa1acEne.
	 */
	public boolean isNullNumEa1acEne() {
		return this.numEa1acEneNull;
	}  

	/**
	 * Get numEa2acPot
	 * @return String  Devuelve numEa2acPot.
	 */
	public String getNumEa2acPot() {
		return (numEa2acPot);
	}  
	/**
	 * Set numEa2acPot
	 * @param _numEa2acPot  Establece numEa2acPot.
	 */
	public void setNumEa2acPot(String _numEa2acPot) {
		this.numEa2acPot = _numEa2acPot;
		this.numEa2acPotNull = false;
	}  
	/**
	 * Set not initialized columns to null valued numEa2acPot
	 */
	public void setNullNumEa2acPot() {
		this.numEa2acPot = null;
		this.numEa2acPotNull = true;
	}  
	/**
	 * Is null numEa2acPot
	 * @return boolean  True si se ecuentra nulo numEa2acPot.
	 */
	public boolean isNullNumEa2acPot() {
		return this.numEa2acPotNull;
	}
	  
	/**
	 * Obtiene el valor de ea1afPotMt como String
	 * @return String
	 */
	public String getea1AfPotMt(){
		// The Mt, ea5/ea6, Eb Mt and text fields have no Null flag. A null field is the only sign
		// that the value was never supplied.
		return(this.ea1AfPotMt);
	}
	
	/**
	 * Establece el valor de ea1afPotMt
	 * @param _ea1afPotMt
	 */
	public void setEa1AfPotMt(String _ea1afPotMt){
		this.ea1AfPotMt = _ea1afPotMt;
	}	
	
	public String getea2AfPotMt(){
		return(this.ea2AfPotMt);
	}
	
	public void setEa2AfPotMt(String _ea2afPotMt){
		this.ea2AfPotMt = _ea2afPotMt;
	}	
	
	public String getea3AfPotMt(){
		return(this.ea3AfPotMt);
	}
	
	public void setEa3AfPotMt(String _ea3afPotMt){
		this.ea3AfPotMt = _ea3afPotMt;
	}	
	
	public String getea4AfPotMt(){
		return(this.ea4AfPotMt);
	}
	
	public void setEa4AfPotMt(String _ea4afPotMt){
		this.ea4AfPotMt = _ea4afPotMt;
	}	
	

	public String getea1AfEneMt(){
		return(this.ea1AfEneMt);
	}
	
	public void setEa1AfEneMt(String _ea1afEneMt){
		this.ea1AfEneMt = _ea1afEneMt;
	}	
	
	public String getea2AfEneMt(){
		return(this.ea2AfEneMt);
	}
	
	public void setEa2AfEneMt(String _ea2afEneMt){
		this.ea2AfEneMt = _ea2afEneMt;
	}	
	
	public String getea3AfEneMt(){
		return(this.ea3AfEneMt);
	}
	
	public void setEa3AfEneMt(String _ea3afEneMt){
		this.ea3AfEneMt = _ea3afEneMt;
	}	
	
	public String getea4AfEneMt(){
		return(this.ea4AfEneMt);
	}
	
	public void setEa4AfEneMt(String _ea4afEneMt){
		this.ea4AfEneMt = _ea4afEneMt;
	}	
	
	public String getea1AtPotMt(){
		return(this.ea1AtPotMt);
	}
	
	public void setEa1AtPotMt(String _ea1atPotMt){
		this.ea1AtPotMt = _ea1atPotMt;
	}	
	
	public String getea2AtPotMt(){
		return(this.ea2AtPotMt);
	}
	
	public void setEa2AtPotMt(String _ea2atPotMt){
		this.ea2AtPotMt = _ea2atPotMt;
	}	
	
	public String getea3AtPotMt(){
		return(this.ea3AtPotMt);
	}
	
	public void setEa3AtPotMt(String _ea3atPotMt){
		this.ea3AtPotMt = _ea3atPotMt;
	}	
	
	public String getea4AtPotMt(){
		return(this.ea4AtPotMt);
	}
	
	public void setEa4AtPotMt(String _ea4atPotMt){
		this.ea4AtPotMt = _ea4atPotMt;
	}	
	

	public String getea1AtEneMt(){
		return(this.ea1AtEneMt);
	}
	
	public void setEa1AtEneMt(String _ea1atEneMt){
		this.ea1AtEneMt = _ea1atEneMt;
	}	
	
	public String getea2AtEneMt(){
		return(this.ea2AtEneMt);
	}
	
	public void setEa2AtEneMt(String _ea2atEneMt){
		this.ea2AtEneMt = _ea2atEneMt;
	}	
	
	public String getea3AtEneMt(){
		return(this.ea3AtEneMt);
	}
	
	public void setEa3AtEneMt(String _ea3atEneMt){
		this.ea3AtEneMt = _ea3atEneMt;
	}	
	
	public String getea4AtEneMt(){
		return(this.ea4AtEneMt);
	}
	
	public void setEa4AtEneMt(String _ea4atEneMt){
		this.ea4AtEneMt = _ea4atEneMt;
	}	
	
	public String getea1AcPotMt(){
		return(this.ea1AcPotMt);
	}
	
	public void setEa1AcPotMt(String _ea1acPotMt){
		this.ea1AcPotMt = _ea1acPotMt;
	}	
	
	public String getea2AcPotMt(){
		return(this.ea2AcPotMt);
	}
	
	public void setEa2AcPotMt(String _ea2acPotMt){
		this.ea2AcPotMt = _ea2acPotMt;
	}	
	
	public String getea3AcPotMt(){
		return(this.ea3AcPotMt);
	}
	
	public void setEa3AcPotMt(String _ea3acPotMt){
		this.ea3AcPotMt = _ea3acPotMt;
	}	
	
	public String getea4AcPotMt(){
		return(this.ea4AcPotMt);
	}
	
	public void setEa4AcPotMt(String _ea4acPotMt){
		this.ea4AcPotMt = _ea4acPotMt;
	}
	

	public String getea1AcEneMt(){
		return(this.ea1AcEneMt);
	}
	
	public void setEa1AcEneMt(String _ea1acEneMt){
		this.ea1AcEneMt = _ea1acEneMt;
	}	
	
	public String getea2AcEneMt(){
		return(this.ea2AcEneMt);
	}
	
	public void setEa2AcEneMt(String _ea2acEneMt){
		this.ea2AcEneMt = _ea2acEneMt;
	}	
	
	public String getea3AcEneMt(){
		return(this.ea3AcEneMt);
	}
	
	public void setEa3AcEneMt(String _ea3acEneMt){
		this.ea3AcEneMt = _ea3acEneMt;
	}	
	
	public String getea4AcEneMt(){
		return(this.ea4AcEneMt);
	}
	
	public void setEa4AcEneMt(String _ea4acEneMt){
		this.ea4AcEneMt = _ea4acEneMt;
	}
	
	/**
	 * Obtiene el valor de IniGasFrio
	 * @return double
	 */
	public double getIniGasFrio(){
		// Unlike the nominal values, this family (ini, mt, pc, tot, coment) has no setNull method.
		// Once a setter has run, its Null flag stays false for the life of the object.
		return(this.iniGasFrio);
	}
	
	/**
 	 * Establece el valor de IniGasFrio
 	 * @param double
 	 */
	public void setIniGasFrio(double _iniGasFrio){
		this.iniGasFrio = _iniGasFrio;
		this.iniGasFrioNull = false;
	}	

	/**
	 * Devuelve si IniGasFrio es nulo ó no
	 * @return boolean
	 */
	public boolean isNullIniGasFrio(){
		return this.iniGasFrioNull;
	}	
	
	public double getIniCarbonFrio(){
		return(this.iniCarbonFrio);
	}
	
	public void setIniCarbonFrio(double _iniCarbonFrio){
		this.iniCarbonFrio = _iniCarbonFrio;
		this.iniCarbonFrioNull = false;
	}	

	public boolean isNullIniCarbonFrio(){
		return this.iniCarbonFrioNull;
	}	
	
	public double getIniAuxFrio(){
		return(this.iniAuxFrio);
	}
	
	public void setIniAuxFrio(double _iniAuxFrio){
		this.iniAuxFrio = _iniAuxFrio;
		this.iniAuxFrioNull = false;
	}	

	public boolean isNullIniAuxFrio(){
		return this.iniAuxFrioNull;
	}	
	
	public double getIniGasTem(){
		return(this.iniGasTem);
	}
	
	public void setIniGasTem(double _iniGasTem){
		this.iniGasTem = _iniGasTem;
		this.iniGasTemNull = false;
	}	
	
	public boolean isNullIniGasTem(){
		return this.iniGasTemNull;
	}	
	
	public double getIniCarbonTem(){
		return(this.iniCarbonTem);
	}
	
	public void setIniCarbonTem(double _iniCarbonTem){
		this.iniCarbonTem = _iniCarbonTem;
		this.iniCarbonTemNull = false;
	}	
	
	public boolean isNullIniCarbonTem(){
		return this.iniCarbonTemNull;
	}	
	
	public double getIniAuxTem(){
		return(this.iniAuxTem);
	}
	
	public void setIniAuxTem(double _iniAuxTem){
		this.iniAuxTem = _iniAuxTem;
		this.iniAuxTemNull = false;
	}	
	
	public boolean isNullIniAuxTem(){
		return this.iniAuxTemNull;
	}
	
	public double getIniGasCal(){
		return(this.iniGasCal);
	}
	
	public void setIniGasCal(double _iniGasCal){
		this.iniGasCal = _iniGasCal;
		this.iniGasCalNull = false;
	}	

	public boolean isNullIniGasCal(){
		return this.iniGasCalNull;
	}	
	
	public double getIniCarbonCal(){
		return(this.iniCarbonCal);
	}
	
	public void setIniCarbonCal(double _iniCarbonCal){
		this.iniCarbonCal = _iniCarbonCal;
		this.iniCarbonCalNull = false;
	}	

	public boolean isNullIniCarbonCal(){
		return this.iniCarbonCalNull;
	}	
	
	public double getIniAuxCal(){
		return(this.iniAuxCal);
	}
	
	public void setIniAuxCal(double _iniAuxCal){
		this.iniAuxCal = _iniAuxCal;
		this.iniAuxCalNull = false;
	}	

	public boolean isNullIniAuxCal(){
		return this.iniAuxCalNull;
	}	
		
	public double getMtGasFrio(){
		return(this.mtGasFrio);
	}
	
	public void setMtGasFrio(double _mtGasFrio){
		this.mtGasFrio = _mtGasFrio;
		this.mtGasFrioNull = false;
	}	

	public boolean isNullMtGasFrio(){
		return this.mtGasFrioNull;
	}	
	
	public double getMtCarbFrio(){
		return(this.mtCarbFrio);
	}
	
	public void setMtCarbFrio(double _mtCarbFrio){
		this.mtCarbFrio = _mtCarbFrio;
		this.mtCarbFrioNull = false;
	}	

	public boolean isNullMtCarbFrio(){
		return this.mtCarbFrioNull;
	}	
	
	public double getMtAuxFrio(){
		return(this.mtAuxFrio);
	}
	
	public void setMtAuxFrio(double _mtAuxFrio){
		this.mtAuxFrio = _mtAuxFrio;
		this.mtAuxFrioNull = false;
	}	

	public boolean isNullMtAuxFrio(){
		return this.mtAuxFrioNull;
	}	
	
	public double getMtGasTem(){
		return(this.mtGasTem);
	}
	
	public void setMtGasTem(double _mtGasTem){
		this.mtGasTem = _mtGasTem;
		this.mtGasTemNull = false;
	}	
	
	public boolean isNullMtGasTem(){
		return this.mtGasTemNull;
	}	
	
	public double getMtCarbTem(){
		return(this.mtCarbTem);
	}
	
	public void setMtCarbTem(double _mtCarbTem){
		this.mtCarbTem = _mtCarbTem;
		this.mtCarbTemNull = false;
	}	
	
	public boolean isNullMtCarbTem(){
		return this.mtCarbTemNull;
	}	
	
	public double getMtAuxTem(){
		return(this.mtAuxTem);
	}
	
	public void setMtAuxTem(double _mtAuxTem){
		this.mtAuxTem = _mtAuxTem;
		this.mtAuxTemNull = false;
	}	
	
	public boolean isNullMtAuxTem(){
		return this.mtAuxTemNull;
	}
	
	public double getMtGasCal(){
		return(this.mtGasCal);
	}
	
	public void setMtGasCal(double _mtGasCal){
		this.mtGasCal = _mtGasCal;
		this.mtGasCalNull = false;
	}	

	public boolean isNullMtGasCal(){
		return this.mtGasCalNull;
	}	
	
	public double getMtCarbCal(){
		return(this.mtCarbCal);
	}
	
	public void setMtCarbCal(double _mtCarbCal){
		this.mtCarbCal = _mtCarbCal;
		this.mtCarbCalNull = false;
	}	

	public boolean isNullMtCarbCal(){
		return this.mtCarbCalNull;
	}	
	
	public double getMtAuxCal(){
		return(this.mtAuxCal);
	}
	
	public void setMtAuxCal(double _mtAuxCal){
		this.mtAuxCal = _mtAuxCal;
		this.mtAuxCalNull = false;
	}	

	public boolean isNullMtAuxCal(){
		return this.mtAuxCalNull;
	}	
	
	public double getPcGasFrio(){
		return(this.pcGasFrio);
	}
	
	public void setPcGasFrio(double _pcGasFrio){
		this.pcGasFrio = _pcGasFrio;
		this.pcGasFrioNull = false;
	}	

	public boolean isNullPcGasFrio(){
		return this.pcGasFrioNull;
	}	
	
	public double getPcCarbFrio(){
		return(this.pcCarbFrio);
	}
	
	public void setPcCarbFrio(double _pcCarbFrio){
		this.pcCarbFrio = _pcCarbFrio;
		this.pcCarbFrioNull = false;
	}	

	public boolean isNullPcCarbFrio(){
		return this.pcCarbFrioNull;
	}	
	
	public double getPcAuxFrio(){
		return(this.pcAuxFrio);
	}
	
	public void setPcAuxFrio(double _pcAuxFrio){
		this.pcAuxFrio = _pcAuxFrio;
		this.pcAuxFrioNull = false;
	}	

	public boolean isNullPcAuxFrio(){
		return this.pcAuxFrioNull;
	}	
	
	public double getPcGasTem(){
		return(this.pcGasTem);
	}
	
	public void setPcGasTem(double _pcGasTem){
		this.pcGasTem = _pcGasTem;
		this.pcGasTemNull = false;
	}	
	
	public boolean isNullPcGasTem(){
		return this.pcGasTemNull;
	}	
	
	public double getPcCarbTem(){
		return(this.pcCarbTem);
	}
	
	public void setPcCarbTem(double _pcCarbTem){
		this.pcCarbTem = _pcCarbTem;
		this.pcCarbTemNull = false;
	}	
	
	public boolean isNullPcCarbTem(){
		return this.pcCarbTemNull;
	}	
	
	public double getPcAuxTem(){
		return(this.pcAuxTem);
	}
	
	public void setPcAuxTem(double _pcAuxTem){
		this.pcAuxTem = _pcAuxTem;
		this.pcAuxTemNull = false;
	}	
	
	public boolean isNullPcAuxTem(){
		return this.pcAuxTemNull;
	}
	
	public double getPcGasCal(){
		return(this.pcGasCal);
	}
	
	public void setPcGasCal(double _pcGasCal){
		this.pcGasCal = _pcGasCal;
		this.pcGasCalNull = false;
	}	

	public boolean isNullPcGasCal(){
		return this.pcGasCalNull;
	}	
	
	public double getPcCarbCal(){
		return(this.pcCarbCal);
	}
	
	public void setPcCarbCal(double _pcCarbCal){
		this.pcCarbCal = _pcCarbCal;
		this.pcCarbCalNull = false;
	}	

	public boolean isNullPcCarbCal(){
		return this.pcCarbCalNull;
	}	
	
	public double getPcAuxCal(){
		return(this.pcAuxCal);
	}
	
	public void setPcAuxCal(double _pcAuxCal){
		this.pcAuxCal = _pcAuxCal;
		this.pcAuxCalNull = false;
	}	

	public boolean isNullPcAuxCal(){
		return this.pcAuxCalNull;
	}	
	
	public double getTotGasFrio(){
		return(this.totGasFrio);
	}
	
	public void setTotGasFrio(double _totGasFrio){
		this.totGasFrio = _totGasFrio;
		this.totGasFrioNull = false;
	}	

	public boolean isNullTotGasFrio(){
		return this.totGasFrioNull;
	}	
	
	public double getTotCarbFrio(){
		return(this.totCarbFrio);
	}
	
	public void setTotCarbFrio(double _totCarbFrio){
		this.totCarbFrio = _totCarbFrio;
		this.totCarbFrioNull = false;
	}	

	public boolean isNullTotCarbFrio(){
		return this.totCarbFrioNull;
	}	
	
	public double getTotAuxFrio(){
		return(this.totAuxFrio);
	}
	
	public void setTotAuxFrio(double _totAuxFrio){
		this.totAuxFrio = _totAuxFrio;
		this.totAuxFrioNull = false;
	}	

	public boolean isNullTotAuxFrio(){
		return this.totAuxFrioNull;
	}	
	
	public double getTotGasTem(){
		return(this.totGasTem);
	}
	
	public void setTotGasTem(double _totGasTem){
		this.totGasTem = _totGasTem;
		this.totGasTemNull = false;
	}	
	
	public boolean isNullTotGasTem(){
		return this.totGasTemNull;
	}	
	
	public double getTotCarbTem(){
		return(this.totCarbTem);
	}
	
	public void setTotCarbTem(double _totCarbTem){
		this.totCarbTem = _totCarbTem;
		this.totCarbTemNull = false;
	}	
	
	public boolean isNullTotCarbTem(){
		return this.totCarbTemNull;
	}	
	
	public double getTotAuxTem(){
		return(this.totAuxTem);
	}
	
	public void setTotAuxTem(double _totAuxTem){
		this.totAuxTem = _totAuxTem;
		this.totAuxTemNull = false;
	}	
	
	public boolean isNullTotAuxTem(){
		return this.totAuxTemNull;
	}
	
	public double getTotGasCal(){
		return(this.totGasCal);
	}
	
	public void setTotGasCal(double _totGasCal){
		this.totGasCal = _totGasCal;
		this.totGasCalNull = false;
	}	

	public boolean isNullTotGasCal(){
		return this.totGasCalNull;
	}	
	
	public double getTotCarbCal(){
		return(this.totCarbCal);
	}
	
	public void setTotCarbCal(double _totCarbCal){
		this.totCarbCal = _totCarbCal;
		this.totCarbCalNull = false;
	}	

	public boolean isNullTotCarbCal(){
		return this.totCarbCalNull;
	}	
	
	public double getTotAuxCal(){
		return(this.totAuxCal);
	}
	
	public void setTotAuxCal(double _totAuxCal){
		this.totAuxCal = _totAuxCal;
		this.totAuxCalNull = false;
	}	

	public boolean isNullTotAuxCal(){
		return this.totAuxCalNull;
	}	

	/**
	 * Returns null until setComentFrio is called. isNullComentFrio() tracks whether the setter
	 * ran, not whether the text is null.
	 */
	public String getComentFrio(){
		return(this.comentFrio);
	}
	
	public void setComentFrio(String _comentFrio){
		this.comentFrio = _comentFrio;
		this.comentFrioNull = false;
	}	
	
	public boolean isNullComentFrio(){
		return this.comentFrioNull;
	}	
	
	public String getComentTem(){
		return(this.comentTem);
	}
	
	public void setComentTem(String _comentTem){
		this.comentTem = _comentTem;
		this.comentTemNull = false;
	}	
	
	public boolean isNullComentTem(){
		return this.comentTemNull;
	}	
	
	public String getComentCal(){
		return(this.comentCal);
	}
	
	public void setComentCal(String _comentCal){
		this.comentCal = _comentCal;
		this.comentCalNull = false;
	}	
	
	public boolean isNullComentCal(){
		return this.comentCalNull;
	}
	
	public String getCodCombus(){
		return(this.codCombus);
	}
	
	public void setCodCombus(String _codCombus){
		this.codCombus = _codCombus;
	}

	public String getEa5AfPot(){
		return(this.ea5AfPot);
	}
	
	public void setEa5AfPot(String _ea5AfPot){
		this.ea5AfPot = _ea5AfPot;
	}	
	
	public String getEa5AfEne(){
		return(this.ea5AfEne);
	}
	
	public void setEa5AfEne(String _ea5AfEne){
		this.ea5AfEne = _ea5AfEne;
	}
	
	public String getEa5AtPot(){
		return(this.ea5AtPot);
	}
	
	public void setEa5AtPot(String _ea5AtPot){
		this.ea5AtPot = _ea5AtPot;
	}	
	
	public String getEa5AtEne(){
		return(this.ea5AtEne);
	}
	
	public void setEa5AtEne(String _ea5AtEne){
		this.ea5AtEne = _ea5AtEne;
	}
	
	public String getEa5AcPot(){
		return(this.ea5AcPot);
	}
	
	public void setEa5AcPot(String _ea5AcPot){
		this.ea5AcPot = _ea5AcPot;
	}	
	
	public String getEa5AcEne(){
		return(this.ea5AcEne);
	}
	
	public void setEa5AcEne(String _ea5AcEne){
		this.ea5AcEne = _ea5AcEne;
	}
	
	public String getEa5AfPotMt(){
		return(this.ea5AfPotMt);
	}
	
	public void setEa5AfPotMt(String _ea5AfPotMt){
		this.ea5AfPotMt = _ea5AfPotMt;
	}	
	
	public String getEa5AfEneMt(){
		return(this.ea5AfEneMt);
	}
	
	public void setEa5AfEneMt(String _ea5AfEneMt){
		this.ea5AfEneMt = _ea5AfEneMt;
	}
	
	public String getEa5AtPotMt(){
		return(this.ea5AtPotMt);
	}
	
	public void setEa5AtPotMt(String _ea5AtPotMt){
		this.ea5AtPotMt = _ea5AtPotMt;
	}	
	
	public String getEa5AtEneMt(){
		return(this.ea5AtEneMt);
	}
	
	public void setEa5AtEneMt(String _ea5AtEneMt){
		this.ea5AtEneMt = _ea5AtEneMt;
	}
	
	public String getEa5AcPotMt(){
		return(this.ea5AcPotMt);
	}
	
	public void setEa5AcPotMt(String _ea5AcPotMt){
		this.ea5AcPotMt = _ea5AcPotMt;
	}	
	
	public String getEa5AcEneMt(){
		return(this.ea5AcEneMt);
	}
	
	public void setEa5AcEneMt(String _ea5AcEneMt){
		this.ea5AcEneMt = _ea5AcEneMt;
	}
	
	public String getEa6AfPot(){
		return(this.ea6AfPot);
	}
	
	public void setEa6AfPot(String _ea6AfPot){
		this.ea6AfPot = _ea6AfPot;
	}	
	
	public String getEa6AfEne(){
		return(this.ea6AfEne);
	}
	
	public void setEa6AfEne(String _ea6AfEne){
		this.ea6AfEne = _ea6AfEne;
	}
	
	public String getEa6AtPot(){
		return(this.ea6AtPot);
	}
	
	public void setEa6AtPot(String _ea6AtPot){
		this.ea6AtPot = _ea6AtPot;
	}	
	
	public String getEa6AtEne(){
		return(this.ea6AtEne);
	}
	
	public void setEa6AtEne(String _ea6AtEne){
		this.ea6AtEne = _ea6AtEne;
	}
	
	public String getEa6AcPot(){
		return(this.ea6AcPot);
	}
	
	public void setEa6AcPot(String _ea6AcPot){
		this.ea6AcPot = _ea6AcPot;
	}	
	
	public String getEa6AcEne(){
		return(this.ea6AcEne);
	}
	
	public void setEa6AcEne(String _ea6AcEne){
		this.ea6AcEne = _ea6AcEne;
	}
	
	public String getEa6AfPotMt(){
		return(this.ea6AfPotMt);
	}
	
	public void setEa6AfPotMt(String _ea6AfPotMt){
		this.ea6AfPotMt = _ea6AfPotMt;
	}	
	
	public String getEa6AfEneMt(){
		return(this.ea6AfEneMt);
	}
	
	public void setEa6AfEneMt(String _ea6AfEneMt){
		this.ea6AfEneMt = _ea6AfEneMt;
	}
	
	public String getEa6AtPotMt(){
		return(this.ea6AtPotMt);
	}
	
	public void setEa6AtPotMt(String _ea6AtPotMt){
		this.ea6AtPotMt = _ea6AtPotMt;
	}	
	
	public String getEa6AtEneMt(){
		return(this.ea6AtEneMt);
	}
	
	public void setEa6AtEneMt(String _ea6AtEneMt){
		this.ea6AtEneMt = _ea6AtEneMt;
	}
	
	public String getEa6AcPotMt(){
		return(this.ea6AcPotMt);
	}
	
	public void setEa6AcPotMt(String _ea6AcPotMt){
		this.ea6AcPotMt = _ea6AcPotMt;
	}	
	
	public String getEa6AcEneMt(){
		return(this.ea6AcEneMt);
	}
	
	public void setEa6AcEneMt(String _ea6AcEneMt){
		this.ea6AcEneMt = _ea6AcEneMt;
	}
	
	public String getNumEb1PotMt(){
		return(this.numEb1PotMt);
	}
	
	public void setNumEb1PotMt(String _numEb1PotMt){
		this.numEb1PotMt = _numEb1PotMt;
	}
	
	public String getNumEb2PotMt(){
		return(this.numEb2PotMt);
	}
	
	public void setNumEb2PotMt(String _numEb2PotMt){
		this.numEb2PotMt = _numEb2PotMt;
	}
	
	public String getNumEb3PotMt(){
		return(this.numEb3PotMt);
	}
	
	public void setNumEb3PotMt(String _numEb3PotMt){
		this.numEb3PotMt = _numEb3PotMt;
	}
	
	public String getNumEb4PotMt(){
		return(this.numEb4PotMt);
	}
	
	public void setNumEb4PotMt(String _numEb4PotMt){
		this.numEb4PotMt = _numEb4PotMt;
	}	
	
	public String getNumEb1EneMt(){
		return(this.numEb1EneMt);
	}
	
	public void setNumEb1EneMt(String _numEb1EneMt){
		this.numEb1EneMt = _numEb1EneMt;
	}
	
	public String getNumEb2EneMt(){
		return(this.numEb2EneMt);
	}
	
	public void setNumEb2EneMt(String _numEb2EneMt){
		this.numEb2EneMt = _numEb2EneMt;
	}
	
	public String getNumEb3EneMt(){
		return(this.numEb3EneMt);
	}
	
	public void setNumEb3EneMt(String _numEb3EneMt){
		this.numEb3EneMt = _numEb3EneMt;
	}
	
	public String getNumEb4EneMt(){
		return(this.numEb4EneMt);
	}
	
	public void setNumEb4EneMt(String _numEb4EneMt){
		this.numEb4EneMt = _numEb4EneMt;
	}	
	
	/**
	 * Returns 0 when the request had no pcCarbon. Use isNullPcCarbon() to tell a missing value
	 * from a real 0.
	 */
	public double getPcCarbon(){
		return(this.pcCarbon);
	}

	public void setPcCarbon(double _pcCarbon){
		this.pcCarbon = _pcCarbon;
		this.pcCarbonNull = false;
	}
	
	public boolean isNullPcCarbon(){
		return this.pcCarbonNull;
	}	
	
	public double getPcGo(){
		return(this.pcGo);
	}
	
	public void setPcGo(double _pcGo){
		this.pcGo = _pcGo;
		this.pcGoNull = false;
	}
	
	public boolean isNullPcGo(){
		return this.pcGoNull;
	}
	
	public double getPcFo(){
		return(this.pcFo);
	}
	
	public void setPcFo(double _pcFo){
		this.pcFo = _pcFo;
		this.pcFoNull = false;
	}
	
	public boolean isNullPcFo(){
		return this.pcFoNull;
	}
	
	public double getPcAux(){
		return(this.pcAux);
	}
	
	public void setPcAux(double _pcAux){
		this.pcAux = _pcAux;
		this.pcAuxNull = false;
	}
	
	public boolean isNullPcAux(){
		return this.pcAuxNull;
	}	
	
	public double getPcCarbonMt(){
		return(this.pcCarbonMt);
	}

	public void setPcCarbonMt(double _pcCarbonMt){
		this.pcCarbonMt = _pcCarbonMt;
		this.pcCarbonMtNull = false;
	}
	
	public boolean isNullPcCarbonMt(){
		return this.pcCarbonMtNull;
	}	
	
	public double getPcGoMt(){
		return(this.pcGoMt);
	}
	
	public void setPcGoMt(double _pcGoMt){
		this.pcGoMt = _pcGoMt;
		this.pcGoMtNull = false;
	}
	
	public boolean isNullPcGoMt(){
		return this.pcGoMtNull;
	}
	
	public double getPcFoMt(){
		return(this.pcFoMt);
	}
	
	public void setPcFoMt(double _pcFoMt){
		this.pcFoMt = _pcFoMt;
		this.pcFoMtNull = false;
	}
	
	public boolean isNullPcFoMt(){
		return this.pcFoMtNull;
	}
	
	public double getPcAuxMt(){
		return(this.pcAuxMt);
	}
	
	public void setPcAuxMt(double _pcAuxMt){
		this.pcAuxMt = _pcAuxMt;
		this.pcAuxMtNull = false;
	}
	
	public boolean isNullPcAuxMt(){
		return this.pcAuxMtNull;
	}

	/**
	 * Devuelve el número de consumos.
	 * @return int
	 */
	public int numConsumos() {
		return vConsumos.size();
	}
	
	/**
	 * Devuelve el número de consumos de parada.
	 * @return int
	 */
	public int numConsumosParada() {
		return vConsumosParada.size();
	}	

	/**
	 * Devuelve la instancia de -ConsumosTermData- relativa al consumo 'i'.
	 */
	public CenOpePaFuConsumosTermData getConsumo(int i) {
		// i must be in 0..numConsumos()-1. Vector.elementAt throws ArrayIndexOutOfBoundsException
		// otherwise.
		return (CenOpePaFuConsumosTermData) vConsumos.elementAt(i);
	}
	
	/**
	 * Devuelve la instancia de -ConsumosParadaTermData- relativa al consumo 'i'.
	 */
	public CenOpePaFuConsumosParadaTermData getConsumoParada(int i) {
		// i must be in 0..numConsumosParada()-1. Vector.elementAt throws
		// ArrayIndexOutOfBoundsException otherwise.
		return (CenOpePaFuConsumosParadaTermData) vConsumosParada.elementAt(i);
	}	
	
	public String getPrueba(){
		return(this.strPrueba);
	}
	
	public void setPrueba(String _prueba){
		this.strPrueba = _prueba;
	}
	
	/**
	 * This date is set by the request constructor only when the request has it, and then keeps the
	 * millisecond value unchanged.
	 */
	public Date getFecRealizada(){
		return(this.fecRealizada);
	}
	
	public void setFecRealizada(Date _fecRealizada){
		this.fecRealizada = _fecRealizada;
	}
	
	public Date getFecPublicada(){
		return(this.fecPublicada);
	}
	
	public void setFecPublicada(Date _fecPublicada){
		this.fecPublicada = _fecPublicada;
	}
	
	public Date getFecAplica(){
		return(this.fecAplica);
	}
	
	public void setFecAplica(Date _fecAplica){
		this.fecAplica = _fecAplica;
	}

	/**
	 * Devuelve netaMaxEstable.
	 * @return String
	 */
	public String getNetaMaxEstable() {
		return netaMaxEstable;
	}

	/**
	 * Establece netaMaxEstable.
	 * @param strNetaMaxEstable The netaMaxEstable to set
	 */
	public void setNetaMaxEstable(String strNetaMaxEstable) {
		this.netaMaxEstable = strNetaMaxEstable;
	}

	/**
	 * Devuelve netaMinEstable.
	 * @return String
	 */
	public String getNetaMinEstable() {
		return netaMinEstable;
	}

	/**
	 * Establece netaMinEstable.
	 * @param strNetaMinEstable The netaMinEstable to set
	 */
	public void setNetaMinEstable(String strNetaMinEstable) {
		this.netaMinEstable = strNetaMinEstable;
	}

	/**
	 * Devuelve netaMinPreferente.
	 * @return String
	 */
	public String getNetaMinPreferente() {
		return netaMinPreferente;
	}

	/**
	 * Establece netaMinPreferente.
	 * @param strNetaMinPreferente The netaMinPreferente to set
	 */
	public void setNetaMinPreferente(String strNetaMinPreferente) {
		this.netaMinPreferente = strNetaMinPreferente;
	}

	/**
	 * Devuelve consideraciones.
	 * @return String
	 */
	public String getConsideraciones() {
		return consideraciones;
	}

	/**
	 * Establece consideraciones.
	 * @param strConsideraciones The consideraciones to set
	 */
	public void setConsideraciones(String strConsideraciones) {
		this.consideraciones = strConsideraciones;
	}

	/**
	 * Devuelve tenNomAlta.
	 * @return String
	 */
	public String getTenNomAlta() {
		return tenNomAlta;
	}

	/**
	 * Establece tenNomAlta.
	 * @param strTenNomAlta The tenNomAlta to set
	 */
	public void setTenNomAlta(String strTenNomAlta) {
		this.tenNomAlta = strTenNomAlta;
	}

	/**
	 * Devuelve tenNomBaja.
	 * @return String
	 */
	public String getTenNomBaja() {
		return tenNomBaja;
	}

	/**
	 * Establece tenNomBaja.
	 * @param strTenNomBaja The tenNomBaja to set
	 */
	public void setTenNomBaja(String strTenNomBaja) {
		this.tenNomBaja = strTenNomBaja;
	}

	/**
	 * Devuelve absReactPcAlta.
	 * @return String
	 */
	public String getAbsReactPcAlta() {
		return absReactPcAlta;
	}

	/**
	 * Establece absReactPcAlta.
	 * @param strAbsReactPcAlta The absReactPcAlta to set
	 */
	public void setAbsReactPcAlta(String strAbsReactPcAlta) {
		this.absReactPcAlta = strAbsReactPcAlta;
	}

	/**
	 * Devuelve absReactPcBaja.
	 * @return String
	 */
	public String getAbsReactPcBaja() {
		return absReactPcBaja;
	}

	/**
	 * Establece absReactPcBaja.
	 * @param strAbsReactPcBaja The absReactPcBaja to set
	 */
	public void setAbsReactPcBaja(String strAbsReactPcBaja) {
		this.absReactPcBaja = strAbsReactPcBaja;
	}

	/**
	 * Devuelve absReactMtAlta.
	 * @return String
	 */
	public String getAbsReactMtAlta() {
		return absReactMtAlta;
	}

	/**
	 * Establece absReactMtAlta.
	 * @param strAbsReactMtAlta The absReactMtAlta to set
	 */
	public void setAbsReactMtAlta(String strAbsReactMtAlta) {
		this.absReactMtAlta = strAbsReactMtAlta;
	}

	/**
	 * Devuelve absReactMtBaja.
	 * @return String
	 */
	public String getAbsReactMtBaja() {
		return absReactMtBaja;
	}

	/**
	 * Establece absReactMtBaja.
	 * @param strAbsReactMtBaja The absReactMtBaja to set
	 */
	public void setAbsReactMtBaja(String strAbsReactMtBaja) {
		this.absReactMtBaja = strAbsReactMtBaja;
	}

	/**
	 * Devuelve contingencias.
	 * @return String
	 */
	public String getContingencias() {
		return contingencias;
	}

	/**
	 * Establece contingencias.
	 * @param strContingencias The contingencias to set
	 */
	public void setContingencias(String strContingencias) {
		this.contingencias = strContingencias;
	}

	/**
	 * Devuelve carbon.
	 * @return String
	 */
	public String getCarbon() {
		return carbon;
	}

	/**
	 * Establece carbon.
	 * @param strCarbon The carbon to set
	 */
	public void setCarbon(String strCarbon) {
		this.carbon = strCarbon;
	}

	/**
	 * Devuelve fueloil.
	 * @return String
	 */
	public String getFueloil() {
		return fueloil;
	}

	/**
	 * Establece fueloil.
	 * @param strFueloil The fueloil to set
	 */
	public void setFueloil(String strFueloil) {
		this.fueloil = strFueloil;
	}

	/**
	 * Devuelve gasoil.
	 * @return String
	 */
	public String getGasoil() {
		return gasoil;
	}

	/**
	 * Establece gasoil.
	 * @param strGasoil The gasoil to set
	 */
	public void setGasoil(String strGasoil) {
		this.gasoil = strGasoil;
	}

	/**
	 * Devuelve gas.
	 * @return String
	 */
	public String getGas() {
		return gas;
	}

	/**
	 * Establece gas.
	 * @param strGas The gas to set
	 */
	public void setGas(String strGas) {
		this.gas = strGas;
	}

	/**
	 * Devuelve tmParadoCon.
	 * @return String
	 */
	public String getTmParadoCon() {
		return tmParadoCon;
	}

	/**
	 * Establece tmParadoCon.
	 * @param strTmParadoCon The tmParadoCon to set
	 */
	public void setTmParadoCon(String strTmParadoCon) {
		this.tmParadoCon = strTmParadoCon;
	}

	/**
	 * Devuelve tmParadoSin.
	 * @return String
	 */
	public String getTmParadoSin() {
		return tmParadoSin;
	}

	/**
	 * Establece tmParadoSin.
	 * @param strTmParadoSin The tmParadoSin to set
	 */
	public void setTmParadoSin(String strTmParadoSin) {
		this.tmParadoSin = strTmParadoSin;
	}

	/**
	 * Devuelve tmAcopCon.
	 * @return String
	 */
	public String getTmAcopCon() {
		return tmAcopCon;
	}

	/**
	 * Establece tmAcopCon.
	 * @param strTmAcopCon The tmAcopCon to set
	 */
	public void setTmAcopCon(String strTmAcopCon) {
		this.tmAcopCon = strTmAcopCon;
	}

	/**
	 * Devuelve tmAcopSin.
	 * @return String
	 */
	public String getTmAcopSin() {
		return tmAcopSin;
	}

	/**
	 * Establece tmAcopSin.
	 * @param strTmAcopSin The tmAcopSin to set
	 */
	public void setTmAcopSin(String strTmAcopSin) {
		this.tmAcopSin = strTmAcopSin;
	}

	/**
	 * Devuelve tdAcop.
	 * @return String
	 */
	public String getTdAcop() {
		return tdAcop;
	}

	/**
	 * Establece tdAcop.
	 * @param strTdAcop The tdAcop to set
	 */
	public void setTdAcop(String strTdAcop) {
		this.tdAcop = strTdAcop;
	}

	/**
	 * Devuelve tdDesacop.
	 * @return String
	 */
	public String getTdDesacop() {
		return tdDesacop;
	}

	/**
	 * Establece tdDesacop.
	 * @param strTdDesacop The tdDesacop to set
	 */
	public void setTdDesacop(String strTdDesacop) {
		this.tdDesacop = strTdDesacop;
	}
	
	/**
	 * i must be in 0..numTipoArr()-1. List.get throws IndexOutOfBoundsException otherwise. The
	 * data object is built from the request's Tipo node held at i.
	 */
	public CenOpePaFuArranquesTermData getArranque(int i) throws InvalidRequest {
		return new CenOpePaFuArranquesTermData((ICenOpePaFuTermicasRequest.NodoDatos.Arranques.Tipo) lArranques.get(i), this.getIdPafuTermicas());
	}
	
	/**
	 * Devuelve el observacionesII.
	 * @return String
	 */
	public String getObservacionesII() {
		return observacionesII;
	}

	/**
	 * Establece el observacionesII.
	 */
	public void setObservacionesII(String strObsII) {
		this.observacionesII = strObsII;
	}

	/**
	 * Devuelve el String de obsTipoArranque
	 * @return String
	 */
	public String getObsTipoArranque() {
		return obsTipoArranque;
	}

	/**
	 * Establece el String de obsTipoArranque
	 */
	public void setObsTipoArranque(String strObs) {
		this.obsTipoArranque = strObs;
	}
	
	/**
	 * Devuelve el String de observaciones producciones
	 * @return String
	 */
	public String getObsProducciones() {
		return obsProducciones;
	}

	/**
	 * Establece el String de observaciones producciones
	 */
	public void setObsProducciones(String strObs) {
		this.obsProducciones = strObs;
	}	
	
}
