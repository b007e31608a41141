/*
 * Computes, for one parsed system, how many packages, classes and methods sit at each threshold
 * level, stores those counts in a fresh Snapshot, and shows them in three SummaryPanel2 views
 * beside a snapshot read from disk. loadSnapshot calls MetricGauge for each metric whose warning
 * and danger levels are both nonzero, then countTypes, countMembers and countLinks tally records
 * by getMetricLevel and applyCounts writes the tallies into baseSnapshot. The constructor computes
 * that snapshot before creating the views and compares it with the newest *_SNAP.jhf file in
 * defaultDirectory. Export saves the computed snapshot, and Load swaps in another saved snapshot
 * for comparison.
 */
package com.dalmevel.jhawk.summary;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.table.LayoutHelper;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.models.MetricGauge;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.ui.ErrorDialog;
import com.dalmevel.jhawk.views.GetFileNamePanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * Panel summarising the threshold counts of a snapshot
 * and comparing them to a saved snapshot
 */
public class SummaryPanel extends JPanel
{
    private static final long serialVersionUID = 1L;
    /**
     * currentSnapshot holds the saved snapshot being compared against; baseSnapshot holds the
     * counts computed from the system by loadSnapshot.
     */
    private Snapshot              currentSnapshot;
    private Snapshot              baseSnapshot;

    /**
     * One view per level: the constructor passes 1, 2 and 3 for packages, classes and methods, the
     * same kind numbers applyCounts uses.
     */
    private SummaryPanel2         typeView;
    private SummaryPanel2         classView;
    private SummaryPanel2         methodView;

    /**
     * Read once when the class loads; getDefaultPath, findLatestSnapshot and listSnapshotFiles all
     * use its current value.
     */
    public static String          defaultDirectory = MetricConfiguration.getSnapshotPath();

    JButton                       exportButton = null;
    JButton                       loadButton = null;
    GetFileNamePanel              exportField;
    GetFileNamePanel              compareField;
    TitledBorder summaryBorder;
    
    /**
     * One listener serves both buttons and tells them apart by event source.
     */
    ActionHandler                 actionHandler = new ActionHandler();
    
    
    public SummaryPanel(ParserSystemRecordInterface system)
    {
        // The counts must exist first because the views below take baseSnapshot in their
        // constructors.
        loadSnapshot(system);
        // With no saved snapshot files this is a Snapshot built from an empty file name, and its
        // getFileName supplies the border title.
        this.currentSnapshot = SummaryPanel.findLatestSnapshot();

        this.setPreferredSize(new Dimension(390, 510));
        summaryBorder = BorderFactory.createTitledBorder("Summary - Comparing to: " + this.currentSnapshot.getFileName());
        this.setBorder(summaryBorder);
        this.setLayout(new GridBagLayout());

        // Populate the Summary panel

        this.typeView = new SummaryPanel2(this.currentSnapshot, this.baseSnapshot, 1);
        this.classView = new SummaryPanel2(this.currentSnapshot, this.baseSnapshot, 2);
        this.methodView = new SummaryPanel2(this.currentSnapshot, this.baseSnapshot, 3);
        
        // Any exception while building the layout is printed to standard output, and the panel is
        // still shown with whatever was added.
        try
        {
            // The views stack in rows 0, 2 and 4, each two rows high and eight columns wide, with
            // the file panel at row 6.
            add(this.typeView, buildConstraints(0,0,2,8,1,GridBagConstraints.NORTHWEST));
            add(this.classView, buildConstraints(0,2,2,8,1,GridBagConstraints.NORTHWEST));
            add(this.methodView, buildConstraints(0,4,2,8,1,GridBagConstraints.NORTHWEST));
            JPanel jp = new JPanel();
            jp.setLayout(new GridBagLayout());
            jp.setSize(new Dimension(390,170));
            this.exportField = new GetFileNamePanel();
            this.exportField.setLabelText("Export Snapshot to File ");
            // Pre-filled with a new snapshot file name inside defaultDirectory, from
            // getDefaultPath.
            this.exportField.setFileName(getDefaultPath());

            jp.add(this.exportField, buildConstraints(0,0,2,7,1,GridBagConstraints.WEST));


            this.exportButton = new JButton();
            this.exportButton.setName("ExportButton");
            this.exportButton.setText("Export");
            // Column 7, two rows high, one column wide and weight 0, so buildConstraints sets no
            // fill and the button keeps its size.
            jp.add(this.exportButton, buildConstraints(7,0,2,1,0,GridBagConstraints.EAST));
            this.exportButton.addActionListener(this.actionHandler);

            this.compareField = new GetFileNamePanel(0);
            this.compareField.setLabelText("Compare current snapshot to File ");
            this.compareField.setFileName("");
            
            jp.add(this.compareField, buildConstraints(0,2,2,7,1,GridBagConstraints.WEST));


            this.loadButton = new JButton();
            this.loadButton.setName("ImportButton");
            this.loadButton.setText("Load");
            jp.add(this.loadButton, buildConstraints(7,2,2,1,0,GridBagConstraints.EAST));
            this.loadButton.addActionListener(this.actionHandler);

            add(jp, buildConstraints(0,6,2,8,1,GridBagConstraints.NORTHWEST));
        } catch (Exception ex)
        {
            System.out.println(ex);
        }
        this.setVisible(true);
        validate();
    }


