/*
 * Defines the structures of a result exchange. An outer structure named
 * CenOpePadiEnelConfigMedidas holds eight child structures, and each child carries two long
 * fields: an identifier first and optimist_lock second. A child can be filled through its own
 * setters and then handed to the outer setter for its slot. Every setter finds its slot by adding
 * a fixed offset to the start index returned when the definitions were appended. The order of each
 * definition array and the offsets in the setters must therefore agree.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Declares one setter per child structure, each able to throw InvalidResult. The nested outer
 * class below has setters with the same signatures but does not declare that it implements this
 * interface.
 */
public interface ICenOpePadiEnelConfigMedidasResult extends Result, IValidable{
	public void setBalEne(BalEne pValue) throws InvalidResult;
	public void setSpeedWind(SpeedWind pValue) throws InvalidResult;
	public void setSteam(Steam pValue) throws InvalidResult;
	public void setLoadCurve(LoadCurve pValue) throws InvalidResult;
	public void setPMeasure(PMeasure pValue) throws InvalidResult;
	public void setProduct(Product pValue) throws InvalidResult;
	public void setArranques(Arranques pValue) throws InvalidResult;
	public void setHoraFunc(HoraFunc pValue) throws InvalidResult;
	public static class __CenOpePadiEnelConfigMedidas__ extends ExchangeStructure{
	/**
	 * Index in the inherited complex definitions at which this structure's eight children begin.
	 * The constructor sets it once, and every setter uses it as the base for its offset.
	 */
	private int nInitialComplexDefinition;

	protected __CenOpePadiEnelConfigMedidas__(String strName, boolean bRepeatable, boolean bMandatory)
	{
		super(strName, bMandatory, bRepeatable);

		// The array order fixes each child's offset: BalEne is +0, SpeedWind +1, and so on through
		// HoraFunc at +7. Inserting or reordering an entry here without changing the setters makes
		// them write into the wrong child.
		ExchangeStructure[] complexDefinitions={new BalEne(), new SpeedWind(), new Steam(), new LoadCurve(), new PMeasure(), new Product(), new Arranques(), new HoraFunc(), };
		// appendComplexDefinitions returns the position where this batch begins. It is stored so
		// the setters do not assume the children start at zero.
		nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
	}

	/**
	 * Names the structure and passes false for both flags, then attaches a
	 * StructureArrangerNudeImpl. The protected constructor does not attach an arranger itself.
	 */
	public __CenOpePadiEnelConfigMedidas__()
	{
		this("CenOpePadiEnelConfigMedidas", false, false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}
			

/**
 * Stores pValue as the single instance in the BalEne slot (+0), then calls updateComplexStructure
 * on the same definition. Every outer setter pairs these two steps. The index into
 * complexDefinitions must equal the offset given to readFinalStructureForWrite.
 */
public void setBalEne(BalEne pValue) throws InvalidResult
	{
		readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(pValue);
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
	}


/**
 * Same pair of steps for the SpeedWind slot at offset +1.
 */
public void setSpeedWind(SpeedWind pValue) throws InvalidResult
	{
		readFinalStructureForWrite(nInitialComplexDefinition+1).writeOnlyInstance(pValue);
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition+1]);
	}


public void setSteam(Steam pValue) throws InvalidResult
	{
		readFinalStructureForWrite(nInitialComplexDefinition+2).writeOnlyInstance(pValue);
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition+2]);
	}


public void setLoadCurve(LoadCurve pValue) throws InvalidResult
	{
		readFinalStructureForWrite(nInitialComplexDefinition+3).writeOnlyInstance(pValue);
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition+3]);
	}


/**
 * PMeasure occupies offset +4, matching its fifth place in the constructor's array.
 */
public void setPMeasure(PMeasure pValue) throws InvalidResult
	{
		readFinalStructureForWrite(nInitialComplexDefinition+4).writeOnlyInstance(pValue);
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition+4]);
	}


public void setProduct(Product pValue) throws InvalidResult
	{
		readFinalStructureForWrite(nInitialComplexDefinition+5).writeOnlyInstance(pValue);
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition+5]);
	}


