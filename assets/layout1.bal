# The views of the clock screen, one a line, each after its parent; places in pixels.
# name       parent      left top width height visible [text, maximum, image or colour]
paneltouch   activity    0    0   320  420    true
label6       activity    50   50  320  18     true
label7       activity    50   68  320  18     true
label1       activity    0    86  224  100    true
label3       activity    234  86  128  70     true
label2       activity    234  156 128  70     true
label4       activity    0    156 224  70     true
panel1       activity    270  0   80   50     true
imgsmall     panel1      2    7   36   36     true
imageset     activity    275  420 40   40     true    Settings.png
panelad      activity    0    0   320  50     true
panelset     activity    0    0   320  470    false   #FF202833
label8       panelset    0    0   320  45     true    Settings
listview1    panelset    0    45  320  375    true
button1      panelset    218  5   100  36     true    Close
panelcolor   activity    0    50  320  280    false   #FF202833
label5       panelcolor  10   10  300  60     true
seekr        panelcolor  10   90  300  30     true    255
seekg        panelcolor  10   130 300  30     true    255
seekb        panelcolor  10   170 300  30     true    255
buttonok     panelcolor  30   210 120  50     true    OK
buttoncancel panelcolor  170  210 120  50     true    Cancel
panelbright  activity    0    420 320  50     false   #FF202833
checkbox1    panelbright 5    10  128  30     true    Auto
seekbright   panelbright 143  10  128  30     true    100
buttonok1    panelbright 276  5   40   40     true    OK
panelvol     activity    0    420 320  50     false   #FF202833
seekvol      panelvol    10   10  192  30     true
labelvol     panelvol    212  5   48   40     true
buttonvol    panelvol    270  5   40   40     true    OK
panelflash   activity    0    0   320  470    true    #FF202833
buttona      panelflash  100  282 110  40     true    Rate this app
buttonb      panelflash  100  337 110  40     true    Continue