    /**
     * refresh
     * Recalculates the snapshot of the system and shows it in the views
     */
    public void refresh(ParserSystemRecordInterface system)
    {
        // Builds a new baseSnapshot; applyCounts has already passed it to the views during
        // loadSnapshot, and these calls hand over the finished snapshot again while the comparison
        // snapshot stays as it was.
        loadSnapshot(system);


        this.typeView.setLatest(this.baseSnapshot);
        this.classView.setLatest(this.baseSnapshot);
        this.methodView.setLatest(this.baseSnapshot);
    }
    
    
    /**
     * buildConstraints
     */
    private GridBagConstraints buildConstraints(int gridx, int gridy, int gridheight, int gridwidth, double weightx, int anchor)
    {
        // gridheight comes before gridwidth in the parameters, so buildConstraints(0,0,2,8,1,...)
        // means two rows high and eight columns wide; padding of 5 and 5 is passed to the helper.
        GridBagConstraints gbc = LayoutHelper.createPaddedConstraints(gridx, gridy, 5, 5);
        gbc.gridwidth = gridwidth;
        gbc.gridheight = gridheight;
        gbc.anchor = anchor;

        // Any positive weightx also makes the component fill both ways and take vertical weight 1;
        // otherwise fill is NONE and weighty keeps whatever the helper set.
        if (weightx > 0)
        {
            gbc.fill = GridBagConstraints.BOTH;
            gbc.weighty = 1;
        } else
        {
            gbc.fill = GridBagConstraints.NONE;
        }

        gbc.weightx = weightx;

        return gbc;
    }
    

    public static void main(String[] args)
    {
    }
    
    
    