public void setArranques(Arranques pValue) throws InvalidResult
	{
		readFinalStructureForWrite(nInitialComplexDefinition+6).writeOnlyInstance(pValue);
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition+6]);
	}


/**
 * Last slot, at +7. A ninth child would need an entry at the end of the constructor's array and
 * offset +8 here.
 */
public void setHoraFunc(HoraFunc pValue) throws InvalidResult
	{
		readFinalStructureForWrite(nInitialComplexDefinition+7).writeOnlyInstance(pValue);
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition+7]);
	}


	}

/**
 * Child structure with two long fields: id_conf_bal_ener at offset 0 and optimist_lock at offset
 * 1. The other seven children repeat this layout, with an identifier field at +0 and optimist_lock
 * at +1.
 */
public static class BalEne	  extends ExchangeStructure	{
	/**
	 * Start index of this structure's two simple definitions, as returned by
	 * appendSimpleDefinitions.
	 */
	private int nInitialSimpleDefinition;

	protected BalEne(String strName, boolean bRepeatable, boolean bMandatory)
	{
		super(strName, bMandatory, bRepeatable);

		// The array order sets the field offsets used by the setters below: the identifier at +0
		// and optimist_lock at +1.
		ExchangeVariable[] simpleDefinitions={new ExchangeVariable_Long("id_conf_bal_ener","Identificador de registro", true), new ExchangeVariable_Long("optimist_lock","Optimist", true), };
		nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
	}

	public BalEne()
	{
		// Passes false for both flags, as every child in this file does.
		this("BalEne", false, false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

			

/**
 * Boxes pValue into a Long and writes it to the identifier field (+0). It then calls
 * updateSimpleStructure on the same definition, as every simple setter in these files does after a
 * write.
 */
public void setIdConfBalEner(long pValue ) throws InvalidResult
	{
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Long(pValue));
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
	}


/**
 * Writes optimist_lock at offset +1 with the same write-then-update pair as the identifier setter.
 */
public void setOptimistLock(long pValue ) throws InvalidResult
	{
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], new Long(pValue));
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
	}


		}

/**
 * Same two-field layout as BalEne, with id_conf_vel_viento at +0.
 */
public static class SpeedWind	  extends ExchangeStructure	{
	private int nInitialSimpleDefinition;

	protected SpeedWind(String strName, boolean bRepeatable, boolean bMandatory)
	{
		super(strName, bMandatory, bRepeatable);

		ExchangeVariable[] simpleDefinitions={new ExchangeVariable_Long("id_conf_vel_viento","Identificador de registro", true), new ExchangeVariable_Long("optimist_lock","Optimist", true), };
		nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
	}

	public SpeedWind()
	{
		this("SpeedWind", false, false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

			

public void setIdConfVelViento(long pValue ) throws InvalidResult
	{
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Long(pValue));
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
	}


public void setOptimistLock(long pValue ) throws InvalidResult
	{
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], new Long(pValue));
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
	}


		}

/**
 * Same two-field layout, with id_conf_vapor at +0.
 */
public static class Steam	  extends ExchangeStructure	{
	private int nInitialSimpleDefinition;

	protected Steam(String strName, boolean bRepeatable, boolean bMandatory)
	{
		super(strName, bMandatory, bRepeatable);

		ExchangeVariable[] simpleDefinitions={new ExchangeVariable_Long("id_conf_vapor","Identificador de registro", true), new ExchangeVariable_Long("optimist_lock","Optimist", true), };
		nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
	}

	public Steam()
	{
		this("Steam", false, false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

			

public void setIdConfVapor(long pValue ) throws InvalidResult
	{
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Long(pValue));
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
	}


public void setOptimistLock(long pValue ) throws InvalidResult
	{
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], new Long(pValue));
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
	}


		}

/**
 * Same two-field layout, with id_conf_curv_carga at +0.
 */
public static class LoadCurve	  extends ExchangeStructure	{
	private int nInitialSimpleDefinition;

	protected LoadCurve(String strName, boolean bRepeatable, boolean bMandatory)
	{
		super(strName, bMandatory, bRepeatable);

		ExchangeVariable[] simpleDefinitions={new ExchangeVariable_Long("id_conf_curv_carga","Identificador de registro", true), new ExchangeVariable_Long("optimist_lock","Optimist", true), };
		nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
	}

	public LoadCurve()
	{
		this("LoadCurve", false, false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

			

public void setIdConfCurvCarga(long pValue ) throws InvalidResult
	{
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Long(pValue));
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
	}


public void setOptimistLock(long pValue ) throws InvalidResult
	{
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], new Long(pValue));
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
	}


		}

/**
 * Same two-field layout, with id_padi_enel_hidr_med at +0.
 */
public static class PMeasure	  extends ExchangeStructure	{
	private int nInitialSimpleDefinition;

	protected PMeasure(String strName, boolean bRepeatable, boolean bMandatory)
	{
		super(strName, bMandatory, bRepeatable);

		ExchangeVariable[] simpleDefinitions={new ExchangeVariable_Long("id_padi_enel_hidr_med","Identificador de registro", true), new ExchangeVariable_Long("optimist_lock","Optimist", true), };
		nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
	}

	public PMeasure()
	{
		this("PMeasure", false, false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

			

public void setIdPadiEnelHidrMed(long pValue ) throws InvalidResult
	{
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Long(pValue));
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
	}


public void setOptimistLock(long pValue ) throws InvalidResult
	{
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], new Long(pValue));
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
	}


		}

/**
 * Same two-field layout. Its identifier definition at +0 is built with the same name and
 * description as PMeasure's.
 */
public static class Product	  extends ExchangeStructure	{
	private int nInitialSimpleDefinition;

	protected Product(String strName, boolean bRepeatable, boolean bMandatory)
	{
		super(strName, bMandatory, bRepeatable);

		ExchangeVariable[] simpleDefinitions={new ExchangeVariable_Long("id_padi_enel_hidr_med","Identificador de registro", true), new ExchangeVariable_Long("optimist_lock","Optimist", true), };
		nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
	}

	public Product()
	{
		this("Product", false, false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

			

public void setIdPadiEnelHidrMed(long pValue ) throws InvalidResult
	{
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Long(pValue));
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
	}


public void setOptimistLock(long pValue ) throws InvalidResult
	{
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], new Long(pValue));
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
	}


		}

/**
 * Same two-field layout, with id_conf_arranques at +0.
 */
public static class Arranques	  extends ExchangeStructure	{
	private int nInitialSimpleDefinition;

	protected Arranques(String strName, boolean bRepeatable, boolean bMandatory)
	{
		super(strName, bMandatory, bRepeatable);

		ExchangeVariable[] simpleDefinitions={new ExchangeVariable_Long("id_conf_arranques","Identificador de registro", true), new ExchangeVariable_Long("optimist_lock","Optimist", true), };
		nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
	}

	public Arranques()
	{
		this("Arranques", false, false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

			

public void setIdConfArranques(long pValue ) throws InvalidResult
	{
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Long(pValue));
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
	}


public void setOptimistLock(long pValue ) throws InvalidResult
	{
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], new Long(pValue));
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
	}


		}

/**
 * Same two-field layout, with id_enel_config_horafunc at +0.
 */
public static class HoraFunc	  extends ExchangeStructure	{
	private int nInitialSimpleDefinition;

	protected HoraFunc(String strName, boolean bRepeatable, boolean bMandatory)
	{
		super(strName, bMandatory, bRepeatable);

		ExchangeVariable[] simpleDefinitions={new ExchangeVariable_Long("id_enel_config_horafunc","Identificador de registro", true), new ExchangeVariable_Long("optimist_lock","Optimist", true), };
		nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
	}

	public HoraFunc()
	{
		this("HoraFunc", false, false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

			

/**
 * Writes the identifier at +0 and then updates that definition, like the other identifier setters.
 */
public void setIdEnelConfigHorafunc(long pValue ) throws InvalidResult
	{
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Long(pValue));
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
	}


public void setOptimistLock(long pValue ) throws InvalidResult
	{
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], new Long(pValue));
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
	}


		}

}