    /**
     * loadSnapshot
     * Builds the snapshot of the threshold counts of the system
     */
    public Snapshot loadSnapshot(ParserSystemRecordInterface system)
    {
        // A new Snapshot is made on every call, so a snapshot referenced earlier is not altered;
        // for a null system it is returned with no counts set.
        baseSnapshot = new Snapshot(null);
        if (null == system)
        {
            return this.baseSnapshot;
        }

        
        /***************************************************
         * Package level Summary
         ***************************************************/
        List<MetricColumnDetailInterface> packageColumns = Arrays.asList(MetricConfiguration.getPackageColumnDetails());
        
        
        for (Iterator colIt = packageColumns.iterator(); colIt.hasNext();)
        {
            MetricColumnDetailInterface metric = (MetricColumnDetailInterface)colIt.next();
            
            // Metrics with a zero warning or danger level are skipped; each remaining one goes to
            // MetricGauge.gauge with kind argument 1, the same number applyCounts uses for
            // packages.
            double warningThreshhold = metric.getWarningLevel();
            double dangerThreshhold = metric.getDangerLevel();
            
            //skip metrics whose thresholds are not defined
            if (warningThreshhold == 0 || dangerThreshhold == 0) continue;
            
            MetricGauge.gauge(system, 0, 1, metric.getKey());
        }
        
        // Counting runs only after every package metric has been gauged, and reads getMetricLevel
        // from each package.
        int[] typeCounts = countTypes(system);
        applyCounts(baseSnapshot, typeCounts, 1);

        /***************************************************
         * Class level Summary
         ***************************************************/
        List<MetricColumnDetailInterface> classColumns = Arrays.asList(MetricConfiguration.getClassColumnDetails());
        
        
        for (Iterator colIt = classColumns.iterator(); colIt.hasNext();)
        {
            // Same rule for class metrics, gauged with kind argument 2 before the classes are
            // counted.
            MetricColumnDetailInterface metric = (MetricColumnDetailInterface)colIt.next();
            
            double warningThreshhold = metric.getWarningLevel();
            double dangerThreshhold = metric.getDangerLevel();
            
            //skip metrics whose thresholds are not defined
            if (warningThreshhold == 0 || dangerThreshhold == 0) continue;
            
            MetricGauge.gauge(system, 0, 2, metric.getKey());
        }
        
        typeCounts = countMembers(system);
        applyCounts(baseSnapshot, typeCounts, 2);

        /***************************************************
         * Method level Summary
         ***************************************************/
        List<MetricColumnDetailInterface> methodColumns = Arrays.asList(MetricConfiguration.getMethodColumnDetails());
        
        for (Iterator colIt = methodColumns.iterator(); colIt.hasNext();)
        {
            // Same rule for method metrics, gauged with kind argument 3 before the methods are
            // counted.
            MetricColumnDetailInterface metric = (MetricColumnDetailInterface)colIt.next();
            
            double warningThreshhold = metric.getWarningLevel();
            double dangerThreshhold = metric.getDangerLevel();
            
            //skip metrics whose thresholds are not defined
            if (warningThreshhold == 0 || dangerThreshhold == 0) continue;
            
            MetricGauge.gauge(system, 0, 3, metric.getKey());
        }

        typeCounts = countLinks(system);
        applyCounts(baseSnapshot, typeCounts, 3);

        return this.baseSnapshot;
    }
    
    
    /**
     * nodeCounts follows the layout of the count methods: slot 0, the normal records, is not
     * stored, slots 1 and 2 become amber and red, and slot 3 the total. A kind other than 1, 2 or
     * 3 changes nothing.
     */
    private Snapshot applyCounts(Snapshot snapshot, int[] nodeCounts, int kind)
    {
            // the views do not exist yet while the constructor loads the first snapshot
            switch (kind)
            {
                case 1:
                    snapshot.setPackageAmber(nodeCounts[1]);
                    snapshot.setPackageRed(nodeCounts[2]);
                    snapshot.setPackageTotal(nodeCounts[3]);
                    if (this.typeView != null)
                    {
                        this.typeView.setLatest(snapshot);
                    }
                    break;
                case 2:
                    snapshot.setClassAmber(nodeCounts[1]);
                    snapshot.setClassRed(nodeCounts[2]);
                    snapshot.setClassTotal(nodeCounts[3]);
                    if (this.classView != null)
                    {
                        this.classView.setLatest(snapshot);
                    }
                    break;
                case 3:
                    snapshot.setMethodAmber(nodeCounts[1]);
                    snapshot.setMethodRed(nodeCounts[2]);
                    snapshot.setMethodTotal(nodeCounts[3]);
                    if (this.methodView != null)
                    {
                        this.methodView.setLatest(snapshot);
                    }
                    break;
            }
        return snapshot;
    }
    
    
    
    /**
     * countTypes
     * Counts the packages of the system per threshold level
     */
    public static int[] countTypes(ParserSystemRecordInterface system)
    {
        // Slots 0 to 2 count records per level and slot 3 holds the total taken from
        // getNumberOfPackages.
        int[] returnCounts = new int[4];

        // the last position holds the total number of packages
        returnCounts[3] = system.getNumberOfPackages();
        Iterator cIt = system.allPackages().iterator();

        while (cIt.hasNext())
        {
            ParserPackageRecordInterface pRecord = (ParserPackageRecordInterface) cIt.next();
            // A record no threshold metric has rated (level -1) counts as normal. Level 3 would add
            // to the total already held in slot 3. For example, 10
            // packages with two at level 1 and one at level 2 give {7, 2, 1, 10}.
            returnCounts[Math.max(0, pRecord.getMetricLevel())]++;
        }
        
        return returnCounts;
    }
     
    
    
    /**
     * countMembers
     * Counts the classes of the system per threshold level
     */
    public static int[] countMembers(ParserSystemRecordInterface system)
    {
        // Same layout as countTypes, with the total taken from allClasses().size(). Example: 4
        // classes at levels -1, 0, 2 and 2 give {2, 0, 2, 4}.
        int[] returnCounts = new int[4];
        returnCounts[3] = system.allClasses().size();

        Iterator cIt = system.allClasses().iterator();
        while (cIt.hasNext())
        {
            ParserClassRecordInterface cRecord = (ParserClassRecordInterface) cIt.next();
            returnCounts[Math.max(0, cRecord.getMetricLevel())]++;
        }
        
        return returnCounts;
    }
    
    
    
    /**
     * countLinks
     * Counts the methods of the system per threshold level
     */
    public static int[] countLinks(ParserSystemRecordInterface system)
    {
        int[] returnCounts = new int[4];

        // The total comes from numberOfMethods while the per-level counts come from
        // getAllMethods, so both must describe the same methods for the slots to add up.
        returnCounts[3] = system.numberOfMethods();

        Iterator cIt = system.getAllMethods().iterator();
        while (cIt.hasNext())
        {
            ParserMethodRecordInterface mRecord = (ParserMethodRecordInterface) cIt.next();
            // Negative levels fold into slot 0, as in the other counters.
            returnCounts[Math.max(0, mRecord.getMetricLevel())]++;
        }
        
        return returnCounts;
    }
    
    /**
     * getDefaultPath
     */
    public static String getDefaultPath()
    {
        String newFile = null;
        
        // Example: with defaultDirectory snaps and separator /, the result is snaps/ followed by
        // Snapshot.newFileName(); with no directory the bare name is returned, relative to the
        // working directory.
        if (SummaryPanel.defaultDirectory == null || SummaryPanel.defaultDirectory.length() == 0)
        {
            newFile = Snapshot.newFileName();
        }
        else
        {
            newFile = SummaryPanel.defaultDirectory + System.getProperty("file.separator") + Snapshot.newFileName();
        }
        
        return newFile;        
    }

    
    /**
     * findLatestSnapshot
     */
    public static Snapshot findLatestSnapshot()
    {
        Vector snapshots = SummaryPanel.listSnapshotFiles(SummaryPanel.defaultDirectory);
        
        // With no files a Snapshot built from an empty path is returned instead of null, so the
        // constructor can read its file name.
        if (snapshots.isEmpty())
        {
            return new Snapshot("");
        }
        
        Snapshot latestSnapshot = null;
        // Each file is loaded as a Snapshot and the later getTimestamp wins; on equal timestamps
        // the earlier listed file is kept, and the listing order comes from File.list.
        for (Iterator sIt=snapshots.iterator(); sIt.hasNext();)
        {
            String filePath = (String)sIt.next();
            Snapshot thisSnapshot = new Snapshot(filePath);
            if (latestSnapshot == null)
            {
                latestSnapshot = thisSnapshot;
                continue;
            }
            if (thisSnapshot.getTimestamp().after(latestSnapshot.getTimestamp()))
            {
                latestSnapshot = thisSnapshot;                
            }
        }
        
        return latestSnapshot;
    }

    
    
    /**
     * listSnapshotFiles
     */
    public static Vector<String> listSnapshotFiles(String directory)
    {
        Vector<String> snapshotFiles = new Vector();

        // A null directory, or one File.list cannot read so it returns null, yields an empty
        // vector. Only plain files whose names end with _SNAP.jhf, matched case-sensitively, are
        // kept, each as an absolute path.
        if (directory == null) return snapshotFiles;
        
        File rootDir = new File(directory);
        String snapshotFile = null;
        String[] fileList = rootDir.list();
        String prefixPath = directory + File.separator;

        if (fileList == null)
            return snapshotFiles;
        
        for (int i = 0; i < fileList.length; i++)
        {
            
            snapshotFile = fileList[i];
            File candidate = new File(prefixPath + snapshotFile);
            if ((candidate.isFile()) && (candidate.getName().endsWith("_SNAP.jhf")))
            {
                snapshotFiles.addElement(candidate.getAbsolutePath());
            }
        }
        
        return snapshotFiles;
    }

    
    /**
     * ActionHandler
     */
    class ActionHandler implements ActionListener
    {

        @Override
        public void actionPerformed(ActionEvent actionEvent)
        {
            // The two checks are independent if statements, each comparing the source by identity
            // with one button.
            if (actionEvent.getSource() == exportButton)
            {
                saveSnapshot();
            }
            if (actionEvent.getSource() == loadButton)
            {
                loadSelectedSnapshot();
            }

        }


        private void loadSelectedSnapshot()
        {
            // The chosen file becomes the comparison snapshot for all three views and the border
            // title, while baseSnapshot keeps the computed counts; invalidate and repaint make the
            // new title show.
            currentSnapshot = new Snapshot(compareField.getFileName());
            summaryBorder.setTitle("Summary - Comparing to: " + currentSnapshot.getFileName());
            typeView.setBase(currentSnapshot);
            classView.setBase(currentSnapshot);
            methodView.setBase(currentSnapshot);
            invalidate();
            repaint();
        }


        private void saveSnapshot()
        {
            try
            {
                // Exports the computed counts, not the comparison snapshot; an IOException is
                // shown in an error dialog naming the target path.
                baseSnapshot.saveTo(exportField.getFileName());
            }
            catch (IOException iEx)
            {
                ErrorDialog.showException(iEx, "Error trying to save snapshot file to " + exportField.getFileName(), true);
            }
        }
        
    }
    
}
